/*
 * Shared Jetpack Compose controls: round and icon buttons, a themed text field, list and toggle
 * rows, status, hint and code panels, a badge, a dialog header and a floating menu whose rows fade
 * in one after another. Each composable packs a few bits per parameter into flags from changed and
 * changed1. It runs its body only when composer.R allows, and otherwise calls U. It emits nodes
 * through one repeated d0/k/n0/B sequence, then stores an object built from its arguments in the
 * scope from composer.t(). Colours come from the PairingNavigator at AppThemeKt.localSpacing.
 * ConditionalLocalHost provides a RequestController through LocalContentAlpha, and MenuItemActions
 * provides the menu transition through LocalIconTint, which ConfigHolder rows read back through
 * transitionAlphaModifier.
 */
package app.chat;

import android.animation.ValueAnimator;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.material3.MinimumInteractiveModifier;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;
import java.util.WeakHashMap;

/**
 * All members are static. The two locals below are how the menu composables pass a controller and
 * an animation transition down to nested rows without adding parameters to every call in between.
 */
public abstract class UiComponentsKt {
    /**
     * Carries the RequestController. ConditionalLocalHost provides it, and it also reads it to
     * check for null: a non-null value means an outer host already exists and only the content
     * needs laying out.
     */
    public static final t0.m2_2 LocalContentAlpha;
    /**
     * Carries the menu's n.g1_2 transition. MenuItemActions provides it around its rows, and
     * transitionAlphaModifier reads it back, returning null when no provider is above the caller.
     */
    public static final t0.m2_2 LocalIconTint;
    public static final float DefaultSpacing;

    static {
        // Each local gets its own DefaultValueFactory(19) instance as its default supplier, so the
        // two defaults are separate objects built with the same case number.
        DefaultValueFactory factory = new DefaultValueFactory(19);
        LocalContentAlpha = new t0.m2_2(factory);
        DefaultValueFactory factory1 = new DefaultValueFactory(19);
        LocalIconTint = new t0.m2_2(factory1);
        DefaultSpacing = 6;
    }

    /**
     * Circular stop button whose label and clickability both follow isStreaming: when false the
     * click is disabled and the label colour drops to 0.45 alpha. When LocalGlassStyle is not
     * Solid it draws with a remembered glass state and no press scaling; when it is Solid it uses
     * pressScaleModifier at 0.97 and passes a null glass state. The rest of the chain is a 40-high
     * minimum size, GlassKt.glass tinted with glassTint and dangerContainer, a circle clip, a
     * clickable sharing one interaction source, semantics, and padding 12.
     */
    public static final void StopRoundButton(boolean isStreaming, q5.a_2 onClick, t0.r_2 composer, int changed) {
        r5.k_2.f(onClick, "onClick");
        composer.b0(-369772353);
        // Each argument gets two possible values in its own bit group: isStreaming sets 32 or 16
        // in group 0x30, and onClick sets 2048 or 1024 in group 0xc00, depending on what the
        // composer check returns. The caller's changed bits are ORed in without the per-group test
        // that other methods here use.
        int flags = changed | (composer.g(isStreaming) ? 32 : 16) | (composer.h(onClick) ? 2048 : 1024);
        if (composer.R(flags & 1, (flags & 0x493) != 1170)) {
            PairingNavigator palette = (PairingNavigator) composer.j(AppThemeKt.localSpacing);
            Object slot = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            // The slot value is reused unless it is the t0.n_2.a marker, in which case a1.c_2.r
            // builds the interaction source. The same object then feeds the glass state, the press
            // scale and the clickable, so all three read one source.
            t.k_2 interactionSource = (t.k_2) (slot == empty ? a1.c_2.r(composer) : slot);
            int gradient;
            // gradient is 1 for any LocalGlassStyle other than GlassStyle.Solid. It decides both
            // whether a glass state is remembered and whether press scaling is skipped.
            if (composer.j(GlassKt.LocalGlassStyle) != GlassStyle.Solid) {
                gradient = 1;
            } else {
                gradient = 0;
            }
            DragState glassBrush;
            // Each branch opens a group with its own a0 id and closes it with p(false), so both
            // paths leave the composer at the same nesting. Only the gradient path calls
            // GlassKt.rememberGlassState.
            if (gradient != 0) {
                composer.a0(1131063198);
                glassBrush = GlassKt.rememberDragState(interactionSource, composer);
                composer.p(false);
            } else {
                composer.a0(703256638);
                composer.p(false);
                glassBrush = null;
            }
            d2.m_2 minimumSize = q0.m0_2.a;
            f1.r_2 sized = androidx.compose.foundation.layout.d_2.f(MinimumInteractiveModifier.a, 40, 0.0F, 2);
            f1.r_2 base = f1.o_2.a;
            // Press scaling is added only when gradient is 0, with factor 0.97. A glass button
            // therefore relies on its glass state for press feedback, and a solid one gets
            // pressScaleModifier on the same interaction source.
            f1.r_2 pressed = sized.d(gradient == 0 ? pressScaleModifier(base, interactionSource, 0.97F) : base);
            c0.d_2 circle = c0.e_2.a;
            // Order matters here: glass is drawn on the pressed chain, then clipped by t5.a_2.j to
            // the circle, and only then made clickable. isStreaming is passed as the clickable's
            // enabled argument, so a finished stream leaves the button inert.
            f1.r_2 glassed = androidx.compose.foundation.a_2.c(t5.a_2.j(GlassKt.glass(pressed, circle, null, palette.glassTint,
                    glassBrush, palette.dangerContainer, composer, 0, 2), circle),
                    interactionSource, null, isStreaming, new n2.i_2(0), onClick, 8);
            // (flags & 0x70) == 32 is true only when isStreaming's group holds the value 32. The
            // UiStateAction(4, isStreaming) object is rebuilt then, or when the slot is still
            // empty, and reused otherwise.
            int enabledChanged = (flags & 0x70) == 32 ? 1 : 0;
            Object semanticsSlot = composer.O();
            if (enabledChanged != 0 || semanticsSlot == empty) {
                semanticsSlot = new UiStateAction(4, isStreaming);
                composer.k0(semanticsSlot);
            }
            // Padding of 12 is applied outside the semantics block. It widens the node around the
            // label without changing the 40 minimum height set earlier.
            f1.r_2 padded = androidx.compose.foundation.layout.a_2.n(n2.n_2.a(glassed, false, (q5.c_2) semanticsSlot), 12, 0.0F, 2);
            d2.q0_2 measure = v.l_2.d(f1.c_2.h, false);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 content = f1.a_2.c(padded, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            // This is the node emission sequence that every layout in this class repeats. When
            // composer.S is set, k receives the f2.k_2.b factory; otherwise n0 runs. Then B hands
            // the measure policy, the locals from l(), the hash and the modifier to the setters
            // f2.k_2.f, e, g and d, and the p(true) after the children pairs with this d0.
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(measure, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setHash = f2.k_2.g;
            // The hash from composer.T reaches a1.c_2.s only when S is set or when the value O
            // returns differs from it. An unchanged hash on a later run therefore skips its
            // setter.
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                a1.c_2.s(hashCode, composer, hashCode, setHash);
            }
            t0.b_2.B(content, f2.k_2.d, composer);
            q2.n0_2 labelStyle = ((q0.o3_2) composer.j(q0.p3_2.a)).n;
            // The fixed label is drawn with onDangerContainer at alpha 1.0 while streaming and
            // 0.45 otherwise. The trailing 6, 24576 and 114682 are this call's change and default
            // masks.
            q0.l3_2.b("\u505c\u6b62\u8fd9\u4e00\u8f6e", null, m1.u_2.b(isStreaming ? 1.0F : 0.45F, palette.onDangerContainer), 0L, null, null, 0L,
                    null, 0L, 0, false, 1, 0, labelStyle, composer, 6, 24576, 114682);
            composer.p(true);
        } else {
            composer.U();
        }
        // The scope from t() can be null. When it is not, its d field receives a StopRoundButtonRestart holding
        // isStreaming, onClick and the original changed value.
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new StopRoundButtonRestart(isStreaming, onClick, changed, 1);
        }
    }

    /**
     * Draws a 44-sized icon button whose background depends on corners. Ordinal 0 uses
     * GlassKt.glass, ordinal 1 uses a themed shadow over the resolved container colour with a rim
     * in dark themes, ordinal 2 uses no background, and any other ordinal throws b6.q_2. Bits in
     * changed1 select defaults: 8 for modifier, 0x10 for Round corners, 0x20 for enabled true,
     * 0x40 for contentColor m1.u_2.g and 0x80 for a null label. The icon tint falls back to
     * textPrimary, and when disabled its alpha drops to 0.35. DialogHeader uses this for its back
     * button.
     */
    public static final void IconActionButton(t1.f_2 icon, String description, q5.a_2 onClick, f1.r_2 modifier, CornerStyle corners, boolean enabled, long contentColor, String label,
            long containerColor, t0.r_2 composer, int changed, int changed1) {
        r5.k_2.f(icon, "icon");
        r5.k_2.f(description, "description");
        r5.k_2.f(onClick, "onClick");
        composer.b0(1204359305);
        int flags;
        // Each parameter owns a bit group: icon 0x6, description 0x30, onClick 0x180, and so on up
        // to label at 0xc00000. A group already non-zero in changed is kept from the caller. Only
        // an empty group is filled here, with the higher value when the composer check returns
        // true; for icon that is 4, otherwise 2.
        if ((changed & 6) == 0) {
            flags = (composer.f(icon) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.f(description) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.h(onClick) ? 256 : 128;
        }
        int mask8 = changed1 & 8;
        // A defaulted parameter fills both bits of its group, for example 0xc00 for modifier, so
        // the argument itself is never checked. The defaults are then applied inside the body.
        if (mask8 != 0) {
            flags |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            flags |= composer.f(modifier) ? 2048 : 1024;
        }
        int mask10 = changed1 & 0x10;
        if (mask10 != 0) {
            flags |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            flags |= composer.d(corners == null ? -1 : corners.ordinal()) ? 16384 : 8192;
        }
        int mask20 = changed1 & 0x20;
        if (mask20 != 0) {
            flags |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            flags |= composer.g(enabled) ? 131072 : 65536;
        }
        int mask40 = changed1 & 0x40;
        if (mask40 != 0) {
            flags |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            flags |= composer.e(contentColor) ? 1048576 : 524288;
        }
        int mask80 = changed1 & 0x80;
        if (mask80 != 0) {
            flags |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            flags |= composer.f(label) ? 8388608 : 4194304;
        }
        // containerColor has no check of its own: 0x6000000 fills its group with both bits
        // whatever the argument is.
        int dirty = flags | 0x6000000;
        f1.r_2 resolvedModifier;
        String resolvedLabel;
        CornerStyle resolvedCorners;
        // R receives the low bit and whether the masked groups differ from 38347922. When it
        // returns false, the else branch calls U and keeps modifier, corners and label as passed,
        // so the restart object gets the caller's values instead of the defaults.
        if (composer.R(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            f1.r_2 base = f1.o_2.a;
            if (mask8 != 0) {
                resolvedModifier = base;
            } else {
                resolvedModifier = modifier;
            }
            CornerStyle round = CornerStyle.Round;
            if (mask10 != 0) {
                resolvedCorners = round;
            } else {
                resolvedCorners = corners;
            }
            // enabled becomes true only when bit 0x20 of changed1 is set. Otherwise the caller's
            // value stands and controls the clickable, the semantics and the icon alpha.
            enabled = mask20 != 0 ? true : enabled;
            if (mask40 != 0) {
                contentColor = m1.u_2.g;
            }
            if (mask80 != 0) {
                resolvedLabel = null;
            } else {
                resolvedLabel = label;
            }
            containerColor = m1.u_2.g;
            PairingNavigator palette = (PairingNavigator) composer.j(AppThemeKt.localSpacing);
            Object slot = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            t.k_2 interactionSource = (t.k_2) (slot == empty ? a1.c_2.r(composer) : slot);
            int gradient;
            // Glass is considered only for Round corners. Any other corner style leaves gradient
            // at 0 without reading LocalGlassStyle, so no glass state is remembered for it.
            if (resolvedCorners == round) {
                composer.a0(2043109266);
                if (composer.j(GlassKt.LocalGlassStyle) != GlassStyle.Solid) {
                    gradient = 1;
                } else {
                    gradient = 0;
                }
                composer.p(false);
            } else {
                composer.a0(-1088120957);
                composer.p(false);
                gradient = 0;
            }
            DragState glassBrush;
            if (gradient != 0) {
                composer.a0(2043111496);
                glassBrush = GlassKt.rememberDragState(interactionSource, composer);
                composer.p(false);
            } else {
                composer.a0(-1088017196);
                composer.p(false);
                glassBrush = null;
            }
            long resolvedContainer;
            // A containerColor equal to 16L falls back to palette.secondarySurface, and any other
            // value is used directly. Only the ordinal-1 shadow background uses this resolved
            // value; the ordinal-0 glass call is passed containerColor itself.
            if (containerColor != 16L) {
                resolvedContainer = containerColor;
            } else {
                resolvedContainer = palette.secondarySurface;
            }
            d2.m_2 minimumSize = q0.m0_2.a;
            // The size of 44 is applied after MinimumInteractiveModifier. pressScaleModifier at
            // 0.97 is added only when gradient is 0, so glass buttons skip it and solid ones scale
            // through the shared interaction source.
            f1.r_2 sized = androidx.compose.foundation.layout.d_2.i(resolvedModifier.d(MinimumInteractiveModifier.a), 44)
                    .d(gradient != 0 ? base : pressScaleModifier(base, interactionSource, 0.97F));
            int ordinal = resolvedCorners.ordinal();
            f1.r_2 background;
            // The ordinal switch picks the background chain. Each case opens and closes its own
            // a0/p pair before the chain is built, and the default case closes its group before
            // throwing b6.q_2, so an unknown CornerStyle fails with balanced groups.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        composer.a0(2043122297);
                        composer.p(false);
                        throw new b6.q_2();
                    }
                    composer.a0(2043134865);
                    composer.p(false);
                    background = base;
                } else {
                    composer.a0(2043131091);
                    composer.p(false);
                    c0.d_2 circle = c0.e_2.a;
                    f1.r_2 shadowed = androidx.compose.foundation.a_2.b(AppThemeKt.withDropShadow(base, circle, (AppColors) palette, ShadowStyles.shadowLow), resolvedContainer, circle);
                    f1.r_2 rimmed;
                    // The rim, width 1 in palette.outline on the circle, is built only when
                    // palette.isDark. A light theme gets the themed shadow and the
                    // resolvedContainer fill alone.
                    if (palette.isDark) {
                        rimmed = x1.c_2.h(base, 1, palette.outline, circle);
                    } else {
                        rimmed = base;
                    }
                    background = shadowed.d(rimmed);
                }
            } else {
                composer.a0(2043124125);
                // dirty >> 9 & 0x70000 moves containerColor's group from 0x6000000 into glass's
                // sixth group: 0x6000000 >> 9 is 0x30000. OR 6 fills the first group for base.
                background = GlassKt.glass(base, c0.e_2.a, null, 0L, glassBrush, containerColor, composer, dirty >> 9 & 0x70000 | 6, 6);
                composer.p(false);
            }
            f1.r_2 clickable = androidx.compose.foundation.a_2.c(t5.a_2.j(sized.d(background), c0.e_2.a), interactionSource, null, enabled, new n2.i_2(0),
                    onClick, 8);
            // The semantics object is rebuilt when description's group equals 32, enabled's equals
            // 131072, or label's masked group equals 8388608. Any one of these changing is enough,
            // as is an empty slot.
            int semanticsChanged = ((dirty & 0x70) == 32 ? 1 : 0) | ((dirty & 0x70000) == 131072 ? 1 : 0)
                    | ((dirty & 0x1c00000) == 8388608 ? 1 : 0);
            Object semanticsSlot = composer.O();
            if (semanticsChanged != 0 || semanticsSlot == empty) {
                // ea captures description, enabled and resolvedLabel, so a defaulted label reaches
                // semantics as null.
                semanticsSlot = new IconButtonSemantics(description, enabled, resolvedLabel, 0);
                composer.k0(semanticsSlot);
            }
            f1.r_2 semantic = n2.n_2.a(clickable, false, (q5.c_2) semanticsSlot);
            d2.q0_2 measure = v.l_2.d(f1.c_2.h, false);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 content = f1.a_2.c(semantic, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(measure, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                a1.c_2.s(hashCode, composer, hashCode, setHash);
            }
            t0.b_2.B(content, f2.k_2.d, composer);
            long iconColor;
            // Like containerColor, contentColor equal to 16L falls back, here to textPrimary. Any
            // other value tints the icon directly.
            if (contentColor != 16L) {
                iconColor = contentColor;
            } else {
                iconColor = palette.textPrimary;
            }
            // An enabled button passes m1.u_2.d(iconColor) as the alpha, and a disabled one passes
            // 0.35. The result is an icon tint that fades with the click state.
            long tinted = m1.u_2.b(enabled ? m1.u_2.d(iconColor) : 0.35F, iconColor);
            // dirty & 0xe passes the icon's own group through as the first group of q0.j0_2.b.
            // 0x1b0 fills the next two groups for the null description and the 22-sized modifier.
            q0.j0_2.b(icon, null, androidx.compose.foundation.layout.d_2.i(base, 22), tinted, composer, dirty & 0xe | 0x1b0);
            composer.p(true);
        } else {
            composer.U();
            resolvedModifier = modifier;
            resolvedCorners = corners;
            resolvedLabel = label;
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            // The restart object receives the resolved modifier, corners and label, and the
            // possibly defaulted enabled and contentColor, together with both original masks.
            scope.d = new RetryLambda(icon, description, onClick, resolvedModifier, resolvedCorners, enabled, contentColor, resolvedLabel, containerColor, changed, changed1);
        }
    }

    /**
     * Themed outlined text field that ends in a single call to q0.n1_2.a. Bits in changed1 select
     * defaults: 0x10 for a null placeholder, 0x20 for singleLine true, 0x40 for minLines 1, 0x80
     * for maxLines derived from singleLine, 0x100 for enabled true, 0x200 for keyboardType 1,
     * 0x400 for v2.d0_2.d as visual, and 0x800 for a null onSubmit. The keyboard options and
     * keyboard actions both depend on whether onSubmit is present. Colours start from the colour
     * scheme's cached Z set, with palette colours placed over it.
     */
    public static final void OutlinedInputField(String value, q5.c_2 onValueChange, String label, f1.r_2 modifier, String placeholder, boolean singleLine, int minLines, int maxLines,
            boolean enabled, int keyboardType, v2.e0_2 visual, q5.a_2 onSubmit, t0.r_2 composer, int changed, int changed1) {
        r5.k_2.f(value, "value");
        r5.k_2.f(onValueChange, "onValueChange");
        r5.k_2.f(label, "label");
        composer.b0(1910281197);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.f(value) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.h(onValueChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.f(label) ? 256 : 128;
        }
        // 0xc00 fills the modifier group without checking the argument.
        int dirty = flags | 0xc00;
        int mask10 = changed1 & 0x10;
        String resolvedPlaceholder;
        if (mask10 != 0) {
            // A defaulted placeholder fills its 0x6000 group with both bits. The null default
            // itself is applied later, inside the body.
            dirty = flags | 0x6c00;
            resolvedPlaceholder = placeholder;
        } else if ((changed & 0x6000) == 0) {
            resolvedPlaceholder = placeholder;
            dirty |= composer.f(placeholder) ? 16384 : 8192;
        } else {
            resolvedPlaceholder = placeholder;
        }
        int mask20 = changed1 & 0x20;
        if (mask20 != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.g(singleLine) ? 131072 : 65536;
        }
        int mask40 = changed1 & 0x40;
        if (mask40 != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.d(minLines) ? 1048576 : 524288;
        }
        // maxLines gets 8388608 only when it is not defaulted and d(maxLines) returns true. A
        // defaulted maxLines always records 4194304 here, and that group is cleared later once the
        // real value is known.
        if ((changed & 0xc00000) == 0) {
            int bits;
            if ((changed1 & 0x80) == 0 && composer.d(maxLines)) {
                bits = 8388608;
            } else {
                bits = 4194304;
            }
            dirty |= bits;
        }
        int mask100 = changed1 & 0x100;
        if (mask100 != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.g(enabled) ? 67108864 : 33554432;
        }
        int mask200 = changed1 & 0x200;
        if (mask200 != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composer.d(keyboardType) ? 536870912 : 268435456;
        }
        // visual and onSubmit go into a second int, callbackFlags. Its low group holds visual as
        // 2, 4 or 6, and the next group holds onSubmit as 16, 32 or 0x30 when defaulted.
        int mask400 = changed1 & 0x400;
        int visualFlags;
        if (mask400 != 0) {
            visualFlags = 6;
        } else if (composer.f(visual)) {
            visualFlags = 4;
        } else {
            visualFlags = 2;
        }
        int mask800 = changed1 & 0x800;
        int callbackFlags;
        if (mask800 != 0) {
            callbackFlags = visualFlags | 0x30;
        } else {
            callbackFlags = visualFlags | (composer.h(onSubmit) ? 32 : 16);
        }
        int one = 1;
        f1.r_2 resolvedModifier;
        v2.e0_2 resolvedVisual;
        q5.a_2 resolvedSubmit;
        // The body runs when R allows, given changes in either int: dirty compared with 306783378,
        // or callbackFlags & 0x13 compared with 18.
        if (composer.R(dirty & 1, (dirty & 0x12492493) != 306783378 || (callbackFlags & 0x13) != 18)) {
            composer.W();
            // When bit 1 of changed is set and A returns false, the defaults are not re-applied:
            // the arguments are kept as passed, and only the maxLines group is cleared if maxLines
            // was defaulted.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.U();
                resolvedModifier = modifier;
                resolvedVisual = visual;
                dirty = (changed1 & 0x80) != 0 ? dirty & 0xfe3fffff : dirty;
                resolvedSubmit = onSubmit;
            } else {
                if (mask10 != 0) {
                    resolvedPlaceholder = null;
                }
                if (mask20 != 0) {
                    singleLine = true;
                }
                if (mask40 != 0) {
                    minLines = 1;
                }
                if ((changed1 & 0x80) != 0) {
                    // Worked example: a defaulted maxLines with singleLine true becomes 1, and
                    // with singleLine false it becomes Integer.MAX_VALUE. dirty &= 0xfe3fffff then
                    // clears bits 0x1c00000, the maxLines group, because the earlier bits no
                    // longer describe the value being used.
                    maxLines = singleLine ? 1 : Integer.MAX_VALUE;
                    dirty &= 0xfe3fffff;
                }
                enabled = mask100 != 0 ? true : enabled;
                // The defaults of 1 for keyboardType and v2.d0_2.d for visual are applied here.
                // Both are later passed on unchanged, in the keyboard options and as the field's
                // visual argument.
                keyboardType = mask200 != 0 ? 1 : keyboardType;
                resolvedVisual = mask400 != 0 ? v2.d0_2.d : visual;
                resolvedModifier = f1.o_2.a;
                if (mask800 != 0) {
                    resolvedSubmit = null;
                } else {
                    resolvedSubmit = onSubmit;
                }
            }
            composer.q();
            PairingNavigator palette = (PairingNavigator) composer.j(AppThemeKt.localSpacing);
            f1.r_2 filled = androidx.compose.foundation.layout.d_2.b(resolvedModifier, 1.0F);
            b1.d_2 placeholderSlot;
            // A placeholder slot exists only for a non-null placeholder. The ia content captures
            // the text and the palette, and a null placeholder passes null to the field.
            if (resolvedPlaceholder == null) {
                composer.a0(871166351);
                composer.p(false);
                placeholderSlot = null;
            } else {
                composer.a0(871166352);
                placeholderSlot = b1.j_2.d(-1891128827, new UsageBarRenderer(resolvedPlaceholder, (AppColors) palette), composer);
                composer.p(false);
            }
            // The field's text style is typography j copied with textPrimary, so the entered text
            // follows the palette and not the colour set.
            q2.n0_2 textStyle = q2.n0_2.a(((q0.o3_2) composer.j(q0.p3_2.a)).j, palette.textPrimary, 0L, null, null, 0L, 0L, null, 16777214);
            // The second option is 1 when there is no onSubmit and 7 when there is one.
            // keyboardType and 115 are passed as given in both cases.
            d0.x0_2 keyboardOptions = new d0.x0_2(keyboardType, resolvedSubmit == null ? 1 : 7, 115);
            d0.w0_2 keyboardActions;
            if (resolvedSubmit == null) {
                composer.a0(1829231476);
                composer.p(false);
                keyboardActions = d0.w0_2.d;
            } else {
                composer.a0(1829231923);
                // callbackFlags & 0x70 equals 32 only when onSubmit's group holds the changed
                // value. The SwitchableUiLambda wrapper is rebuilt then, or when the slot is empty, and becomes
                // the first handler of a new d0.w0_2.
                int submitChanged = (callbackFlags & 0x70) != 32 ? 0 : one;
                Object submitSlot = composer.O();
                if (submitChanged != 0 || submitSlot == t0.n_2.a) {
                    submitSlot = new SwitchableUiLambda(2, resolvedSubmit);
                    composer.k0(submitSlot);
                }
                q5.c_2 onDone = (q5.c_2) submitSlot;
                keyboardActions = new d0.w0_2(onDone, null, null, 62);
                composer.p(false);
            }
            c0.d_2 shape = AppShapes.group;
            q0.i1_2 fieldDefaults = q0.i1_2.a;
            long accent = palette.accent;
            long borderColor;
            // Dark themes border the field with palette.outline and light themes with
            // palette.divider. This value goes into one slot of the themed copy below.
            if (palette.isDark) {
                borderColor = palette.outline;
            } else {
                borderColor = palette.divider;
            }
            long placeholderColor = palette.textSecondary;
            long surface = palette.surface;
            long surfaceMuted = palette.surfaceMuted;
            long unspecified = m1.u_2.g;
            // The scheme's Z field caches a colour set between calls. Each branch brackets its
            // work in its own a0/p pair, and a null Z falls through to the build step below.
            q0.s_2 colorScheme = (q0.s_2) composer.j(q0.u_2.a);
            q0.f3_2 colors = colorScheme.Z;
            if (colors == null) {
                composer.a0(390452338);
                composer.p(false);
                colors = null;
            } else {
                composer.a0(390452339);
                o0.t1_2 selectionColors = (o0.t1_2) composer.j(o0.u1_2.a);
                // When the cached set's k differs from the current o0.u1_2.a value, a copy
                // carrying the new value is written back to Z. Later calls then find a matching
                // set and skip the copy.
                if (!r5.k_2.b(colors.k, selectionColors)) {
                    colors = colorScheme.Z = colors.a(colors.a, colors.b, colors.c, colors.d, colors.e, colors.f, colors.g, colors.h, colors.i, colors.j, selectionColors, colors.l,
                            colors.m, colors.n, colors.o, colors.p, colors.q, colors.r, colors.s, colors.t, colors.u, colors.v, colors.w, colors.x, colors.y,
                            colors.z, colors.A, colors.B, colors.C, colors.D, colors.E, colors.F, colors.G, colors.H, colors.I, colors.J, colors.K, colors.L,
                            colors.M, colors.N, colors.O, colors.P, colors.Q);
                }
                composer.p(false);
            }
            // With no cached set, one is built from s0.p_2 tokens and stored in Z. Several entries
            // reuse a single token, such as outlineToken, supportToken and suffixToken. m1.u_2.b
            // with 0.38F or 0.12F derives further entries from a token's colour.
            if (colors == null) {
                composer.a0(-1788321191);
                s0.f_2 disabledToken;
                long transparent;
                s0.f_2 outlineToken;
                s0.f_2 supportToken;
                s0.f_2 suffixToken;
                colors = new q0.f3_2(q0.u_2.b(colorScheme, s0.p_2.o), q0.u_2.b(colorScheme, s0.p_2.u),
                        m1.u_2.b(0.38F, q0.u_2.b(colorScheme, disabledToken = s0.p_2.b)), q0.u_2.b(colorScheme, s0.p_2.i), transparent = m1.u_2.f, transparent, transparent, transparent,
                        q0.u_2.b(colorScheme, s0.p_2.a), q0.u_2.b(colorScheme, s0.p_2.h), (o0.t1_2) composer.j(o0.u1_2.a),
                        q0.u_2.b(colorScheme, s0.p_2.r), q0.u_2.b(colorScheme, s0.p_2.A), m1.u_2.b(0.12F, q0.u_2.b(colorScheme, s0.p_2.e)),
                        q0.u_2.b(colorScheme, s0.p_2.l), q0.u_2.b(colorScheme, s0.p_2.q), q0.u_2.b(colorScheme, s0.p_2.z),
                        m1.u_2.b(0.38F, q0.u_2.b(colorScheme, s0.p_2.d)), q0.u_2.b(colorScheme, s0.p_2.k), q0.u_2.b(colorScheme, s0.p_2.t),
                        q0.u_2.b(colorScheme, s0.p_2.C), m1.u_2.b(0.38F, q0.u_2.b(colorScheme, s0.p_2.g)), q0.u_2.b(colorScheme, s0.p_2.n),
                        q0.u_2.b(colorScheme, s0.p_2.p), q0.u_2.b(colorScheme, s0.p_2.y), m1.u_2.b(0.38F, q0.u_2.b(colorScheme, s0.p_2.c)),
                        q0.u_2.b(colorScheme, s0.p_2.j), q0.u_2.b(colorScheme, outlineToken = s0.p_2.v), q0.u_2.b(colorScheme, outlineToken),
                        m1.u_2.b(0.38F, q0.u_2.b(colorScheme, disabledToken)), q0.u_2.b(colorScheme, outlineToken), q0.u_2.b(colorScheme, s0.p_2.s),
                        q0.u_2.b(colorScheme, s0.p_2.B), m1.u_2.b(0.38F, q0.u_2.b(colorScheme, s0.p_2.f)), q0.u_2.b(colorScheme, s0.p_2.m),
                        q0.u_2.b(colorScheme, supportToken = s0.p_2.w), q0.u_2.b(colorScheme, supportToken), m1.u_2.b(0.38F, q0.u_2.b(colorScheme, supportToken)),
                        q0.u_2.b(colorScheme, supportToken), q0.u_2.b(colorScheme, suffixToken = s0.p_2.x), q0.u_2.b(colorScheme, suffixToken), m1.u_2.b(0.38F, q0.u_2.b(colorScheme, suffixToken)),
                        q0.u_2.b(colorScheme, suffixToken));
                colorScheme.Z = colors;
                composer.p(false);
            } else {
                composer.a0(-1788515437);
                composer.p(false);
            }
            // The themed copy places surface, surfaceMuted, accent, borderColor and
            // placeholderColor in fixed argument positions and m1.u_2.g in all the others. The
            // eleventh argument is null, where the cached set carries its selection value.
            q0.f3_2 themedColors = colors.a(unspecified, unspecified, unspecified, unspecified, surface, surface, surfaceMuted, unspecified, accent, unspecified, null, accent, borderColor, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified,
                    unspecified, unspecified, accent, placeholderColor, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified, unspecified);
            // The masks are repacked for the callee's order. dirty & 0xe and dirty & 0x70 keep
            // value and onValueChange in place. dirty >> 15 & 0x1c00 moves enabled down: 67108864
            // >> 15 is 2048. In the second int, dirty << 6 moves singleLine from 131072 to
            // 8388608, and callbackFlags << 12 moves visual from 4 to 16384.
            q0.n1_2.a(value, onValueChange, filled, enabled, textStyle, b1.j_2.d(1799841427, new ActionDialog(label, 0), composer), placeholderSlot, resolvedVisual, keyboardOptions, keyboardActions, singleLine, maxLines, minLines, shape,
                    themedColors, composer, dirty & 0xe | 0x180000 | dirty & 0x70 | dirty >> 15 & 0x1c00,
                    callbackFlags << 12 & 0xe000 | dirty << 6 & 0x1c00000 | dirty << 3 & 0xe000000 | dirty << 9 & 0x70000000);
        } else {
            composer.U();
            resolvedModifier = modifier;
            resolvedVisual = visual;
            resolvedSubmit = onSubmit;
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            // The restart object receives the resolved modifier, placeholder, visual and onSubmit.
            // Because the skipped path assigns these from the arguments, a later call starts from
            // what the caller passed.
            scope.d = new ChatPanelContent(value, onValueChange, label, resolvedModifier, resolvedPlaceholder, singleLine, minLines, maxLines, enabled, keyboardType, resolvedVisual, resolvedSubmit, changed, changed1);
        }
    }

    /**
     * Builds the fade modifier for one menu row. It reads the n.g1_2 transition from LocalIconTint
     * and returns null when none is provided; every caller treats null as "emit nothing". The
     * transition's current and target states become start and end alphas of 0 or 1. These are
     * animated with a spec chosen from the system animator flag and the segment, and the n.f1_2
     * result is read inside the h0_2 block given to androidx.compose.ui.graphics.a_2.a.
     * holder.index gives each call its own position.
     */
    public static final f1.r_2 transitionAlphaModifier(ConfigHolder holder, t0.r_2 composer) {
        composer.a0(-1002206213);
        // This is a post-increment: the first call on a holder gets 0, the next gets 1, and so on.
        // The counter is not reset here, so every call on the same holder, including a repeated
        // one, takes the next number.
        int index = holder.index++;
        Object enabledSlot = composer.O();
        t0.s0_2 empty = t0.n_2.a;
        // ValueAnimator.areAnimatorsEnabled() is read only while the slot is empty and is then
        // kept. A later change in the system setting is not seen by this slot.
        if (enabledSlot == empty) {
            n.r_2 themeInit = ThemeColors.BLACK;
            enabledSlot = ValueAnimator.areAnimatorsEnabled();
            composer.k0(enabledSlot);
        }
        boolean enabled = (Boolean) enabledSlot;
        n.g1_2 stateHolder = (n.g1_2) composer.j(LocalIconTint);
        // The null return still closes the a0 group with p(false). Callers then store their
        // restart object and return without drawing.
        if (stateHolder == null) {
            composer.p(false);
            return null;
        }
        n.l1_2 floatConverter = n.c_2.j;
        Object currentSlot;
        // When g() is false, the current state is cached per transition. It is read once between
        // a4.d_2.l and a4.d_2.u, and the read is repeated only when the transition object changes.
        // When g() is true, c() is read directly on every run.
        if (!stateHolder.g()) {
            composer.a0(1666599280);
            boolean holderChanged = composer.f(stateHolder);
            currentSlot = composer.O();
            if (holderChanged || currentSlot == empty) {
                d1.g_2 snapshot = a4.d_2.h();
                q5.c_2 readObserver;
                if (snapshot != null) {
                    readObserver = snapshot.e();
                } else {
                    readObserver = null;
                }
                d1.g_2 previous = a4.d_2.l(snapshot);
                try {
                    // u runs in finally with the snapshot, the value returned by l and the
                    // observer, so it runs even if c() throws.
                    currentSlot = stateHolder.c();
                } finally {
                    a4.d_2.u(snapshot, previous, readObserver);
                }
                composer.k0(currentSlot);
            }
            composer.p(false);
        } else {
            composer.a0(1666853325);
            composer.p(false);
            currentSlot = stateHolder.c();
        }
        boolean visibleNow = (Boolean) currentSlot;
        composer.a0(-1842175884);
        float fullAlpha = 1.0F;
        // The start alpha is 0 only for a hidden current state with animators enabled. With
        // animators disabled both ends are 1, so rows appear at full alpha at once.
        float startAlpha = !visibleNow && enabled ? 0.0F : 1.0F;
        composer.p(false);
        Float fromAlpha = startAlpha;
        boolean targetChanged = composer.f(stateHolder);
        Object targetSlot = composer.O();
        if (targetChanged || targetSlot == empty) {
            // t0.b_2.p receives IndexMapBuilder(6, stateHolder) and is remembered per transition; its value
            // gives the target state. IndexMapBuilder(7, …) gives the segment in the same way below.
            targetSlot = t0.b_2.p(new IndexMapBuilder(6, stateHolder));
            composer.k0(targetSlot);
        }
        boolean visibleTarget = (Boolean) ((t0.l2_2) targetSlot).getValue();
        composer.a0(-1842175884);
        float endAlpha = !visibleTarget && enabled ? 0.0F : fullAlpha;
        composer.p(false);
        Float toAlpha = endAlpha;
        boolean segmentChanged = composer.f(stateHolder);
        Object segmentSlot = composer.O();
        if (segmentChanged || segmentSlot == empty) {
            segmentSlot = t0.b_2.p(new IndexMapBuilder(7, stateHolder));
            composer.k0(segmentSlot);
        }
        n.e1_2 segment = (n.e1_2) ((t0.l2_2) segmentSlot).getValue();
        r5.k_2.f(segment, "$this$animateFloat");
        // With animators disabled the spec below is n.c_2.r(). Otherwise the segment's b flag
        // picks either n.c_2.t with 140 and a capped delay, or n.q0_2(120). Worked example: index
        // 2 gives min(30, 60) = 30, and index 5 gives min(75, 60) = 60, so every row from index 4
        // on shares a delay of 60.
        composer.a0(1793917583);
        // Staggers the entrance of each item by its index.
        n.x_2 spec = !enabled ? n.c_2.r()
                : ((Boolean) segment.b).booleanValue() ? n.c_2.t(140, Math.min(index * 15, 60), null, 4) : new n.q0_2(120);
        composer.p(false);
        // n.j1_2.c combines the transition, both alpha ends, the spec and the float converter into
        // an animated value. 196608 is passed as its mask.
        n.f1_2 animated = n.j1_2.c(stateHolder, fromAlpha, toAlpha, spec, floatConverter, composer, 196608);
        boolean animatedChanged = composer.f(animated);
        Object graphicsSlot = composer.O();
        // h0_2 is rebuilt only when the animated value object changes. The modifier produced below
        // is therefore stable across runs that reuse the same n.f1_2.
        if (animatedChanged || graphicsSlot == empty) {
            graphicsSlot = new TransitionAlphaLayer(animated, 3);
            composer.k0(graphicsSlot);
        }
        q5.c_2 graphics = (q5.c_2) graphicsSlot;
        f1.r_2 result = androidx.compose.ui.graphics.a_2.a(f1.o_2.a, graphics);
        composer.p(false);
        return result;
    }

    /**
     * Appends to modifier, through androidx.compose.ui.layout.a_2.d, a LambdaDispatcher built with
     * case 4 and anchor. anchor is the only state the dispatcher is given.
     */
    public static final f1.r_2 onAnchorPositioned(f1.r_2 modifier, LocaleHolder anchor) {
        r5.k_2.f(modifier, "<this>");
        r5.k_2.f(anchor, "anchor");
        return androidx.compose.ui.layout.a_2.d(modifier, new LambdaDispatcher(4, anchor));
    }

    /**
     * Wraps modifier through f1.a_2.a with a AnimatedModifier holding the interaction source and the scale.
     * Every caller in this class passes 0.97F and the same interaction source that it passes to
     * its clickable.
     */
    public static final f1.r_2 pressScaleModifier(f1.r_2 modifier, t.k_2 interaction, float scale) {
        r5.k_2.f(modifier, "<this>");
        r5.k_2.f(interaction, "interaction");
        return f1.a_2.a(modifier, new AnimatedModifier(interaction, scale, 0));
    }

    /**
     * Row-type node that applies GlassKt.glass on a circle shape with mostly default arguments,
     * adds padding 2, and centres its children with f1.c_2.n. The modifier's group is forwarded to
     * glass as flags & 0xe. content.e receives v.e1_2.a as its scope and 54 as its flags, after
     * all node setters have run.
     */
    public static final void PaddedSlotBox(f1.r_2 modifier, b1.d_2 content, t0.r_2 composer, int changed) {
        composer.b0(591775365);
        int flags = (composer.f(modifier) ? 4 : 2) | changed;
        if (composer.R(flags & 1, (flags & 0x13) != 18)) {
            f1.r_2 padded = androidx.compose.foundation.layout.a_2.n(GlassKt.glass(modifier, c0.e_2.a, null, 0L, null, 0L, composer, flags & 0xe,
                    30), 2, 0.0F, 2);
            f1.i_2 centerAlign = f1.c_2.n;
            v.c1_2 measurePolicy = v.b1_2.a(v.h_2.a, centerAlign, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 content2 = f1.a_2.c(padded, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(measurePolicy, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                a1.c_2.s(hashCode, composer, hashCode, setHash);
            }
            t0.b_2.B(content2, f2.k_2.d, composer);
            Integer contentFlags = 54;
            content.e(v.e1_2.a, composer, contentFlags);
            composer.p(true);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ContentDispatchLambda(modifier, content, changed, 0);
        }
    }

    /**
     * A single childless box in palette.divider, built from 1.0F, a 16 offset and a thickness of
     * 1. With no arguments other than changed, R is given changed != 0.
     */
    public static final void HorizontalDivider(int changed, t0.r_2 composer) {
        composer.b0(-1227959249);
        if (composer.R(changed & 1, changed != 0)) {
            v.l_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.p(androidx.compose.foundation.layout.d_2.b(f1.o_2.a,
                    1.0F), 16, 0.0F, 0.0F, 0.0F, 14), 1), ((PairingNavigator) composer.j(AppThemeKt.localSpacing)).divider, m1.m0_2.a), composer, 0);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenActionHandler(5);
        }
    }

    /**
     * A row at least 52 high with an optional leading icon, a weighted column holding the title
     * and subtitle, optional detail text and an optional chevron. destructive switches the title,
     * icon and detail to palette.danger. enabled set to false dims the title to 0.45 and disables
     * the click. When onClick is null no clickable is added. Subtitle and detail strings for which
     * z5.g_2.A returns true are skipped in the same way as null ones.
     */
    public static final void LabeledListItem(String title, q5.a_2 onClick, String subtitle, String detail, boolean showChevron, t1.f_2 icon, boolean destructive, boolean enabled,
            t0.r_2 composer, int changed, int changed1) {
        r5.k_2.f(title, "title");
        composer.b0(-1702300943);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.f(title) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.h(onClick) ? 32 : 16;
        }
        // Subtitle, detail and icon keep their arguments in the resolved variables until the body
        // runs. The changed1 bits 4, 8 and 0x20 then replace them with null.
        int mask4 = changed1 & 4;
        String resolvedSubtitle;
        if (mask4 != 0) {
            flags |= 0x180;
            resolvedSubtitle = subtitle;
        } else if ((changed & 0x180) == 0) {
            resolvedSubtitle = subtitle;
            flags |= composer.f(subtitle) ? 256 : 128;
        } else {
            resolvedSubtitle = subtitle;
        }
        int mask8 = changed1 & 8;
        String resolvedDetail;
        if (mask8 != 0) {
            flags |= 0xc00;
            resolvedDetail = detail;
        } else if ((changed & 0xc00) == 0) {
            resolvedDetail = detail;
            flags |= composer.f(detail) ? 2048 : 1024;
        } else {
            resolvedDetail = detail;
        }
        int mask10 = changed1 & 0x10;
        if (mask10 != 0) {
            flags |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            flags |= composer.g(showChevron) ? 16384 : 8192;
        }
        int mask20 = changed1 & 0x20;
        int flags2;
        t1.f_2 resolvedIcon;
        if (mask20 != 0) {
            flags2 = flags | 0x30000;
            resolvedIcon = icon;
        } else {
            resolvedIcon = icon;
            flags2 = flags | (composer.f(icon) ? 131072 : 65536);
        }
        int mask40 = changed1 & 0x40;
        if (mask40 != 0) {
            flags2 |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            flags2 |= composer.g(destructive) ? 1048576 : 524288;
        }
        int mask80 = changed1 & 0x80;
        int flags3;
        if (mask80 != 0) {
            flags3 = flags2 | 0xc00000;
        } else {
            flags3 = flags2 | (composer.g(enabled) ? 8388608 : 4194304);
        }
        if (composer.R(flags3 & 1, (flags3 & 0x492493) != 4793490)) {
            if (mask4 != 0) {
                resolvedSubtitle = null;
            }
            if (mask8 != 0) {
                resolvedDetail = null;
            }
            if (mask10 != 0) {
                showChevron = false;
            }
            if (mask20 != 0) {
                resolvedIcon = null;
            }
            if (mask40 != 0) {
                destructive = false;
            }
            if (mask80 != 0) {
                enabled = true;
            }
            PairingNavigator palette = (PairingNavigator) composer.j(AppThemeKt.localSpacing);
            Object slot = composer.O();
            t.k_2 interactionSource = (t.k_2) (slot == t0.n_2.a ? a1.c_2.r(composer) : slot);
            // a.a_2.r returns a state read from the interaction source. While it holds true, the
            // row background becomes rowPressed instead of m1.u_2.f, so the press highlight also
            // appears when onClick is null.
            t0.l2_2 pressed = a.a_2.r(interactionSource, composer, 6);
            f1.r_2 clickable = f1.o_2.a;
            float fullAlpha = 1.0F;
            f1.r_2 sized = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.b(clickable,
                    1.0F), 52, 0.0F, 2), ((Boolean) pressed.getValue()).booleanValue() ? palette.rowPressed : m1.u_2.f, m1.m0_2.a);
            f1.r_2 base;
            // clickable starts as f1.o_2.a and is replaced by the clickable chain only when
            // onClick is present. base keeps the plain f1.o_2.a so that the icon and chevron sizes
            // do not inherit the click handling.
            if (onClick != null) {
                f1.r_2 clickedOn = androidx.compose.foundation.a_2.c(clickable, interactionSource, null, enabled, new n2.i_2(0), onClick, 8);
                base = clickable;
                clickable = clickedOn;
            } else {
                base = clickable;
            }
            f1.r_2 padded = androidx.compose.foundation.layout.a_2.m(sized.d(clickable), 16, 10);
            f1.i_2 centerAlign = f1.c_2.n;
            // Children are spaced 12 apart and centred vertically with f1.c_2.n. The padding of 16
            // and 10 sits outside the sized background.
            v.c1_2 measurePolicy = v.b1_2.a(v.h_2.g(12), centerAlign, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 content = f1.a_2.c(padded, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            f2.i_2 setMeasurePolicy = f2.k_2.f;
            t0.b_2.B(measurePolicy, setMeasurePolicy, composer);
            f2.i_2 setLocals = f2.k_2.e;
            t0.b_2.B(locals, setLocals, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                a1.c_2.s(hashCode, composer, hashCode, setHash);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(content, setModifier, composer);
            if (resolvedIcon != null) {
                composer.a0(684852678);
                long iconColor = destructive ? palette.danger : palette.textSecondary;
                // flags3 >> 15 & 0xe moves the icon group from 0x30000 into the first group:
                // 131072 >> 15 is 4.
                q0.j0_2.b(resolvedIcon, null, androidx.compose.foundation.layout.d_2.i(base, 20), iconColor, composer, flags3 >> 15 & 0xe | 0x1b0);
            } else {
                composer.a0(660101813);
            }
            // This p(false) closes whichever icon group was opened, so both branches leave the
            // same nesting before the column starts.
            composer.p(false);
            if (!(1.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            // The weight of 1.0 with fill true lets the title column take the space left between
            // the icon and the trailing detail or chevron.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            v.s_2 column = v.r_2.a(v.h_2.c, f1.c_2.p, composer, 0);
            int hashCode1 = Long.hashCode(composer.T);
            t0.j1_2 locals1 = composer.l();
            f1.r_2 weighted = f1.a_2.c(element, composer);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(column, setMeasurePolicy, composer);
            t0.b_2.B(locals1, setLocals, composer);
            if (composer.S || !r5.k_2.b(composer.O(), hashCode1)) {
                a1.c_2.s(hashCode1, composer, hashCode1, setHash);
            }
            t0.b_2.B(weighted, setModifier, composer);
            t0.m2_2 typographyLocal = q0.p3_2.a;
            q2.n0_2 titleStyle = ((q0.o3_2) composer.j(typographyLocal)).j;
            // The title colour is danger or textPrimary. Its alpha is 0.45 when disabled and
            // fullAlpha, which is 1.0, when enabled.
            q0.l3_2.b(title, null, m1.u_2.b(!enabled ? 0.45F : fullAlpha, destructive ? palette.danger : palette.textPrimary), 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, titleStyle, composer, flags3 & 0xe, 0, 131066);
            if (resolvedSubtitle != null && !z5.g_2.A(resolvedSubtitle)) {
                composer.a0(-1815744702);
                q2.n0_2 subtitleStyle = ((q0.o3_2) composer.j(typographyLocal)).l;
                q0.l3_2.b(resolvedSubtitle, null, palette.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, flags3 >> 6 & 0xe, 0,
                        131066);
            } else {
                composer.a0(-1840834645);
            }
            composer.p(false);
            // This second p(true) closes the weighted column that was opened with d0, so the
            // detail and chevron that follow are children of the row.
            composer.p(true);
            if (resolvedDetail != null && !z5.g_2.A(resolvedDetail)) {
                composer.a0(685313059);
                q2.n0_2 detailStyle = ((q0.o3_2) composer.j(typographyLocal)).k;
                long detailColor;
                if (destructive) {
                    detailColor = palette.danger;
                } else {
                    detailColor = palette.textSecondary;
                }
                // Unlike the title, the detail passes 2 and 1 in the tenth and twelfth positions.
                // Its trailing masks change to 24960 and 110586 to match.
                q0.l3_2.b(resolvedDetail, null, detailColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, detailStyle, composer, flags3 >> 9 & 0xe, 24960,
                        110586);
                composer.p(false);
            } else {
                composer.a0(660101813);
                composer.p(false);
            }
            // The chevron from ServiceRegistry.chevron() is drawn at 18 in textSecondary whenever
            // showChevron is set, whether or not onClick exists.
            if (showChevron) {
                composer.a0(685478506);
                t1.f_2 chevron = ServiceRegistry.chevron();
                long chevronColor = palette.textSecondary;
                q0.j0_2.b(chevron, null, androidx.compose.foundation.layout.d_2.i(base, 18), chevronColor, composer, 432);
            } else {
                composer.a0(660101813);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ProviderRowContent(title, onClick, resolvedSubtitle, resolvedDetail, showChevron, resolvedIcon, destructive, enabled, changed, changed1);
        }
    }

    /**
     * A column on a full-width AppShapes.group shape, filled with palette.groupBackground and
     * padded 4 vertically, that hands v.t_2.a and 54 to content. flags = changed | 6 fills the
     * modifier group without a check, and the chain is built from f1.o_2.a. modifier is reassigned
     * to that same value before the restart object is made.
     */
    public static final void LeadingContentRow(f1.r_2 modifier, b1.d_2 content, t0.r_2 composer, int changed) {
        composer.b0(2000755674);
        int flags = changed | 6;
        if (composer.R(flags & 1, (flags & 0x13) != 18)) {
            PairingNavigator palette = (PairingNavigator) composer.j(AppThemeKt.localSpacing);
            f1.o_2 base = f1.o_2.a;
            f1.r_2 padded = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.b(t5.a_2.j(androidx.compose.foundation.layout.d_2.b(base,
                    1.0F), AppShapes.group), palette.groupBackground, m1.m0_2.a), 0.0F, 4, 1);
            v.s_2 column = v.r_2.a(v.h_2.c, f1.c_2.p, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 content2 = f1.a_2.c(padded, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(column, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                a1.c_2.s(hashCode, composer, hashCode, setHash);
            }
            t0.b_2.B(content2, f2.k_2.d, composer);
            Integer contentFlags = 54;
            content.e(v.t_2.a, composer, contentFlags);
            composer.p(true);
            modifier = base;
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ContentDispatchLambda(modifier, content, changed, 3);
        }
    }

    /**
     * Small clickable text in textSecondary, padded 8 and 4, drawn with a copy of the body style.
     * A non-null contentDescription adds a MessageActions semantics block; a null one leaves the semantics
     * as f1.o_2.a. CodeCopyPanel uses it for its wrap toggle and its copy action.
     */
    public static final void TextActionItem(String text, String contentDescription, q5.a_2 onClick, t0.r_2 composer, int changed) {
        composer.b0(1285188543);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.f(text) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.f(contentDescription) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.h(onClick) ? 256 : 128;
        }
        if (composer.R(flags & 1, (flags & 0x93) != 146)) {
            PairingNavigator palette = (PairingNavigator) composer.j(AppThemeKt.localSpacing);
            d2.m_2 minimumSize = q0.m0_2.a;
            // androidx.compose.foundation.a_2.d receives false, null, role n2.i_2(0), onClick and
            // 11. Unlike the other buttons here, this method creates no interaction source.
            f1.r_2 clickable = androidx.compose.foundation.a_2.d(t5.a_2.j(MinimumInteractiveModifier.a, c0.e_2.a), false,
                    null, new n2.i_2(0), onClick, 11);
            f1.r_2 semantics = f1.o_2.a;
            if (contentDescription != null) {
                composer.a0(-1884381683);
                // The MessageActions semantics object is rebuilt only when contentDescription's group holds
                // 32 or when the slot is empty.
                int descriptionChanged = (flags & 0x70) == 32 ? 1 : 0;
                Object slot = composer.O();
                if (descriptionChanged != 0 || slot == t0.n_2.a) {
                    slot = new MessageActions(contentDescription, 2);
                    composer.k0(slot);
                }
                semantics = n2.n_2.a(semantics, false, (q5.c_2) slot);
            } else {
                composer.a0(-1884380057);
            }
            composer.p(false);
            f1.r_2 padded = androidx.compose.foundation.layout.a_2.m(clickable.d(semantics), 8, 4);
            d2.q0_2 measure = v.l_2.d(f1.c_2.h, false);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 content = f1.a_2.c(padded, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(measure, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                a1.c_2.s(hashCode, composer, hashCode, setHash);
            }
            t0.b_2.B(content, f2.k_2.d, composer);
            // The body style is copied with u2.k_2.f in its fourth position; the other slots keep
            // the source's values.
            q2.n0_2 textStyle = q2.n0_2.a(AppThemeKt.labelStyle((q0.o3_2) composer.j(q0.p3_2.a)), 0L, 0L, u2.k_2.f, null, 0L, 0L, null, 16777211);
            q0.l3_2.b(text, null, palette.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, flags & 0xe, 0, 131066);
            composer.p(true);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposeLambdaWrapper3(changed, 3, text, contentDescription, onClick);
        }
    }

    /**
     * A bordered code block. Its header row holds a weighted title and two TextActionItems, one
     * switching a remembered boolean and one built from the clipboard and the trimmed code. Below
     * that are a 1-thick divider and the code text. The code has its trailing newlines removed
     * first, and the same trimmed string is both shown and handed to the copy action. The boolean
     * decides soft wrapping and whether the code area gets the t6.l_2.R modifier.
     */
    public static final void CodeCopyPanel(String title, String code, String copyLabel, f1.r_2 modifier, int maxLines, boolean enabled, t0.r_2 composer, int changed) {
        r5.k_2.f(code, "code");
        r5.k_2.f(copyLabel, "copyLabel");
        composer.b0(1626235348);
        // title and code groups come from the checks; copyLabel is checked only when its group is
        // empty. 0x36c00 then fills the modifier, maxLines and enabled groups at 0xc00, 0x6000 and
        // 0x30000.
        int flags = ((changed & 6) == 0 ? (composer.f(title) ? 4 : 2) | changed : changed) | (composer.f(code) ? 32 : 16);
        int dirty = ((changed & 0x180) == 0 ? flags | (composer.f(copyLabel) ? 256 : 128) : flags) | 0x36c00;
        f1.r_2 result;
        if (composer.R(dirty & 1, (dirty & 0x12493) != 74898)) {
            PairingNavigator palette = (PairingNavigator) composer.j(AppThemeKt.localSpacing);
            // The clipboard object read from g2.q1_2.e becomes a key of the copy action, so a
            // different clipboard rebuilds that action.
            g2.m1_2 clipboard = (g2.m1_2) composer.j(g2.q1_2.e);
            Object wrapSlot = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            // The wrap state starts as false and lives in this slot, so it survives later runs
            // until the slot is dropped.
            if (wrapSlot == empty) {
                wrapSlot = t0.b_2.u(false);
                composer.k0(wrapSlot);
            }
            t0.w0_2 wrap = (t0.w0_2) wrapSlot;
            // Drops trailing newlines from the code.
            char[] trimChars = {'\n'};
            // Worked example: for "a\n\n" the scan starts at index 2, skips the two '\n'
            // characters, stops at 'a' and keeps subSequence(0, 1), which is "a". Characters other
            // than '\n' stop the scan, so trailing spaces stay.
            int index = code.length() - 1;
            CharSequence sequence;
            trim: {
                if (index >= 0) {
                    while (true) {
                        int next = index - 1;
                        char charAt = code.charAt(index);
                        int match = 0;
                        while (true) {
                            if (match >= 1) {
                                match = -1;
                                break;
                            }
                            if (charAt == trimChars[match]) {
                                break;
                            }
                            match++;
                        }
                        // match ends at 0 when the character equals trimChars[0] and at -1
                        // otherwise. A non-negative match means "trim this one and keep scanning
                        // left".
                        if ((match >= 0 ? 1 : 0) == 0) {
                            sequence = code.subSequence(0, index + 1);
                            break trim;
                        }
                        if (next < 0) {
                            break;
                        }
                        index = next;
                    }
                }
                // The scan reaches here only when the code is empty or consists entirely of '\n'
                // characters. Both cases yield "".
                sequence = "";
            }
            String trimmed = sequence.toString();
            List lines = z5.g_2.E(trimmed);
            int truncated;
            if (lines.size() > Integer.MAX_VALUE) {
                truncated = 1;
            } else {
                truncated = 0;
            }
            String shown = truncated != 0 ? d5.n_2.q0(d5.n_2.B0(lines, Integer.MAX_VALUE), "\n", null, null, null, 62) : trimmed;
            f1.o_2 base = f1.o_2.a;
            f1.r_2 filled = androidx.compose.foundation.layout.d_2.b(base, 1.0F);
            c0.d_2 blockShape = AppShapes.codeBlock;
            f1.r_2 clipped = t5.a_2.j(filled, blockShape);
            long background = palette.codeBackground;
            long border = palette.codeBorder;
            m1.l0_2 rectangle = m1.m0_2.a;
            // The background uses m1.m0_2.a, and the 1-wide border is drawn in codeBorder on
            // AppShapes.codeBlock. Clipping comes first, so the fill stays inside the shape.
            f1.r_2 filledBackground = androidx.compose.foundation.a_2.b(clipped, background, rectangle);
            float borderWidth = 1;
            f1.r_2 bordered = x1.c_2.h(filledBackground, borderWidth, border, blockShape);
            v.s_2 column = v.r_2.a(v.h_2.c, f1.c_2.p, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 content = f1.a_2.c(bordered, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            f2.i_2 setMeasurePolicy = f2.k_2.f;
            t0.b_2.B(column, setMeasurePolicy, composer);
            f2.i_2 setLocals = f2.k_2.e;
            t0.b_2.B(locals, setLocals, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                a1.c_2.s(hashCode, composer, hashCode, setHash);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(content, setModifier, composer);
            f1.r_2 headerFilled = androidx.compose.foundation.layout.d_2.b(base, 1.0F);
            float outerPadding = 12;
            float innerPadding = 4;
            // The header row takes 12 and 4 in the first and third padding positions, sharing
            // these values with the code padding below.
            f1.r_2 headerRow = androidx.compose.foundation.layout.a_2.p(headerFilled, outerPadding, 0.0F, innerPadding, 0.0F, 10);
            f1.i_2 centerAlign = f1.c_2.n;
            v.c1_2 measurePolicy = v.b1_2.a(v.h_2.a, centerAlign, composer, 48);
            int hashCode1 = Long.hashCode(composer.T);
            t0.j1_2 locals1 = composer.l();
            f1.r_2 header = f1.a_2.c(headerRow, composer);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(measurePolicy, setMeasurePolicy, composer);
            t0.b_2.B(locals1, setLocals, composer);
            if (composer.S || !r5.k_2.b(composer.O(), hashCode1)) {
                a1.c_2.s(hashCode1, composer, hashCode1, setHash);
            }
            t0.b_2.B(header, setModifier, composer);
            t0.m2_2 typographyLocal = q0.p3_2.a;
            q2.n0_2 titleStyle = AppThemeKt.labelStyle((q0.o3_2) composer.j(typographyLocal));
            long titleColor = palette.textSecondary;
            if ((1.0F > 0.0 ? 1 : 0) == 0) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            // The title takes the remaining width through a weight of 1.0 and passes 2 and 1 in
            // the tenth and twelfth positions, like the other single-line labels here.
            q0.l3_2.b(title, new LayoutWeightElement(1.0F, true), titleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle,
                    composer, dirty & 0xe, 24960, 110584);
            // The toggle label is one of two fixed strings, chosen by the current state. Each
            // change of the state rebuilds it.
            String wrapLabel = ((Boolean) wrap.getValue()).booleanValue() ? "\u81ea\u52a8\u6362\u884c" : "\u539f\u59cb\u884c";
            Object toggleSlot = composer.O();
            t0.w0_2 wrapState;
            // The toggle lambda f_2(wrap, 26) is built once, while the slot is empty. It always
            // refers to the same remembered state object.
            if (toggleSlot == empty) {
                toggleSlot = new FlagToggleTask(wrapState = wrap, 26);
                composer.k0(toggleSlot);
            } else {
                wrapState = wrap;
            }
            // 432 sets both bits of the description group 0x30 and the onClick group 0x180.
            // TextActionItem therefore skips its own checks for those two arguments.
            TextActionItem(wrapLabel, null, (q5.a_2) toggleSlot, composer, 432);
            // The copy action is rebuilt when the clipboard object or the trimmed text changes, so
            // it always carries the text currently on screen.
            boolean copyChanged = composer.h(clipboard) | composer.f(trimmed);
            Object copySlot = composer.O();
            if (copyChanged || copySlot == empty) {
                copySlot = new ActionCallback2(6, clipboard, trimmed);
                composer.k0(copySlot);
            }
            // dirty >> 3 & 0x70 moves copyLabel's group from 0x180 into TextActionItem's
            // description group: 256 >> 3 is 32. The 6 fills the text group.
            TextActionItem("\u590d\u5236", copyLabel, (q5.a_2) copySlot, composer, dirty >> 3 & 0x70 | 6);
            composer.p(true);
            // This 1-thick strip in palette.codeBorder separates the header from the code. It
            // reuses borderWidth and the rectangle shape.
            v.l_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.b(base,
                    1.0F), borderWidth), border, rectangle), composer, 0);
            q2.n0_2 codeStyle = AppThemeKt.bodyStyle((q0.o3_2) composer.j(typographyLocal));
            long codeColor = palette.textPrimary;
            // softWrap is the inverse of the state. When the state holds true, lines are not
            // wrapped, and the code area below also gets the t6.l_2.R modifier with
            // t6.l_2.O(composer) and false.
            boolean softWrap = !(Boolean) wrapState.getValue();
            f1.r_2 codeFilled = androidx.compose.foundation.layout.d_2.b(base, 1.0F);
            f1.r_2 scrolled;
            if ((Boolean) wrapState.getValue()) {
                composer.a0(910403217);
                scrolled = t6.l_2.R(base, t6.l_2.O(composer), false);
                composer.p(false);
            } else {
                composer.a0(910404626);
                composer.p(false);
                scrolled = base;
            }
            f1.r_2 codeArea = codeFilled.d(scrolled);
            // With truncated at 0, innerPadding takes outerPadding's 12 and outerPadding is then
            // assigned that 12 back, so the code text gets 12 in all four padding positions.
            if (truncated == 0) {
                innerPadding = outerPadding;
                outerPadding = innerPadding;
            }
            f1.r_2 codePadded = androidx.compose.foundation.layout.a_2.o(codeArea, outerPadding, outerPadding, outerPadding, innerPadding);
            result = base;
            q0.l3_2.b(shown, codePadded, codeColor, 0L, null, null, 0L, null, 0L, 0, softWrap, 0, 0, codeStyle, composer, 0, 0, 122872);
            if (truncated != 0) {
                composer.a0(-1842077097);
                String remaining = r5.i_2.b(lines.size() - Integer.MAX_VALUE, "\u8fd8\u6709 ", " \u884c\u672a\u663e\u793a");
                q2.n0_2 remainingStyle = ((q0.o3_2) composer.j(typographyLocal)).l;
                long remainingColor = palette.textSecondary;
                q0.l3_2.b(remaining, androidx.compose.foundation.layout.a_2.p(result, outerPadding, 0.0F, 0.0F, 10, 6), remainingColor, 0L, null, null,
                        0L, null, 0L, 0, false, 0, 0, remainingStyle, composer, 48, 0, 131064);
            } else {
                composer.a0(-1872849960);
            }
            composer.p(false);
            composer.p(true);
            enabled = true;
            maxLines = Integer.MAX_VALUE;
        } else {
            composer.U();
            result = modifier;
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            // The ContentLambda7 restart object receives result, which is f1.o_2.a after a full run and the
            // caller's modifier when skipped.
            scope.d = new ContentLambda7(title, code, copyLabel, result, maxLines, enabled, changed);
        }
    }

    /**
     * A circular clickable badge at least 44 in size. It draws a 26-sized v9 figure and shows the
     * value from a.a_2.o(count, 0, 100) as text sized from u(9) on the current c3.c_2. high is set
     * when that value is 80 or more. The semantics, draw and text steps all use that value, not
     * count itself.
     */
    public static final void CountBadge(int count, q5.a_2 onClick, f1.r_2 modifier, t0.r_2 composer, int changed) {
        r5.k_2.f(onClick, "onClick");
        composer.b0(-710359295);
        // The count group takes 4 or 2 and onClick takes 32 or 16. 0x180 fills the modifier group
        // without checking it.
        int flags = changed | (composer.d(count) ? 4 : 2) | (composer.h(onClick) ? 32 : 16) | 0x180;
        f1.r_2 result;
        if (composer.R(flags & 1, (flags & 0x93) != 146)) {
            PairingNavigator palette = (PairingNavigator) composer.j(AppThemeKt.localSpacing);
            int clamped = a.a_2.o(count, 0, 100);
            boolean high;
            if (clamped >= 80) {
                high = true;
            } else {
                high = false;
            }
            long fontSize = ((c3.c_2) composer.j(g2.q1_2.h)).u(9);
            d2.m_2 minimumSize = q0.m0_2.a;
            f1.r_2 clickable = androidx.compose.foundation.a_2.d(t5.a_2.j(androidx.compose.foundation.layout.d_2.i(MinimumInteractiveModifier.a,
                    44), c0.e_2.a), false, null, new n2.i_2(0), onClick, 11);
            // u9 semantics are rebuilt only when d(clamped) reports a change, so two counts that
            // give the same value reuse the object.
            boolean countChanged = composer.d(clamped);
            Object semanticsSlot = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (countChanged || semanticsSlot == empty) {
                semanticsSlot = new UsageSemanticsAction(clamped);
                composer.k0(semanticsSlot);
            }
            f1.r_2 semantic = n2.n_2.a(clickable, false, (q5.c_2) semanticsSlot);
            d2.q0_2 measure = v.l_2.d(f1.c_2.h, false);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 content = f1.a_2.c(semantic, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(measure, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                a1.c_2.s(hashCode, composer, hashCode, setHash);
            }
            t0.b_2.B(content, f2.k_2.d, composer);
            f1.o_2 base = f1.o_2.a;
            f1.r_2 sized = androidx.compose.foundation.layout.d_2.i(base, 26);
            // v9 is keyed on palette, high and the value, so a theme switch or crossing 80
            // rebuilds the drawing block.
            boolean drawChanged = composer.f(palette) | composer.g(high) | composer.d(clamped);
            Object drawSlot = composer.O();
            if (drawChanged || drawSlot == empty) {
                drawSlot = new ProgressRingDraw(palette, high, clamped);
                composer.k0(drawSlot);
            }
            a.a_2.b(sized, (q5.c_2) drawSlot, composer, 6);
            String countText = String.valueOf(clamped);
            u2.k_2 weight = u2.k_2.h;
            // fontSize is used for two positions of the style, and weight u2.k_2.h is passed with
            // it. 16646137 is this constructor's default mask.
            q2.n0_2 textStyle = new q2.n0_2(0L, fontSize, weight, 0L, 0, fontSize, 16646137);
            q0.l3_2.b(countText, null, palette.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131066);
            composer.p(true);
            result = base;
        } else {
            composer.U();
            result = modifier;
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            // The ComposeLambdaWrapper restart object receives count and the original changed value, not the value
            // derived from count.
            scope.d = new ComposeLambdaWrapper(count, onClick, result, changed);
        }
    }

    /**
     * Top bar at least 64 tall, inset by the system bars, laid out as three parts. On the left is
     * either an IconActionButton built from onBack or a 48 spacer. In the middle is a weighted
     * column with the title and an optional subtitle. On the right is a 48 actions row into which
     * content is composed. backLabel and enabled are not read for drawing; after a full run the
     * restart object is given a fixed label and true.
     */
    public static final void DialogHeader(String title, String subtitle, q5.a_2 onBack, String backLabel, boolean enabled, q5.f_2 content, t0.r_2 composer, int changed) {
        composer.b0(-1311339702);
        // title, subtitle and onBack each get two values in their groups. 0x36c00 fills three
        // further groups, and content takes 1048576 or 524288 in the 0x180000 group.
        int flags = changed | (composer.f(title) ? 4 : 2) | (composer.f(subtitle) ? 32 : 16) | (composer.h(onBack) ? 256 : 128) | 0x36c00
                | (composer.h(content) ? 1048576 : 524288);
        String resolvedBackLabel;
        if (composer.R(flags & 1, (0x92493 & flags) != 599186)) {
            PairingNavigator palette = (PairingNavigator) composer.j(AppThemeKt.localSpacing);
            f1.o_2 base = f1.o_2.a;
            f1.r_2 filled = androidx.compose.foundation.layout.d_2.b(base, 1.0F).d(base);
            composer.a0(-1772022990);
            WeakHashMap insetsCache = v.k1_2.v_3;
            // The insets come from v.h0_2.e(composer).k, combined with sides 0x10 | v.b_2.h, and
            // are applied before the 64 minimum height, so the bar grows by the inset amount.
            v.g1_2 systemBars = v.h0_2.e(composer).k;
            int sides = 0x10 | v.b_2.h;
            f1.r_2 insetsPadding = v.b_2.p(base, new v.s0_2(systemBars, sides));
            composer.p(false);
            f1.r_2 sizedRow = androidx.compose.foundation.layout.d_2.f(filled.d(insetsPadding), 64, 0.0F, 2);
            float verticalPadding = 8;
            f1.r_2 padded = androidx.compose.foundation.layout.a_2.m(sizedRow, 12, verticalPadding);
            f1.i_2 centerAlign = f1.c_2.n;
            v.c1_2 measurePolicy = v.b1_2.a(v.h_2.a, centerAlign, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 content2 = f1.a_2.c(padded, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            f2.i_2 setMeasurePolicy = f2.k_2.f;
            t0.b_2.B(measurePolicy, setMeasurePolicy, composer);
            f2.i_2 setLocals = f2.k_2.e;
            t0.b_2.B(locals, setLocals, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                a1.c_2.s(hashCode, composer, hashCode, setHash);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(content2, setModifier, composer);
            if (onBack != null) {
                composer.a0(-46906587);
                // 0x30 | flags & 0x380 gives IconActionButton fixed description bits and onBack's
                // group as its onClick group. changed1 504 is 0x1f8: bits 8, 0x10, 0x20, 0x40,
                // 0x80 and 0x100, so modifier, corners, enabled, contentColor and label all take
                // their defaults, including Round corners.
                IconActionButton((t1.f_2) ServiceRegistry.back.getValue(), "\u8fd4\u56de", onBack, null, null, false, 0L, null, 0L, composer, 0x30 | flags & 0x380,
                        504);
                composer.p(false);
            } else {
                composer.a0(-46904661);
                // With no back action, a 48 spacer stands in its place so that the middle column
                // starts at the same offset either way.
                v.b_2.d(androidx.compose.foundation.layout.d_2.m(base, 48), composer);
                composer.p(false);
            }
            v.e1_2 rowScope = v.e1_2.a;
            // The title column gets weight 1.0 from v.e1_2.a and is padded by 8, so it takes
            // whatever the back slot and the 48 actions row leave.
            f1.r_2 weighted = androidx.compose.foundation.layout.a_2.n(rowScope.a(1.0F), verticalPadding, 0.0F, 2);
            f1.h_2 centerHorizontally = f1.c_2.q;
            v.s_2 column = v.r_2.a(v.h_2.c, centerHorizontally, composer, 48);
            int hashCode1 = Long.hashCode(composer.T);
            t0.j1_2 locals1 = composer.l();
            f1.r_2 weightedContent = f1.a_2.c(weighted, composer);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(column, setMeasurePolicy, composer);
            t0.b_2.B(locals1, setLocals, composer);
            if (composer.S || !r5.k_2.b(composer.O(), hashCode1)) {
                a1.c_2.s(hashCode1, composer, hashCode1, setHash);
            }
            t0.b_2.B(weightedContent, setModifier, composer);
            t0.m2_2 typographyLocal = q0.p3_2.a;
            q2.n0_2 titleStyle = ((q0.o3_2) composer.j(typographyLocal)).h;
            Object semanticsSlot = composer.O();
            // The SemanticsConfigurer(11) semantics object is created only while the slot is empty. It has no key,
            // because it captures nothing from the arguments.
            if (semanticsSlot == t0.n_2.a) {
                semanticsSlot = new SemanticsConfigurer(11);
                composer.k0(semanticsSlot);
            }
            q0.l3_2.b(title, n2.n_2.a(base, false, (q5.c_2) semanticsSlot), 0L, 0L, null, null, 0L, new b3.k_2(3), 0L, 2, false, 1, 0,
                    titleStyle, composer, flags & 0xe, 24960, 109564);
            if (subtitle != null && !z5.g_2.A(subtitle)) {
                composer.a0(522176099);
                q2.n0_2 subtitleStyle = ((q0.o3_2) composer.j(typographyLocal)).l;
                q0.l3_2.b(subtitle, null, palette.textSecondary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, subtitleStyle, composer, flags >> 3 & 0xe, 24960,
                        110586);
            } else {
                composer.a0(502912606);
            }
            composer.p(false);
            composer.p(true);
            f1.r_2 actionsRow = androidx.compose.foundation.layout.d_2.n(base, 48, 0.0F, 2);
            v.h0_2 endArrangement = v.h_2.b;
            // actionFlags moves content's group: 1048576 >> 9 is 2048 inside 0x1c00. The call to
            // content.e later shifts it again, with 2048 >> 6 giving 32 in its second group.
            int actionFlags = flags >> 9 & 0x1c00 | 0x1b6;
            v.c1_2 measurePolicy1 = v.b1_2.a(endArrangement, centerAlign, composer, 54);
            int hashCode2 = Long.hashCode(composer.T);
            t0.j1_2 locals2 = composer.l();
            f1.r_2 actions = f1.a_2.c(actionsRow, composer);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(measurePolicy1, setMeasurePolicy, composer);
            t0.b_2.B(locals2, setLocals, composer);
            if (composer.S || !r5.k_2.b(composer.O(), hashCode2)) {
                a1.c_2.s(hashCode2, composer, hashCode2, setHash);
            }
            t0.b_2.B(actions, setModifier, composer);
            content.e(rowScope, composer, actionFlags >> 6 & 0x70 | 6);
            composer.p(true);
            // The two p(true) calls close the actions row and then the outer bar, in that order.
            composer.p(true);
            enabled = true;
            resolvedBackLabel = "\u8fd4\u56de";
        } else {
            composer.U();
            resolvedBackLabel = backLabel;
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ContentLambda6(title, subtitle, onBack, resolvedBackLabel, enabled, content, changed);
        }
    }

    /**
     * A glass pill at least 40 high with an optional 16-sized icon, a 6 spacer and a fixed label
     * in the body typography's n style at x1.c_2.B(13). Glass state and press scaling follow
     * LocalGlassStyle, as in StopRoundButton. The clickable is always enabled. A non-null label
     * only adds a MessageActions semantics block.
     */
    public static final void NewMessageButton(q5.a_2 onClick, f1.r_2 modifier, t1.f_2 icon, String label, long contentColor, long secondaryColor, boolean enabled, t0.r_2 composer,
            int changed) {
        r5.k_2.f(onClick, "onClick");
        composer.b0(-979436174);
        // onClick gets 32 or 16 and icon gets 2048 or 1024. 0xdb0000 fills the groups above them,
        // so those arguments are never checked.
        int flags = changed | (composer.h(onClick) ? 32 : 16) | (composer.f(icon) ? 2048 : 1024) | 0xdb0000;
        if (composer.R(flags & 1, (flags & 0x492493) != 4793490)) {
            contentColor = m1.u_2.g;
            PairingNavigator palette = (PairingNavigator) composer.j(AppThemeKt.localSpacing);
            Object slot = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            t.k_2 interactionSource = (t.k_2) (slot == empty ? a1.c_2.r(composer) : slot);
            int gradient;
            if (composer.j(GlassKt.LocalGlassStyle) != GlassStyle.Solid) {
                gradient = 1;
            } else {
                gradient = 0;
            }
            DragState glassBrush;
            if (gradient != 0) {
                composer.a0(-640310959);
                glassBrush = GlassKt.rememberDragState(interactionSource, composer);
                composer.p(false);
            } else {
                composer.a0(1625232619);
                composer.p(false);
                glassBrush = null;
            }
            long resolvedContent;
            // A contentColor equal to 16L falls back to textPrimary for the icon and label. The
            // glass call below is passed contentColor itself.
            if (contentColor != 16L) {
                resolvedContent = contentColor;
            } else {
                resolvedContent = palette.textPrimary;
            }
            d2.m_2 minimumSize = q0.m0_2.a;
            f1.r_2 sized = androidx.compose.foundation.layout.d_2.f(modifier.d(MinimumInteractiveModifier.a), 40, 0.0F, 2);
            f1.o_2 base = f1.o_2.a;
            f1.r_2 pressed = sized.d(gradient != 0 ? base : pressScaleModifier(base, interactionSource, 0.97F));
            c0.d_2 circle = c0.e_2.a;
            // GlassKt.glass receives surface as the colour argument and 3072 as its mask, and the
            // circle clip follows, as in the other round buttons.
            f1.r_2 clickable = androidx.compose.foundation.a_2.c(t5.a_2.j(GlassKt.glass(pressed, circle, null, contentColor, glassBrush, palette.surface, composer, 3072, 2),
                    circle), interactionSource, null, true, new n2.i_2(0), onClick, 8);
            f1.r_2 labelModifier;
            if (label != null) {
                composer.a0(-640293184);
                boolean labelChanged = composer.f(label);
                Object semanticsSlot = composer.O();
                // This slot is rebuilt when label changes or while it is empty, so the semantics
                // object follows the current label.
                if (labelChanged || semanticsSlot == empty) {
                    semanticsSlot = new MessageActions(label, 1);
                    composer.k0(semanticsSlot);
                }
                labelModifier = n2.n_2.a(base, false, (q5.c_2) semanticsSlot);
                composer.p(false);
            } else {
                composer.a0(-640291558);
                composer.p(false);
                labelModifier = base;
            }
            f1.r_2 padded = androidx.compose.foundation.layout.a_2.n(clickable.d(labelModifier), 14, 0.0F, 2);
            f1.i_2 centerAlign = f1.c_2.n;
            v.c1_2 measurePolicy = v.b1_2.a(v.h_2.d, centerAlign, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 content = f1.a_2.c(padded, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(measurePolicy, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                a1.c_2.s(hashCode, composer, hashCode, setHash);
            }
            t0.b_2.B(content, f2.k_2.d, composer);
            if (icon != null) {
                composer.a0(583167998);
                // flags >> 9 & 0xe moves icon's group into the first group: 2048 >> 9 is 4.
                q0.j0_2.b(icon, null, androidx.compose.foundation.layout.d_2.i(base, 16), resolvedContent, composer, flags >> 9 & 0xe | 0x1b0);
                v.b_2.d(androidx.compose.foundation.layout.d_2.m(base, 6), composer);
            } else {
                composer.a0(570061012);
            }
            composer.p(false);
            q2.n0_2 labelStyle = q2.n0_2.a(((q0.o3_2) composer.j(q0.p3_2.a)).n, 0L, x1.c_2.B(13), null, null, 0L, 0L, null,
                    16777213);
            q0.l3_2.b("\u6709\u65b0\u6d88\u606f", null, m1.u_2.b(1.0F, resolvedContent), 0L, null, null, 0L, null, 0L, 0, false, 1,
                    0, labelStyle, composer, 6, 24576, 114682);
            composer.p(true);
            secondaryColor = contentColor;
            enabled = true;
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new NewMessageButtonRestart(onClick, modifier, icon, label, contentColor, secondaryColor, enabled, changed);
        }
    }

    /**
     * A full-width row aligned by f1.c_2.m, with a 16-sized info icon offset by 1, an 8 spacer and
     * the text in the body style, both drawn in the resolved colour. Bit 2 of changed1 selects
     * f1.o_2.a as the modifier. A colour equal to 16L falls back to textSecondary.
     */
    public static final void SectionText(String text, f1.r_2 modifier, long color, t0.r_2 composer, int changed, int changed1) {
        r5.k_2.f(text, "text");
        composer.b0(1205349649);
        int flags;
        if ((changed & 6) == 0) {
            flags = changed | (composer.f(text) ? 4 : 2);
        } else {
            flags = changed;
        }
        // When modifier is not defaulted and its group is empty, f(modifier) sets 32 or 16. 0x180
        // then fills the colour group without a check.
        int mask2 = changed1 & 2;
        f1.r_2 resolvedModifier;
        if (mask2 != 0) {
            flags |= 0x30;
            resolvedModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            resolvedModifier = modifier;
            flags |= composer.f(modifier) ? 32 : 16;
        } else {
            resolvedModifier = modifier;
        }
        int dirty = flags | 0x180;
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            f1.o_2 base = f1.o_2.a;
            if (mask2 != 0) {
                resolvedModifier = base;
            }
            color = m1.u_2.g;
            PairingNavigator palette = (PairingNavigator) composer.j(AppThemeKt.localSpacing);
            long resolvedColor;
            // The same 16L test used elsewhere in this class: the fallback shares textSecondary
            // between the icon and the text.
            if (color != 16L) {
                resolvedColor = color;
            } else {
                resolvedColor = palette.textSecondary;
            }
            f1.r_2 filled = androidx.compose.foundation.layout.d_2.b(resolvedModifier, 1.0F);
            f1.i_2 topAlign = f1.c_2.m;
            v.c1_2 measurePolicy = v.b1_2.a(v.h_2.a, topAlign, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 content = f1.a_2.c(filled, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(measurePolicy, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                a1.c_2.s(hashCode, composer, hashCode, setHash);
            }
            t0.b_2.B(content, f2.k_2.d, composer);
            q0.j0_2.b((t1.f_2) ServiceRegistry.info.getValue(), null,
                    androidx.compose.foundation.layout.d_2.i(androidx.compose.foundation.layout.a_2.p(base, 0.0F, 1, 0.0F,
                    0.0F, 13), 16), resolvedColor, composer, 432);
            v.b_2.d(androidx.compose.foundation.layout.d_2.m(base, 8), composer);
            q0.l3_2.b(text, null, resolvedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, AppThemeKt.labelStyle((q0.o3_2) composer.j(q0.p3_2.a)),
                    composer, dirty & 0xe, 0, 131066);
            composer.p(true);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ToolInvoker(text, resolvedModifier, color, changed, changed1);
        }
    }

    /**
     * A section title inside a menu, drawn only when transitionAlphaModifier finds a transition.
     * The title uses the body typography's n style at x1.c_2.B(12) in textSecondary, with padding
     * 18, 8, 18 and 2 and the fade applied to the full-width chain. Calling it takes one index
     * from holder, so its place in the stagger depends on call order.
     */
    public static final void ReceiverTitle(ConfigHolder holder, String title, t0.r_2 composer, int changed) {
        r5.k_2.f(holder, "<this>");
        composer.b0(201796667);
        int flags;
        if ((changed & 6) == 0) {
            // holder's group uses h(holder) instead of f, like the other ConfigHolder receivers
            // here, and title's group uses f.
            flags = (composer.h(holder) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.f(title) ? 32 : 16;
        }
        if (composer.R(flags & 1, (flags & 0x13) != 18)) {
            f1.r_2 alphaModifier = transitionAlphaModifier(holder, composer);
            // A null fade means no transition is provided. The method stores a ComposableLambda with case 3 and
            // returns before the normal restart registration at the end, so each exit registers
            // exactly one object.
            if (alphaModifier == null) {
                t0.o1_2 scope = composer.t();
                if (scope != null) {
                    scope.d = new ComposableLambda(holder, title, changed, 3);
                    return;
                }
                return;
            }
            q2.n0_2 titleStyle = q2.n0_2.a(((q0.o3_2) composer.j(q0.p3_2.a)).n, 0L, x1.c_2.B(12), null, null, 0L, 0L, null, 16777213);
            long titleColor = ((PairingNavigator) composer.j(AppThemeKt.localSpacing)).textSecondary;
            f1.r_2 filled = androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0F).d(alphaModifier);
            float horizontalPadding = 18;
            f1.r_2 padded = androidx.compose.foundation.layout.a_2.o(filled, horizontalPadding, 8, horizontalPadding, 2);
            Object semanticsSlot = composer.O();
            if (semanticsSlot == t0.n_2.a) {
                // The SemanticsConfigurer(14) semantics object is built once and never keyed, because it captures
                // nothing.
                semanticsSlot = new SemanticsConfigurer(14);
                composer.k0(semanticsSlot);
            }
            // flags >> 3 & 0xe moves title's group into the text's first group: 32 >> 3 is 4.
            q0.l3_2.b(title, n2.n_2.a(padded, false, (q5.c_2) semanticsSlot), titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    flags >> 3 & 0xe, 0, 131064);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableLambda(holder, title, changed, 4);
        }
    }

    /**
     * A full-width divider, 1 thick and padded 4 vertically, in palette.divider. It does not call
     * transitionAlphaModifier, so it takes no index and does not fade. R gets mask != 0 as its
     * condition.
     */
    public static final void ReceiverDivider(ConfigHolder holder, t0.r_2 composer, int changed) {
        r5.k_2.f(holder, "<this>");
        composer.b0(333395767);
        int mask = changed & 1;
        if (composer.R(mask, mask != 0)) {
            v.l_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.d_2.b(f1.o_2.a,
                    1.0F), 0.0F, 4, 1), 1), ((PairingNavigator) composer.j(AppThemeKt.localSpacing)).divider, m1.m0_2.a), composer, 0);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ActionLambda3(changed, 2, holder);
        }
    }

    /**
     * Body-style text in textSecondary, full width and padded 18 and 8. Like ReceiverDivider it
     * skips transitionAlphaModifier, so it draws even when no transition is provided. holder's
     * group is never checked, and R compares only flags & 0x11 with 16.
     */
    public static final void ReceiverSubtitle(ConfigHolder holder, String text, t0.r_2 composer, int changed) {
        r5.k_2.f(holder, "<this>");
        r5.k_2.f(text, "text");
        composer.b0(-445307282);
        int flags;
        if ((changed & 0x30) == 0) {
            flags = changed | (composer.f(text) ? 32 : 16);
        } else {
            flags = changed;
        }
        if (composer.R(flags & 1, (flags & 0x11) != 16)) {
            q2.n0_2 textStyle = AppThemeKt.labelStyle((q0.o3_2) composer.j(q0.p3_2.a));
            long textColor = ((PairingNavigator) composer.j(AppThemeKt.localSpacing)).textSecondary;
            // flags >> 3 & 0xe | 0x30 moves text's group down: 32 >> 3 is 4. The 0x30 fills the
            // modifier group.
            q0.l3_2.b(text,
                    androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0F),
                    18, 8), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, flags >> 3 & 0xe | 0x30, 0, 131064);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableLambda(holder, text, changed, 2);
        }
    }

    /**
     * Hosts the menu system around content. When LocalContentAlpha already holds a controller, the
     * content is simply laid out in a box. Otherwise a remembered RequestController is provided
     * through LocalContentAlpha together with a WebViewUtils.LocalBackdropActive flag, and z9
     * composes everything from the modifier, anchor offset, blur and visibility state, backdrop,
     * controller, retained spec, glass type and content. Each path registers its own ContentDispatchLambda restart
     * case, 1 or 2.
     */
    public static final void ConditionalLocalHost(f1.r_2 modifier, b1.d_2 content, t0.r_2 composer, int changed) {
        composer.b0(2139140491);
        boolean blurAvailable = false;
        boolean menuShown = true;
        t0.o1_2 scope;
        ContentDispatchLambda restart;
        if (composer.R(changed & 1, (changed & 0x13) != 18)) {
            // The first branch reuses modifier directly as the box modifier and centres with
            // f1.c_2.d. Its extra p(false) closes the a0 group before the early return.
            t0.m2_2 controllerLocal = UiComponentsKt.LocalContentAlpha;
            // A controller is already provided further up: only lay out the content.
            if (composer.j(controllerLocal) != null) {
                composer.a0(-1590251811);
                d2.q0_2 measure = v.l_2.d(f1.c_2.d, false);
                int hashCode = Long.hashCode(composer.T);
                t0.j1_2 locals = composer.l();
                f1.r_2 content2 = f1.a_2.c(modifier, composer);
                f2.l_2.b.getClass();
                f2.j_2 nodeFactory = f2.k_2.b;
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                t0.b_2.B(measure, f2.k_2.f, composer);
                t0.b_2.B(locals, f2.k_2.e, composer);
                f2.i_2 setHash = f2.k_2.g;
                if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                    a1.c_2.s(hashCode, composer, hashCode, setHash);
                }
                t0.b_2.B(content2, f2.k_2.d, composer);
                content.f(composer, 6);
                composer.p(true);
                composer.p(false);
                scope = composer.t();
                if (scope != null) {
                    restart = new ContentDispatchLambda(modifier, content, changed, 1);
                    scope.d = restart;
                    return;
                }
                return;
            }
            composer.a0(-1624525225);
            composer.p(false);
            Object controllerSlot = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (controllerSlot == empty) {
                // The controller is created once per slot and survives later runs, so every nested
                // reader of LocalContentAlpha sees the same instance.
                controllerSlot = new RequestController();
                composer.k0(controllerSlot);
            }
            RequestController controller = (RequestController) controllerSlot;
            GlassStyle glassType = (GlassStyle) composer.j(GlassKt.LocalGlassStyle);
            // Blur is available only for a glass style other than Solid and while g() on
            // WebViewUtils.overlays.openCount returns 0. Otherwise blurAvailable stays false and
            // the backdrop flag below is false.
            if (glassType != GlassStyle.Solid && ((t0.b1_2) WebViewUtils.overlays.openCount).g() == 0) {
                blurAvailable = true;
            }
            b5.r_2 backdrop = com.prisalin.teleply.glass.Backdrops.rememberBackdrop(composer);
            Object visibilitySlot = composer.O();
            if (visibilitySlot == empty) {
                visibilitySlot = new n.j0_2(Boolean.FALSE);
                composer.k0(visibilitySlot);
            }
            n.j0_2 menuVisibility = (n.j0_2) visibilitySlot;
            Boolean hasRequest = (FloatingPanelSpec) controller.current.getValue() != null;
            // menuVisibility.c is rewritten on every run to whether currentRequest holds a spec.
            // Showing and hiding therefore follow the controller with no other call needed.
            menuVisibility.c.setValue(hasRequest);
            Object retainedSlot = composer.O();
            if (retainedSlot == empty) {
                retainedSlot = new RetainedPanel();
                composer.k0(retainedSlot);
            }
            RetainedPanel retained = (RetainedPanel) retainedSlot;
            FloatingPanelSpec current = (FloatingPanelSpec) controller.current.getValue();
            // retained.spec keeps the last non-null request. After currentRequest becomes null,
            // the content built from retained still has a spec to draw while visibility winds
            // down.
            if (current != null) {
                retained.spec = current;
            }
            boolean active;
            // menuShown turns false only when both b and c of menuVisibility are false; active is
            // true on both paths. Worked example: request present gives true; request cleared
            // while b is still true still gives true; both false gives false.
            if (!(Boolean) menuVisibility.b.getValue() && !(Boolean) menuVisibility.c.getValue()) {
                active = true;
                menuShown = false;
            } else {
                active = true;
            }
            Object offsetSlot = composer.O();
            if (offsetSlot == empty) {
                // The anchor offset state starts at l1.b_2(0L) and is created once, so a position
                // stored into it survives later runs.
                offsetSlot = t0.b_2.u(new l1.b_2(0L));
                composer.k0(offsetSlot);
            }
            t0.w0_2 anchorOffset = (t0.w0_2) offsetSlot;
            // LocalBackdropActive receives true only when blurAvailable and menuShown are both
            // true, since active is always true here. LocalContentAlpha receives the controller.
            t0.b_2.b(new t0.n1_2[]{controllerLocal.a(controller), WebViewUtils.LocalBackdropActive.a(!blurAvailable || !menuShown ? false : active)},
                    b1.j_2.d(-1311513013, new z9(modifier, anchorOffset, blurAvailable, menuShown, backdrop, controller, retained, glassType, content, menuVisibility), composer), composer, 56);
        } else {
            composer.U();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        restart = new ContentDispatchLambda(modifier, content, changed, 2);
        scope.d = restart;
    }

    /**
     * A 48-tall, full-width menu row padded 18 that fades through transitionAlphaModifier. It
     * holds a 16-sized q0.z1_2.a element in textSecondary and the text in typography k, spaced 12.
     * The SemanticsConfigurer(13) semantics are applied with true as the second argument, unlike the false used by
     * the other rows.
     */
    public static final void ReceiverLabeledRow(ConfigHolder holder, String text, t0.r_2 composer, int changed) {
        r5.k_2.f(holder, "<this>");
        composer.b0(-1787801051);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.h(holder) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        int dirty = (changed & 0x30) == 0 ? flags | (composer.f(text) ? 32 : 16) : flags;
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            PairingNavigator palette = (PairingNavigator) composer.j(AppThemeKt.localSpacing);
            f1.r_2 alphaModifier = transitionAlphaModifier(holder, composer);
            // As in ReceiverTitle, a null fade stores an o9, here with case 0, and returns before
            // the restart object at the end.
            if (alphaModifier == null) {
                t0.o1_2 scope = composer.t();
                if (scope != null) {
                    scope.d = new ComposableLambda(holder, text, changed, 0);
                    return;
                }
                return;
            }
            f1.o_2 base = f1.o_2.a;
            f1.r_2 padded = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.b(base,
                    1.0F), 48, 0.0F, 2).d(alphaModifier), 18, 0.0F, 2);
            Object semanticsSlot = composer.O();
            if (semanticsSlot == t0.n_2.a) {
                semanticsSlot = new SemanticsConfigurer(13);
                composer.k0(semanticsSlot);
            }
            f1.r_2 semantic = n2.n_2.a(padded, true, (q5.c_2) semanticsSlot);
            f1.i_2 centerAlign = f1.c_2.n;
            v.c1_2 measurePolicy = v.b1_2.a(v.h_2.g(12), centerAlign, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 content = f1.a_2.c(semantic, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(measurePolicy, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                a1.c_2.s(hashCode, composer, hashCode, setHash);
            }
            t0.b_2.B(content, f2.k_2.d, composer);
            q0.z1_2.a(androidx.compose.foundation.layout.d_2.i(base, 16), palette.textSecondary, 2, m1.u_2.f, 0, 0.0F, composer, 3462, 48);
            q2.n0_2 textStyle = ((q0.o3_2) composer.j(q0.p3_2.a)).k;
            // dirty >> 3 & 0xe moves text's group into the first group: 32 >> 3 is 4.
            q0.l3_2.b(text, null, palette.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, dirty >> 3 & 0xe, 0, 131066);
            composer.p(true);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposableLambda(holder, text, changed, 1);
        }
    }

    /**
     * Full-screen menu overlay for one FloatingPanelSpec. visibleState becomes a transition
     * labelled "menu" through n.j1_2.d. Three values are animated from it: scale from 0.98 to 1,
     * alpha from 0 to 1, and elevation from 6 to 0. They are passed to MenuItemActions as ca
     * lambdas, together with a transform origin held in a state. Before the menu node a full-size
     * node is emitted with a pointer handler keyed on controller. Layout uses an oa policy.
     */
    public static final void MenuItemGroup(RequestController controller, FloatingPanelSpec spec, n.j0_2 visibleState, long anchorPosition, t0.r_2 composer, int changed) {
        Integer noFlags = 0;
        composer.b0(-489775992);
        // controller's group is taken from changed as is. spec gets 32 or 16, visibleState 256 or
        // 128, and anchorPosition 2048 or 1024.
        int flags = changed | (composer.h(spec) ? 32 : 16) | (composer.f(visibleState) ? 256 : 128) | (composer.e(anchorPosition) ? 2048 : 1024);
        if (composer.R(flags & 1, (flags & 0x493) != 1170)) {
            n.g1_2 transition = n.j1_2.d(visibleState, "menu", composer, flags >> 6 & 0xe | 0x30);
            Object enabledSlot = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (enabledSlot == empty) {
                n.r_2 themeInit = ThemeColors.BLACK;
                enabledSlot = ValueAnimator.areAnimatorsEnabled();
                composer.k0(enabledSlot);
            }
            // The animator flag is cached once, like in transitionAlphaModifier. Each AnimationSpecFactory spec
            // below is built with this flag, so disabled animations affect all three specs.
            boolean animationsEnabled = (Boolean) enabledSlot;
            AnimationSpecFactory scaleSpec = new AnimationSpecFactory(0, animationsEnabled);
            n.l1_2 floatConverter = n.c_2.j;
            // The same cached-read pattern as transitionAlphaModifier is repeated for each of the
            // three values. While g() is false, c() is read once per transition object between
            // a4.d_2.l and a4.d_2.u.
            boolean seeking = transition.g();
            q5.c_2 noObserver = null;
            Object scaleCurrentSlot;
            if (!seeking) {
                composer.a0(1666599280);
                boolean transitionChanged = composer.f(transition);
                scaleCurrentSlot = composer.O();
                if (transitionChanged || scaleCurrentSlot == empty) {
                    d1.g_2 snapshot = a4.d_2.h();
                    q5.c_2 readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.e();
                    } else {
                        readObserver = null;
                    }
                    d1.g_2 previous = a4.d_2.l(snapshot);
                    try {
                        scaleCurrentSlot = transition.c();
                    } finally {
                        a4.d_2.u(snapshot, previous, readObserver);
                    }
                    composer.k0(scaleCurrentSlot);
                }
                composer.p(false);
            } else {
                composer.a0(1666853325);
                composer.p(false);
                scaleCurrentSlot = transition.c();
            }
            boolean scaleVisibleNow = (Boolean) scaleCurrentSlot;
            composer.a0(1478089964);
            // Scale starts at 0.98 only for a hidden current state with animators enabled. Worked
            // example: hidden and enabled gives 0.98, visible gives 1.0, and animators off gives
            // 1.0 on both ends.
            float scaleFromValue = !scaleVisibleNow && animationsEnabled ? 0.98F : 1.0F;
            composer.p(false);
            Float scaleFrom = scaleFromValue;
            boolean scaleTargetChanged = composer.f(transition);
            Object scaleTargetSlot = composer.O();
            if (scaleTargetChanged || scaleTargetSlot == empty) {
                scaleTargetSlot = t0.b_2.p(new IndexMapBuilder(2, transition));
                composer.k0(scaleTargetSlot);
            }
            boolean scaleVisibleTarget = (Boolean) ((t0.l2_2) scaleTargetSlot).getValue();
            composer.a0(1478089964);
            float scaleToValue = !scaleVisibleTarget && animationsEnabled ? 0.98F : 1.0F;
            composer.p(false);
            Float scaleTo = scaleToValue;
            boolean scaleSegmentChanged = composer.f(transition);
            Object scaleSegmentSlot = composer.O();
            if (scaleSegmentChanged || scaleSegmentSlot == empty) {
                scaleSegmentSlot = t0.b_2.p(new IndexMapBuilder(3, transition));
                composer.k0(scaleSegmentSlot);
            }
            // The segment value from IndexMapBuilder(3, …) goes through scaleSpec.e with noFlags to pick the
            // n.x_2 spec, so the spec can differ by direction.
            n.f1_2 scaleAnimation = n.j1_2.c(transition, scaleFrom, scaleTo, (n.x_2) scaleSpec.e(((t0.l2_2) scaleSegmentSlot).getValue(), composer, noFlags), floatConverter, composer, 196608);
            AnimationSpecFactory alphaSpec = new AnimationSpecFactory(1, animationsEnabled);
            Object alphaCurrentSlot;
            if (!transition.g()) {
                composer.a0(1666599280);
                boolean transitionChanged = composer.f(transition);
                alphaCurrentSlot = composer.O();
                if (transitionChanged || alphaCurrentSlot == empty) {
                    d1.g_2 snapshot = a4.d_2.h();
                    q5.c_2 readObserver;
                    if (snapshot != null) {
                        readObserver = snapshot.e();
                    } else {
                        readObserver = null;
                    }
                    d1.g_2 previous = a4.d_2.l(snapshot);
                    try {
                        alphaCurrentSlot = transition.c();
                    } finally {
                        a4.d_2.u(snapshot, previous, readObserver);
                    }
                    composer.k0(alphaCurrentSlot);
                }
                composer.p(false);
            } else {
                composer.a0(1666853325);
                composer.p(false);
                alphaCurrentSlot = transition.c();
            }
            boolean alphaVisibleNow = (Boolean) alphaCurrentSlot;
            composer.a0(1534741336);
            // Alpha ignores the animator flag. A hidden state is 0 and a visible one is 1, so the
            // menu still fades in and out when other animations are off.
            float alphaFromValue = alphaVisibleNow ? 1.0F : 0.0F;
            composer.p(false);
            Float alphaFrom = alphaFromValue;
            boolean alphaTargetChanged = composer.f(transition);
            Object alphaTargetSlot = composer.O();
            if (alphaTargetChanged || alphaTargetSlot == empty) {
                alphaTargetSlot = t0.b_2.p(new IndexMapBuilder(4, transition));
                composer.k0(alphaTargetSlot);
            }
            boolean alphaVisibleTarget = (Boolean) ((t0.l2_2) alphaTargetSlot).getValue();
            composer.a0(1534741336);
            float alphaToValue = alphaVisibleTarget ? 1.0F : 0.0F;
            composer.p(false);
            Float alphaTo = alphaToValue;
            boolean alphaSegmentChanged = composer.f(transition);
            Object alphaSegmentSlot = composer.O();
            if (alphaSegmentChanged || alphaSegmentSlot == empty) {
                alphaSegmentSlot = t0.b_2.p(new IndexMapBuilder(5, transition));
                composer.k0(alphaSegmentSlot);
            }
            n.f1_2 alphaAnimation = n.j1_2.c(transition, alphaFrom, alphaTo, (n.x_2) alphaSpec.e(((t0.l2_2) alphaSegmentSlot).getValue(), composer, noFlags), floatConverter, composer, 196608);
            AnimationSpecFactory elevationSpec = new AnimationSpecFactory(2, animationsEnabled);
            n.l1_2 dpConverter = n.c_2.l;
            Object elevationCurrentSlot;
            if (!transition.g()) {
                composer.a0(1666599280);
                boolean transitionChanged = composer.f(transition);
                elevationCurrentSlot = composer.O();
                if (transitionChanged || elevationCurrentSlot == empty) {
                    d1.g_2 snapshot = a4.d_2.h();
                    q5.c_2 readObserver = snapshot != null ? snapshot.e() : noObserver;
                    d1.g_2 previous = a4.d_2.l(snapshot);
                    try {
                        elevationCurrentSlot = transition.c();
                    } finally {
                        a4.d_2.u(snapshot, previous, readObserver);
                    }
                    composer.k0(elevationCurrentSlot);
                }
                composer.p(false);
            } else {
                composer.a0(1666853325);
                composer.p(false);
                elevationCurrentSlot = transition.c();
            }
            boolean elevationVisibleNow = (Boolean) elevationCurrentSlot;
            composer.a0(1670581045);
            // Elevation is 6 for a hidden state with animators enabled and 0 otherwise. It is
            // wrapped in c3.f_2 and animated with the n.c_2.l converter, unlike the float
            // converter used for scale and alpha.
            float elevationFromValue = !elevationVisibleNow && animationsEnabled ? (float) 6 : 0;
            composer.p(false);
            c3.f_2 elevationFrom = new c3.f_2(elevationFromValue);
            boolean elevationTargetChanged = composer.f(transition);
            Object elevationTargetSlot = composer.O();
            if (elevationTargetChanged || elevationTargetSlot == empty) {
                elevationTargetSlot = t0.b_2.p(new IndexMapBuilder(0, transition));
                composer.k0(elevationTargetSlot);
            }
            boolean elevationVisibleTarget = (Boolean) ((t0.l2_2) elevationTargetSlot).getValue();
            composer.a0(1670581045);
            float elevationToValue = !elevationVisibleTarget && animationsEnabled ? (float) 6 : 0;
            composer.p(false);
            c3.f_2 elevationTo = new c3.f_2(elevationToValue);
            boolean elevationSegmentChanged = composer.f(transition);
            Object elevationSegmentSlot = composer.O();
            if (elevationSegmentChanged || elevationSegmentSlot == empty) {
                elevationSegmentSlot = t0.b_2.p(new IndexMapBuilder(1, transition));
                composer.k0(elevationSegmentSlot);
            }
            n.f1_2 elevationAnimation = n.j1_2.c(transition, elevationFrom, elevationTo, (n.x_2) elevationSpec.e(((t0.l2_2) elevationSegmentSlot).getValue(), composer, noFlags), dpConverter, composer, 196608);
            Object originSlot = composer.O();
            if (originSlot == empty) {
                // The origin state starts from m1.m0_2.h(1.0F, 0.0F). The oa policy receives this
                // state and the lambda given to MenuItemActions reads it, so a value written by
                // the policy reaches the graphics layer.
                long topRight = m1.m0_2.h(1.0F, 0.0F);
                originSlot = t0.b_2.u(new m1.t0_2(topRight));
                composer.k0(originSlot);
            }
            t0.w0_2 transformOrigin = (t0.w0_2) originSlot;
            WeakHashMap insetsCache = v.k1_2.v_3;
            v.g1_2 systemBars = v.h0_2.e(composer).k;
            FillElement fillMax = androidx.compose.foundation.layout.d_2.c;
            Object dismissSlot = composer.O();
            if (dismissSlot == empty) {
                dismissSlot = new PointerInputHandler(0, controller);
                composer.k0(dismissSlot);
            }
            // This node is emitted before the menu node. It has no children, fills with
            // FillElement, and routes pointer input keyed on controller to the ma(0, controller)
            // handler, which is built once.
            v.l_2.a(z1.a0_2.b(fillMax, controller, (PointerInputEventHandler) dismissSlot), composer, 0);
            // The oa policy is rebuilt when the system-bar insets object or spec changes, or when
            // anchorPosition's group holds 2048.
            boolean policyChanged = composer.f(systemBars) | composer.h(spec) | (flags & 0x1c00) == 2048;
            Object policySlot = composer.O();
            if (policyChanged || policySlot == empty) {
                ChartLabelLayout menuPolicy = new ChartLabelLayout(systemBars, spec, anchorPosition, transformOrigin);
                composer.k0(menuPolicy);
                policySlot = menuPolicy;
            }
            d2.q0_2 measure = (d2.q0_2) policySlot;
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 content = f1.a_2.c(fillMax, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(measure, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                a1.c_2.s(hashCode, composer, hashCode, setHash);
            }
            t0.b_2.B(content, f2.k_2.d, composer);
            boolean scaleChanged = composer.f(scaleAnimation);
            Object scaleSlot = composer.O();
            if (scaleChanged || scaleSlot == empty) {
                // Each ca lambda is rebuilt only when its own n.f1_2 changes. MenuItemActions keys
                // its layer on these lambdas, so stable ones avoid rebuilding that layer.
                scaleSlot = new TransitionValueReader(scaleAnimation, 0);
                composer.k0(scaleSlot);
            }
            q5.a_2 scale = (q5.a_2) scaleSlot;
            boolean alphaChanged = composer.f(alphaAnimation);
            Object alphaSlot = composer.O();
            if (alphaChanged || alphaSlot == empty) {
                alphaSlot = new TransitionValueReader(alphaAnimation, 1);
                composer.k0(alphaSlot);
            }
            q5.a_2 alpha = (q5.a_2) alphaSlot;
            boolean elevationChanged = composer.f(elevationAnimation);
            Object elevationSlot = composer.O();
            if (elevationChanged || elevationSlot == empty) {
                elevationSlot = new TransitionValueReader(elevationAnimation, 2);
                composer.k0(elevationSlot);
            }
            q5.a_2 elevation = (q5.a_2) elevationSlot;
            Object originReaderSlot = composer.O();
            if (originReaderSlot == empty) {
                originReaderSlot = new FlagToggleTask(transformOrigin, 27);
                composer.k0(originReaderSlot);
            }
            // flags >> 3 & 0xe moves spec's group into the first group: 32 >> 3 is 4. 0x180030
            // fills the controller and transformOrigin groups of MenuItemActions.
            MenuItemActions(spec, controller, transition, scale, alpha, elevation, (q5.a_2) originReaderSlot, composer, flags >> 3 & 0xe | 0x180030);
            composer.p(true);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ActionLambda(controller, spec, visibleState, anchorPosition, changed);
        }
    }

    /**
     * The menu card itself. An ActionLambda6 graphics block built from the four lambdas is applied first.
     * GlassKt.glass with CardSize.Large follows, clipped to AppShapes.menu, then semantics from
     * LambdaDispatcher(3, spec), optional scrolling when spec.scrollable is set, and vertical
     * padding 6. Inside a column it provides the transition through LocalIconTint and composes
     * ComposeSlotLambda(6, holder, spec). That gives nested ConfigHolder rows both their fade
     * source and a shared index counter.
     */
    public static final void MenuItemActions(FloatingPanelSpec spec, RequestController controller, n.g1_2 transition, q5.a_2 scale, q5.a_2 alpha, q5.a_2 elevation, q5.a_2 transformOrigin, t0.r_2 composer,
            int changed) {
        composer.b0(1814356310);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.h(spec) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.f(controller) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.f(transition) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.h(scale) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            flags |= composer.h(alpha) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            flags |= composer.h(elevation) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            flags |= composer.h(transformOrigin) ? 1048576 : 524288;
        }
        if (composer.R(flags & 1, (0x92493 & flags) != 599186)) {
            c0.d_2 menuShape = AppShapes.menu;
            // The ConfigHolder is rebuilt only when controller's group holds 32. A new controller
            // therefore also means a new holder, with its own index counter.
            int controllerChanged = (flags & 0x70) == 32 ? 1 : 0;
            Object holderSlot = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (controllerChanged != 0 || holderSlot == empty) {
                holderSlot = new ConfigHolder(controller);
                composer.k0(holderSlot);
            }
            ConfigHolder holder = (ConfigHolder) holderSlot;
            // The ActionLambda6 block is rebuilt when any of its four lambdas change: transformOrigin at
            // 1048576, scale at 2048, alpha at 16384 or elevation at 131072.
            int layerChanged = ((flags & 0x380000) == 1048576 ? 1 : 0) | (((flags & 0x1c00) == 2048 ? 1 : 0)
                    | ((0xe000 & flags) == 16384 ? 1 : 0) | ((0x70000 & flags) == 131072 ? 1 : 0));
            Object layerSlot = composer.O();
            if (layerChanged != 0 || layerSlot == empty) {
                ActionLambda6 layer = new ActionLambda6(scale, alpha, elevation, transformOrigin, 2);
                composer.k0(layer);
                layerSlot = layer;
            }
            q5.c_2 graphicsLayer = (q5.c_2) layerSlot;
            // scrollable begins as f1.o_2.a and is the base of the glass chain. It is reassigned
            // only after the card is built, so the scroll modifier is attached after the semantics
            // and not inside the glass.
            f1.r_2 scrollable = f1.o_2.a;
            f1.r_2 card = t5.a_2.j(GlassKt.glass(androidx.compose.ui.graphics.a_2.a(scrollable, graphicsLayer), menuShape, CardSize.Large, 0L, null, 0L, composer, 384,
                    28), menuShape);
            boolean specChanged = composer.h(spec);
            Object semanticsSlot = composer.O();
            if (specChanged || semanticsSlot == empty) {
                semanticsSlot = new LambdaDispatcher(3, spec);
                composer.k0(semanticsSlot);
            }
            f1.r_2 semantic = n2.n_2.a(card, false, (q5.c_2) semanticsSlot);
            if (spec.scrollable) {
                composer.a0(-160284197);
                scrollable = t6.l_2.R(scrollable, t6.l_2.O(composer), true);
            } else {
                composer.a0(-160282850);
            }
            composer.p(false);
            f1.r_2 padded = androidx.compose.foundation.layout.a_2.n(semantic.d(scrollable), 0.0F, 6, 1);
            v.s_2 column = v.r_2.a(v.h_2.c, f1.c_2.p, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 content = f1.a_2.c(padded, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(column, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                a1.c_2.s(hashCode, composer, hashCode, setHash);
            }
            t0.b_2.B(content, f2.k_2.d, composer);
            // LocalIconTint receives the transition, which is what transitionAlphaModifier reads.
            // Rows composed outside this provider get null and draw nothing.
            t0.b_2.a(UiComponentsKt.LocalIconTint.a(transition), b1.j_2.d(2014897120, new ComposeSlotLambda(6, holder, spec), composer), composer, 56);
            composer.p(true);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new MenuItemActionsRestart(spec, controller, transition, scale, alpha, elevation, transformOrigin, changed);
        }
    }

    /**
     * A 48-tall, full-width clickable menu row faded through transitionAlphaModifier. It has an
     * optional 22-sized icon, a weighted column with the text and an optional subtitle, an
     * optional badge and a trailing indicator. highlighted switches the text and icon to
     * palette.danger. The click goes through a q0_2 built from holder, onClick and closeOnClick.
     * Bits in changed1 select defaults: icon null, subtitle null, indicator None, badgeCount 0,
     * highlighted false, enabled true and closeOnClick true.
     */
    public static final void SelectableItemRow(ConfigHolder holder, String text, q5.a_2 onClick, t1.f_2 icon, String subtitle, TrailingIndicator indicator, int badgeCount, boolean highlighted, boolean enabled,
            boolean closeOnClick, t0.r_2 composer, int changed, int changed1) {
        r5.k_2.f(holder, "<this>");
        r5.k_2.f(text, "text");
        r5.k_2.f(onClick, "onClick");
        composer.b0(637865254);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.h(holder) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.f(text) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.h(onClick) ? 256 : 128;
        }
        int mask4 = changed1 & 4;
        t1.f_2 resolvedIcon;
        if (mask4 != 0) {
            flags |= 0xc00;
            resolvedIcon = icon;
        } else if ((changed & 0xc00) == 0) {
            resolvedIcon = icon;
            flags |= composer.f(icon) ? 2048 : 1024;
        } else {
            resolvedIcon = icon;
        }
        int mask8 = changed1 & 8;
        String resolvedSubtitle;
        if (mask8 != 0) {
            flags |= 0x6000;
            resolvedSubtitle = subtitle;
        } else if ((changed & 0x6000) == 0) {
            resolvedSubtitle = subtitle;
            flags |= composer.f(subtitle) ? 16384 : 8192;
        } else {
            resolvedSubtitle = subtitle;
        }
        int mask10 = changed1 & 0x10;
        // A defaulted indicator fills group 0x30000 with 196608. Otherwise the ordinal, or -1 for
        // null, is checked only when the group is empty.
        int indicatorBits = 196608;
        if (mask10 == 0) {
            if ((0x30000 & changed) == 0) {
                indicatorBits = composer.d(indicator == null ? -1 : indicator.ordinal()) ? 131072 : 65536;
                flags |= indicatorBits;
            }
        } else {
            flags |= indicatorBits;
        }
        int mask20 = changed1 & 0x20;
        if (mask20 != 0) {
            flags |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            flags |= composer.d(badgeCount) ? 1048576 : 524288;
        }
        int mask40 = changed1 & 0x40;
        if (mask40 != 0) {
            flags |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            flags |= composer.g(highlighted) ? 8388608 : 4194304;
        }
        int mask80 = changed1 & 0x80;
        if (mask80 != 0) {
            flags |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            flags |= composer.g(enabled) ? 67108864 : 33554432;
        }
        int mask100 = changed1 & 0x100;
        if (mask100 != 0) {
            flags |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            flags |= composer.g(closeOnClick) ? 536870912 : 268435456;
        }
        t0.o1_2 scope;
        SelectableItemRowRestart restart;
        TrailingIndicator resolvedIndicator;
        boolean resolvedHighlighted;
        if (composer.R(flags & 1, (flags & 0x12492493) != 306783378)) {
            if (mask4 != 0) {
                resolvedIcon = null;
            }
            if (mask8 != 0) {
                resolvedSubtitle = null;
            }
            if (mask10 != 0) {
                resolvedIndicator = TrailingIndicator.None;
                // resolvedHighlighted is first set to false on both paths and then overwritten
                // with the argument when bit 0x40 of changed1 is clear. A defaulted highlighted
                // therefore ends as false.
                resolvedHighlighted = false;
            } else {
                resolvedHighlighted = false;
                resolvedIndicator = indicator;
            }
            if (mask20 != 0) {
                badgeCount = 0;
            }
            if (mask40 == 0) {
                resolvedHighlighted = highlighted;
            }
            if (mask80 != 0) {
                enabled = true;
            }
            if (mask100 != 0) {
                closeOnClick = true;
            }
            PairingNavigator palette = (PairingNavigator) composer.j(AppThemeKt.localSpacing);
            f1.r_2 alphaModifier = transitionAlphaModifier(holder, composer);
            // A null fade stores a SelectableItemRowRestart with case 0 holding the resolved values and returns,
            // matching the case-1 object stored at the end.
            if (alphaModifier == null) {
                scope = composer.t();
                if (scope != null) {
                    restart = new SelectableItemRowRestart(holder, text, onClick, resolvedIcon, resolvedSubtitle, resolvedIndicator, badgeCount, resolvedHighlighted, enabled, closeOnClick, changed, changed1, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            Object slot = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            t.k_2 interactionSource = (t.k_2) (slot == empty ? a1.c_2.r(composer) : slot);
            t0.l2_2 pressed = a.a_2.r(interactionSource, composer, 6);
            long textColor;
            if (resolvedHighlighted) {
                textColor = palette.danger;
            } else {
                textColor = palette.textPrimary;
            }
            f1.o_2 base = f1.o_2.a;
            f1.r_2 sized = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.b(base, 1.0F),
                    48, 0.0F, 2).d(alphaModifier);
            long rowBackground;
            if ((Boolean) pressed.getValue()) {
                rowBackground = palette.pressedBackground;
            } else {
                rowBackground = m1.u_2.f;
            }
            f1.r_2 background = androidx.compose.foundation.a_2.b(sized, rowBackground, m1.m0_2.a);
            n2.i_2 role = new n2.i_2(0);
            // The click object is rebuilt when closeOnClick's group holds 536870912, when
            // h(holder) reports a change, or when onClick's group holds 256.
            boolean clickChanged = (0x70000000 & flags) == 536870912 | composer.h(holder) | (flags & 0x380) == 256;
            Object clickSlot = composer.O();
            if (clickChanged || clickSlot == empty) {
                clickSlot = new DeferredAction(4, holder, onClick, closeOnClick);
                composer.k0(clickSlot);
            }
            f1.r_2 clickable = androidx.compose.foundation.a_2.c(background, interactionSource, null, enabled, role, (q5.a_2) clickSlot, 8);
            float horizontalPadding = 18;
            f1.r_2 padded = androidx.compose.foundation.layout.a_2.m(clickable, horizontalPadding, 8);
            f1.i_2 centerAlign = f1.c_2.n;
            v.c1_2 measurePolicy = v.b1_2.a(v.h_2.g(12), centerAlign, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 content = f1.a_2.c(padded, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            f2.i_2 setMeasurePolicy = f2.k_2.f;
            t0.b_2.B(measurePolicy, setMeasurePolicy, composer);
            f2.i_2 setLocals = f2.k_2.e;
            t0.b_2.B(locals, setLocals, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                a1.c_2.s(hashCode, composer, hashCode, setHash);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(content, setModifier, composer);
            if (resolvedIcon != null) {
                composer.a0(-1467504271);
                long iconColor;
                if (resolvedHighlighted) {
                    iconColor = palette.danger;
                } else {
                    iconColor = palette.textSecondary;
                }
                q0.j0_2.b(resolvedIcon, null, androidx.compose.foundation.layout.d_2.i(base, 22), iconColor, composer, flags >> 9 & 0xe | 0x1b0);
            } else {
                composer.a0(-1509994080);
            }
            composer.p(false);
            if (!(1.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            v.s_2 column = v.r_2.a(v.h_2.c, f1.c_2.p, composer, 0);
            int hashCode1 = Long.hashCode(composer.T);
            t0.j1_2 locals1 = composer.l();
            f1.r_2 weighted = f1.a_2.c(element, composer);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(column, setMeasurePolicy, composer);
            t0.b_2.B(locals1, setLocals, composer);
            if (composer.S || !r5.k_2.b(composer.O(), hashCode1)) {
                a1.c_2.s(hashCode1, composer, hashCode1, setHash);
            }
            t0.b_2.B(weighted, setModifier, composer);
            t0.m2_2 typographyLocal = q0.p3_2.a;
            q2.n0_2 textStyle = ((q0.o3_2) composer.j(typographyLocal)).m;
            // The text alpha is 1.0 when enabled and 0.45 when disabled. It is applied to danger
            // or textPrimary, whichever highlighted selected.
            q0.l3_2.b(text, null, m1.u_2.b(enabled ? 1.0F : 0.45F, textColor), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer,
                    flags >> 3 & 0xe, 0, 131066);
            if (resolvedSubtitle != null) {
                composer.a0(1036514381);
                q2.n0_2 subtitleStyle = ((q0.o3_2) composer.j(typographyLocal)).l;
                q0.l3_2.b(resolvedSubtitle, null, palette.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, flags >> 12 & 0xe, 0,
                        131066);
            } else {
                composer.a0(993720214);
            }
            composer.p(false);
            composer.p(true);
            // Badges appear only for a count above 0. The 20-sized circle in palette.danger is
            // padded 6 and shows String.valueOf(badgeCount) in typography o with colour m1.u_2.c.
            if (badgeCount > 0) {
                composer.a0(-1467087042);
                float badgeSize = 20;
                f1.r_2 badge = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.n(androidx.compose.foundation.layout.d_2.f(base,
                        badgeSize, 0.0F, 2), badgeSize, 0.0F, 2), palette.danger, c0.e_2.a), 6, 0.0F, 2);
                d2.q0_2 measure = v.l_2.d(f1.c_2.h, false);
                int hashCode2 = Long.hashCode(composer.T);
                t0.j1_2 locals2 = composer.l();
                f1.r_2 badgeContent = f1.a_2.c(badge, composer);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                t0.b_2.B(measure, setMeasurePolicy, composer);
                t0.b_2.B(locals2, setLocals, composer);
                if (composer.S || !r5.k_2.b(composer.O(), hashCode2)) {
                    a1.c_2.s(hashCode2, composer, hashCode2, setHash);
                }
                t0.b_2.B(badgeContent, setModifier, composer);
                String badgeText = String.valueOf(badgeCount);
                q2.n0_2 badgeStyle = ((q0.o3_2) composer.j(typographyLocal)).o;
                q0.l3_2.b(badgeText, null, m1.u_2.c, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, badgeStyle, composer, 384, 0, 131066);
                composer.p(true);
            } else {
                composer.a0(-1509994080);
            }
            composer.p(false);
            // Ordinal 0 draws nothing. Ordinal 1 draws the chevron and ordinal 2 the check icon
            // with a fixed description, both sized by horizontalPadding's 18. Any other ordinal
            // throws b6.q_2.
            int ordinal = resolvedIndicator.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        composer.a0(506873565);
                        composer.p(false);
                        throw new b6.q_2();
                    }
                    composer.a0(-1466599877);
                    t1.f_2 check = (t1.f_2) ServiceRegistry.check.getValue();
                    long accent = palette.accent;
                    q0.j0_2.b(check, "\u5df2\u9009", androidx.compose.foundation.layout.d_2.i(base, horizontalPadding), accent, composer, 432);
                    composer.p(false);
                } else {
                    composer.a0(-1466742539);
                    t1.f_2 chevron = ServiceRegistry.chevron();
                    long chevronColor = palette.textSecondary;
                    q0.j0_2.b(chevron, null, androidx.compose.foundation.layout.d_2.i(base, horizontalPadding), chevronColor, composer, 432);
                    composer.p(false);
                }
            } else {
                composer.a0(506883878);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.U();
            resolvedIndicator = indicator;
            resolvedHighlighted = highlighted;
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        restart = new SelectableItemRowRestart(holder, text, onClick, resolvedIcon, resolvedSubtitle, resolvedIndicator, badgeCount, resolvedHighlighted, enabled, closeOnClick, changed, changed1, 1);
        scope.d = restart;
    }

    /**
     * A rounded search box inside a menu, faded through transitionAlphaModifier. It shows a
     * 16-sized search icon, an 8 spacer, and a weighted box with the placeholder text and the
     * d0.n_2.a field in the same place. The placeholder is drawn only while value is empty, and
     * the field uses a cursor brush in palette.accent with d0.x0_2(0, 3, 119) options.
     */
    public static final void SearchField(ConfigHolder holder, String value, q5.c_2 onValueChange, t0.r_2 composer, int changed) {
        r5.k_2.f(holder, "<this>");
        r5.k_2.f(value, "value");
        r5.k_2.f(onValueChange, "onValueChange");
        composer.b0(-792322777);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.h(holder) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.f(value) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.h(onValueChange) ? 256 : 128;
        }
        // The fixed placeholder string fills group 0xc00 through f() even though it is not a
        // parameter. hintChanged later tests that group for 2048.
        int dirty = (changed & 0xc00) == 0 ? flags | (composer.f("\u641c\u7d22\u9879\u76ee\u540d\u79f0\u6216\u8def\u5f84") ? 2048 : 1024)
                : flags;
        t0.o1_2 scope;
        SearchFieldRestart restart;
        if (composer.R(dirty & 1, (dirty & 0x493) != 1170)) {
            PairingNavigator palette = (PairingNavigator) composer.j(AppThemeKt.localSpacing);
            f1.r_2 alphaModifier = transitionAlphaModifier(holder, composer);
            if (alphaModifier == null) {
                scope = composer.t();
                if (scope != null) {
                    restart = new SearchFieldRestart(holder, value, onValueChange, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            f1.o_2 base = f1.o_2.a;
            f1.r_2 filled = androidx.compose.foundation.layout.d_2.b(base, 1.0F).d(alphaModifier);
            float horizontalPadding = 12;
            // Order matters: padding 12 and 4 comes first, then a minimum height of 44, a circle
            // clip, the inputBackground fill and an inner padding of 12. The outer padding
            // therefore lies outside the filled shape.
            f1.r_2 box = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.a_2.b(t5.a_2.j(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.a_2.m(filled,
                    horizontalPadding, 4), 44, 0.0F, 2), c0.e_2.a), palette.inputBackground, m1.m0_2.a), horizontalPadding, 0.0F, 2);
            f1.i_2 centerAlign = f1.c_2.n;
            v.c1_2 measurePolicy = v.b1_2.a(v.h_2.a, centerAlign, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 content = f1.a_2.c(box, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            f2.i_2 setMeasurePolicy = f2.k_2.f;
            t0.b_2.B(measurePolicy, setMeasurePolicy, composer);
            f2.i_2 setLocals = f2.k_2.e;
            t0.b_2.B(locals, setLocals, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                a1.c_2.s(hashCode, composer, hashCode, setHash);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(content, setModifier, composer);
            t1.f_2 searchIcon = (t1.f_2) ServiceRegistry.search.getValue();
            long iconColor = palette.textSecondary;
            q0.j0_2.b(searchIcon, null, androidx.compose.foundation.layout.d_2.i(base, 18), iconColor, composer, 432);
            v.b_2.d(androidx.compose.foundation.layout.d_2.m(base, 8), composer);
            if (!(1.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            // The weighted box uses f1.c_2.g. The placeholder and the field are both its children,
            // so the field is laid over the placeholder.
            d2.q0_2 measure = v.l_2.d(f1.c_2.g, false);
            int hashCode1 = Long.hashCode(composer.T);
            t0.j1_2 locals1 = composer.l();
            f1.r_2 weighted = f1.a_2.c(element, composer);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(measure, setMeasurePolicy, composer);
            t0.b_2.B(locals1, setLocals, composer);
            if (composer.S || !r5.k_2.b(composer.O(), hashCode1)) {
                a1.c_2.s(hashCode1, composer, hashCode1, setHash);
            }
            t0.b_2.B(weighted, setModifier, composer);
            if (value.length() == 0) {
                composer.a0(933532872);
                q2.n0_2 hintStyle = ((q0.o3_2) composer.j(q0.p3_2.a)).k;
                q0.l3_2.b("\u641c\u7d22\u9879\u76ee\u540d\u79f0\u6216\u8def\u5f84", null, palette.textSecondary, 0L, null, null, 0L,
                        null, 0L, 0, false, 1, 0, hintStyle, composer, dirty >> 9 & 0xe, 24576, 114682);
            } else {
                composer.a0(883808965);
            }
            composer.p(false);
            f1.r_2 fieldFilled = androidx.compose.foundation.layout.d_2.b(base, 1.0F);
            int hintChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object semanticsSlot = composer.O();
            if (hintChanged != 0 || semanticsSlot == t0.n_2.a) {
                semanticsSlot = new SemanticsConfigurer(12);
                composer.k0(semanticsSlot);
            }
            f1.r_2 field = n2.n_2.a(fieldFilled, false, (q5.c_2) semanticsSlot);
            q2.n0_2 textStyle = q2.n0_2.a(((q0.o3_2) composer.j(q0.p3_2.a)).k, palette.textPrimary, 0L, null, null, 0L, 0L, null, 16777214);
            m1.s0_2 cursorBrush = new m1.s0_2(palette.accent);
            d0.x0_2 keyboardOptions = new d0.x0_2(0, 3, 119);
            int shifted = dirty >> 3;
            // shifted & 0xe and shifted & 0x70 move value and onValueChange down one group: 32 >>
            // 3 is 4, and 256 >> 3 is 32. 0x6180000 fills groups for the constant arguments.
            d0.n_2.a(value, onValueChange, field, false, textStyle, keyboardOptions, null, true, 0, 0, null, null, null, cursorBrush, null, composer,
                    shifted & 0xe | 0x6180000 | shifted & 0x70, 0, 48792);
            composer.p(true);
            composer.p(true);
        } else {
            composer.U();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        restart = new SearchFieldRestart(holder, value, onValueChange, changed, 1);
        scope.d = restart;
    }

    /**
     * A row of options inside a menu, faded through transitionAlphaModifier and padded 12 and 6,
     * composed by s9. Chips use a fixed dark value when palette.isDark is set and m1.u_2.c
     * otherwise. A q2.l0_2 text measurer is kept for s9 and rebuilt when the font resolver,
     * density or layout direction changes. selected, checkable, holder and onSelect are passed to
     * s9 unchanged.
     */
    public static final void OptionList(ConfigHolder holder, List options, String selected, boolean checkable, q5.c_2 onSelect, t0.r_2 composer, int changed) {
        r5.k_2.f(holder, "<this>");
        r5.k_2.f(onSelect, "onSelect");
        composer.b0(-1760738040);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.h(holder) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.h(options) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            flags |= composer.f(selected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            flags |= composer.g(checkable) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            flags |= composer.h(onSelect) ? 16384 : 8192;
        }
        t0.o1_2 scope;
        DeferredInvoker restart;
        if (composer.R(flags & 1, (flags & 0x2493) != 9362)) {
            PairingNavigator palette = (PairingNavigator) composer.j(AppThemeKt.localSpacing);
            f1.r_2 alphaModifier = transitionAlphaModifier(holder, composer);
            // A null fade stores an DeferredInvoker with case 0 and returns, as in the other ConfigHolder rows.
            if (alphaModifier == null) {
                scope = composer.t();
                if (scope != null) {
                    restart = new DeferredInvoker(holder, options, selected, checkable, onSelect, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            long chipColor = palette.isDark ? m1.m0_2.d(4282006076L) : m1.u_2.c;
            q2.n0_2 textStyle = ((q0.o3_2) composer.j(q0.p3_2.a)).m;
            u2.d_2 fontResolver = (u2.d_2) composer.j(g2.q1_2.k);
            t0.m2_2 densityLocal = g2.q1_2.h;
            c3.c_2 density = (c3.c_2) composer.j(densityLocal);
            c3.m_2 layoutDirection = (c3.m_2) composer.j(g2.q1_2.n);
            boolean measurerChanged = composer.f(fontResolver) | composer.f(density) | composer.d(layoutDirection.ordinal()) | composer.d(8);
            Object measurerSlot = composer.O();
            if (measurerChanged || measurerSlot == t0.n_2.a) {
                measurerSlot = new q2.l0_2(fontResolver, density, layoutDirection);
                composer.k0(measurerSlot);
            }
            q2.l0_2 textMeasurer = (q2.l0_2) measurerSlot;
            // The density is read a second time here for s9, separately from the one used as a
            // measurer key.
            c3.c_2 density1 = (c3.c_2) composer.j(densityLocal);
            v.b_2.a(androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0F)
                    .d(alphaModifier), 12, 6), null, b1.j_2.d(-401599246, new SelectionRowContent(options, (AppColors) palette, density1, textMeasurer, textStyle, selected, chipColor, checkable, holder, onSelect), composer),
                    composer, 3072, 6);
        } else {
            composer.U();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        restart = new DeferredInvoker(holder, options, selected, checkable, onSelect, changed, 1);
        scope.d = restart;
    }

    /**
     * A full-width status strip at least 44 high. kind picks the background, foreground and icon:
     * ordinal 0 uses successContainer with the alert icon, 1 uses dangerContainer and danger with
     * alert, and 2 uses surfaceMuted and textSecondary with info; any other ordinal throws b6.q_2.
     * The text takes the remaining width. A non-null action label adds a LabelButton in
     * ButtonStyle.Text at height 36. A defaulted onAction becomes a DefaultValueFactory(20) built
     * once.
     */
    public static final void StatusLabel(String text, StatusKind kind, f1.r_2 modifier, String actionLabel, boolean actionEnabled, q5.a_2 onAction, t0.r_2 composer, int changed, int changed1) {
        r5.k_2.f(text, "text");
        composer.b0(2080398542);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.f(text) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        int mask4 = changed1 & 4;
        int dirty;
        f1.r_2 resolvedModifier;
        if (mask4 != 0) {
            dirty = flags | 0x180;
            resolvedModifier = modifier;
        } else {
            resolvedModifier = modifier;
            dirty = flags | (composer.f(modifier) ? 256 : 128);
        }
        int mask8 = changed1 & 8;
        String resolvedActionLabel;
        if (mask8 != 0) {
            dirty |= 0xc00;
            resolvedActionLabel = actionLabel;
        } else if ((changed & 0xc00) == 0) {
            resolvedActionLabel = actionLabel;
            dirty |= composer.f(actionLabel) ? 2048 : 1024;
        } else {
            resolvedActionLabel = actionLabel;
        }
        int mask10 = changed1 & 0x10;
        int dirty2;
        if (mask10 != 0) {
            dirty2 = dirty | 0x6000;
        } else {
            dirty2 = dirty | (composer.g(actionEnabled) ? 16384 : 8192);
        }
        int mask20 = changed1 & 0x20;
        int dirty3;
        q5.a_2 resolvedAction;
        if (mask20 != 0) {
            dirty3 = dirty2 | 0x30000;
            resolvedAction = onAction;
        } else {
            resolvedAction = onAction;
            dirty3 = dirty2 | (composer.h(onAction) ? 131072 : 65536);
        }
        if (composer.R(dirty3 & 1, (dirty3 & 0x12493) != 74898)) {
            f1.o_2 base = f1.o_2.a;
            if (mask4 != 0) {
                resolvedModifier = base;
            }
            if (mask8 != 0) {
                resolvedActionLabel = null;
            }
            if (mask10 != 0) {
                actionEnabled = true;
            }
            if (mask20 != 0) {
                // The default action is created only while the slot is empty and reused after
                // that, so the LabelButton receives a stable lambda.
                Object actionSlot = composer.O();
                if (actionSlot == t0.n_2.a) {
                    actionSlot = new DefaultValueFactory(20);
                    composer.k0(actionSlot);
                }
                resolvedAction = (q5.a_2) actionSlot;
            }
            PairingNavigator palette = (PairingNavigator) composer.j(AppThemeKt.localSpacing);
            int ordinal = kind.ordinal();
            c5.m_2 appearance;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new b6.q_2();
                    }
                    long background = palette.surfaceMuted;
                    m1.u_2 backgroundColor = new m1.u_2(background);
                    long foreground = palette.textSecondary;
                    m1.u_2 foregroundColor = new m1.u_2(foreground);
                    t1.f_2 statusIcon = (t1.f_2) ServiceRegistry.info.getValue();
                    appearance = new c5.m_2(backgroundColor, foregroundColor, statusIcon);
                } else {
                    long background = palette.dangerContainer;
                    m1.u_2 backgroundColor = new m1.u_2(background);
                    long foreground = palette.danger;
                    m1.u_2 foregroundColor = new m1.u_2(foreground);
                    t1.f_2 statusIcon = (t1.f_2) ServiceRegistry.alert.getValue();
                    appearance = new c5.m_2(backgroundColor, foregroundColor, statusIcon);
                }
            } else {
                long background = palette.successContainer;
                m1.u_2 backgroundColor = new m1.u_2(background);
                long foreground = palette.onSuccessContainer;
                m1.u_2 foregroundColor = new m1.u_2(foreground);
                t1.f_2 statusIcon = (t1.f_2) ServiceRegistry.alert.getValue();
                appearance = new c5.m_2(backgroundColor, foregroundColor, statusIcon);
            }
            // appearance is a c5.m_2 triple whose d, e and f fields are read back as background,
            // foreground and icon.
            long backgroundValue = ((m1.u_2) appearance.d).a;
            long foregroundValue = ((m1.u_2) appearance.e).a;
            t1.f_2 appearanceIcon = (t1.f_2) appearance.f;
            f1.r_2 sized = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.b(resolvedModifier,
                    1.0F), backgroundValue, m1.m0_2.a), 44, 0.0F, 2);
            float iconSize = 16;
            // iconSize's 16 is also used as the first padding value, and 4 is passed in the third
            // position.
            f1.r_2 padded = androidx.compose.foundation.layout.a_2.p(sized, iconSize, 0.0F, 4, 0.0F, 10);
            f1.i_2 centerAlign = f1.c_2.n;
            v.c1_2 measurePolicy = v.b1_2.a(v.h_2.a, centerAlign, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 content = f1.a_2.c(padded, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(measurePolicy, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                a1.c_2.s(hashCode, composer, hashCode, setHash);
            }
            t0.b_2.B(content, f2.k_2.d, composer);
            q0.j0_2.b(appearanceIcon, null, androidx.compose.foundation.layout.d_2.i(base, iconSize), foregroundValue, composer, 432);
            v.b_2.d(androidx.compose.foundation.layout.d_2.m(base, 10), composer);
            q2.n0_2 textStyle = AppThemeKt.labelStyle((q0.o3_2) composer.j(q0.p3_2.a));
            if (!(1.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            q0.l3_2.b(text, androidx.compose.foundation.layout.a_2.n(new LayoutWeightElement(1.0F, true), 0.0F, 8, 1), foregroundValue,
                    0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, dirty3 & 0xe, 0, 131064);
            if (resolvedActionLabel != null) {
                composer.a0(-1805203588);
                // The masks move arguments into LabelButton's groups. actionLabel goes from 0xc00
                // to the text group (2048 >> 9 is 4) and onAction from 0x30000 to onClick (131072
                // >> 12 is 32); actionEnabled already sits in 0xe000. changed1 164 is 128 + 32 +
                // 4, so modifier, icon and contentDescription take their defaults.
                LabelButton(resolvedActionLabel, resolvedAction, null, ButtonStyle.Text, actionEnabled, null, 36, null, composer,
                        dirty3 >> 9 & 0xe | 0x180c00 | dirty3 >> 12 & 0x70 | dirty3 & 0xe000, 164);
            } else {
                composer.a0(-148102384);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            // The StatusLabelRestart restart object receives the resolved modifier, action label and action, so a
            // defaulted action keeps the same remembered lambda.
            scope.d = new StatusLabelRestart(text, kind, resolvedModifier, resolvedActionLabel, actionEnabled, resolvedAction, changed, changed1);
        }
    }

    /**
     * A bordered choice row at least 56 high. When multiSelect is set,
     * androidx.compose.foundation.selection.a_2.c is given checked, enabled, role n2.i_2(1) and
     * onChange, and the row draws a square 18 mark with a check icon. Otherwise selection.a_2.b
     * uses role n2.i_2(3) with a DismissAction wrapper, and the mark is a circle. checked switches the fill
     * to accentContainer and the border to accent. An AlphaLambda layer built from enabled and checked is
     * applied to the whole row.
     */
    public static final void ToggleSwitchRow(String title, String subtitle, boolean checked, boolean enabled, boolean multiSelect, String semanticsLabel, q5.c_2 onChange,
            t0.r_2 composer, int changed, int changed1) {
        r5.k_2.f(onChange, "onChange");
        composer.b0(-345752294);
        // title, subtitle, checked and enabled always contribute their two-value bits. Only
        // multiSelect has a changed1 default, which is false.
        int flags = changed | (composer.f(title) ? 4 : 2) | (composer.f(subtitle) ? 32 : 16) | (composer.g(checked) ? 256 : 128) | (composer.g(enabled) ? 2048 : 1024);
        int mask10 = changed1 & 0x10;
        int dirty;
        if (mask10 != 0) {
            dirty = flags | 0x6000;
        } else {
            dirty = flags | (composer.g(multiSelect) ? 16384 : 8192);
        }
        int dirty2 = dirty | (composer.f(semanticsLabel) ? 131072 : 65536) | 0x180000 | (composer.h(onChange) ? 8388608 : 4194304);
        if (composer.R(dirty2 & 1, (0x492493 & dirty2) != 4793490)) {
            if (mask10 != 0) {
                multiSelect = false;
            }
            PairingNavigator palette = (PairingNavigator) composer.j(AppThemeKt.localSpacing);
            f1.o_2 base = f1.o_2.a;
            t0.s0_2 empty = t0.n_2.a;
            f1.r_2 selectable;
            if (multiSelect) {
                composer.a0(-1555462735);
                composer.p(false);
                selectable = androidx.compose.foundation.selection.a_2.c(base, checked, enabled, new n2.i_2(1), onChange);
            } else {
                composer.a0(-1555459336);
                n2.i_2 role = new n2.i_2(3);
                // The DismissAction wrapper is rebuilt when onChange's bits equal 8388608 or when the slot
                // is empty.
                int changeChanged = (dirty2 & 0x1c00000) == 8388608 ? 1 : 0;
                Object clickSlot = composer.O();
                if (changeChanged != 0 || clickSlot == empty) {
                    clickSlot = new DismissAction(5, onChange);
                    composer.k0(clickSlot);
                }
                selectable = androidx.compose.foundation.selection.a_2.b(base, checked, enabled, role, (q5.a_2) clickSlot, 8);
                composer.p(false);
            }
            f1.r_2 sized = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.b(base, 1.0F),
                    56, 0.0F, 2);
            c0.d_2 rowShape = AppShapes.toggleRow;
            f1.r_2 clipped = t5.a_2.j(sized, rowShape);
            long rowBackground = checked ? palette.accentContainer : palette.surface;
            m1.l0_2 rectangle = m1.m0_2.a;
            f1.r_2 background = androidx.compose.foundation.a_2.b(clipped, rowBackground, rectangle);
            float borderWidth = 1;
            f1.r_2 bordered = x1.c_2.h(background, borderWidth, checked ? palette.accent : palette.divider, rowShape).d(selectable);
            // The semantics use semanticsLabel and are rebuilt when its group holds 131072. They
            // are applied with true as the second argument.
            int labelChanged = (0x70000 & dirty2) == 131072 ? 1 : 0;
            Object semanticsSlot = composer.O();
            if (labelChanged != 0 || semanticsSlot == empty) {
                semanticsSlot = new MessageActions(semanticsLabel, 3);
                composer.k0(semanticsSlot);
            }
            f1.r_2 semantic = n2.n_2.a(bordered, true, (q5.c_2) semanticsSlot);
            // The AlphaLambda layer is keyed on enabled at 2048 and checked at 256, the two values it
            // captures.
            int layerChanged = ((dirty2 & 0x1c00) == 2048 ? 1 : 0) | ((dirty2 & 0x380) == 256 ? 1 : 0);
            Object layerSlot = composer.O();
            if (layerChanged != 0 || layerSlot == empty) {
                layerSlot = new AlphaLambda(enabled, checked);
                composer.k0(layerSlot);
            }
            f1.r_2 padded = androidx.compose.foundation.layout.a_2.l(androidx.compose.ui.graphics.a_2.a(semantic, (q5.c_2) layerSlot),
                    12);
            v.c1_2 measurePolicy = v.b1_2.a(v.h_2.g(10), f1.c_2.m, composer, 6);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 content = f1.a_2.c(padded, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            f2.i_2 setMeasurePolicy = f2.k_2.f;
            t0.b_2.B(measurePolicy, setMeasurePolicy, composer);
            f2.i_2 setLocals = f2.k_2.e;
            t0.b_2.B(locals, setLocals, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                a1.c_2.s(hashCode, composer, hashCode, setHash);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(content, setModifier, composer);
            boolean isDark = palette.isDark;
            long accent = palette.accent;
            long markBorder;
            if (isDark) {
                markBorder = palette.outline;
            } else {
                // In light themes the mark border is a fixed value; in dark themes it is
                // palette.outline. The check state then overrides it with accent.
                markBorder = m1.m0_2.d(4291415768L);
            }
            if (multiSelect) {
                composer.a0(749138285);
                f1.r_2 markSized = androidx.compose.foundation.layout.d_2.i(androidx.compose.foundation.layout.a_2.p(base,
                        0.0F, 2, 0.0F, 0.0F, 13), 18);
                float cornerRadius = 5;
                // The square mark is clipped and bordered with a corner radius of 5. It is filled
                // with accent when checked and with m1.u_2.f when not.
                f1.r_2 checkbox = x1.c_2.h(androidx.compose.foundation.a_2.b(t5.a_2.j(markSized, c0.e_2.a(cornerRadius)),
                        checked ? accent : m1.u_2.f, rectangle), borderWidth, checked ? accent : markBorder, c0.e_2.a(cornerRadius));
                d2.q0_2 measure = v.l_2.d(f1.c_2.h, false);
                int hashCode1 = Long.hashCode(composer.T);
                t0.j1_2 locals1 = composer.l();
                f1.r_2 checkboxContent = f1.a_2.c(checkbox, composer);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                t0.b_2.B(measure, setMeasurePolicy, composer);
                t0.b_2.B(locals1, setLocals, composer);
                if (composer.S || !r5.k_2.b(composer.O(), hashCode1)) {
                    a1.c_2.s(hashCode1, composer, hashCode1, setHash);
                }
                t0.b_2.B(checkboxContent, setModifier, composer);
                if (checked) {
                    composer.a0(-95856282);
                    t1.f_2 check = (t1.f_2) ServiceRegistry.check.getValue();
                    long checkColor = palette.onAccent;
                    q0.j0_2.b(check, null, androidx.compose.foundation.layout.d_2.i(base, 14), checkColor, composer, 432);
                } else {
                    composer.a0(-124041203);
                }
                composer.p(false);
                composer.p(true);
                composer.p(false);
            } else {
                composer.a0(749609299);
                // Worked example: a checked circle gets a border of 5 in accent, and an unchecked
                // one gets a border of 1 in markBorder.
                v.l_2.a(x1.c_2.h(androidx.compose.foundation.layout.d_2.i(androidx.compose.foundation.layout.a_2.p(base,
                        0.0F, 2, 0.0F, 0.0F, 13), 18), checked ? 5 : borderWidth, checked ? accent : markBorder, c0.e_2.a), composer, 0);
                composer.p(false);
            }
            if (!(1.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            v.s_2 column = v.r_2.a(v.h_2.c, f1.c_2.p, composer, 0);
            int hashCode1 = Long.hashCode(composer.T);
            t0.j1_2 locals1 = composer.l();
            f1.r_2 weighted = f1.a_2.c(element, composer);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(column, setMeasurePolicy, composer);
            t0.b_2.B(locals1, setLocals, composer);
            if (composer.S || !r5.k_2.b(composer.O(), hashCode1)) {
                a1.c_2.s(hashCode1, composer, hashCode1, setHash);
            }
            t0.b_2.B(weighted, setModifier, composer);
            t0.m2_2 typographyLocal = q0.p3_2.a;
            q2.n0_2 titleStyle = ((q0.o3_2) composer.j(typographyLocal)).k;
            q0.l3_2.b(title, null, palette.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, dirty2 & 0xe, 0, 131066);
            if (subtitle != null && !z5.g_2.A(subtitle)) {
                composer.a0(-1483597744);
                q2.n0_2 subtitleStyle = ((q0.o3_2) composer.j(typographyLocal)).l;
                long subtitleColor = palette.textSecondary;
                q0.l3_2.b(subtitle, androidx.compose.foundation.layout.a_2.p(base, 0.0F, 2, 0.0F, 0.0F, 13), subtitleColor, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, dirty2 >> 3 & 0xe | 0x30, 0, 131064);
                composer.p(false);
            } else {
                composer.a0(-1512218494);
                composer.p(false);
            }
            // This extra empty a0/p pair runs on both subtitle paths, after the subtitle's own
            // group has closed.
            composer.a0(-1512218494);
            composer.p(false);
            composer.p(true);
            composer.p(true);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ToggleSwitchRowRestart(title, subtitle, checked, enabled, multiSelect, semanticsLabel, onChange, changed, changed1);
        }
    }

    /**
     * A pill button used alone and inside StatusLabel. The ButtonStyle ordinal picks the colours: 0
     * gives accent and onAccent, 1 secondarySurface and textPrimary, 2 m1.u_2.f and accent, and 3
     * dangerContainer and onDangerContainer; any other ordinal throws b6.q_2. pressScaleModifier
     * at 0.97 is applied first, then the UiStateAction(5, enabled) layer, a circle clip, the
     * background fill and the clickable. Bits in changed1 select defaults: Secondary style,
     * enabled true, no icon, height 44 and no description.
     */
    public static final void LabelButton(String text, q5.a_2 onClick, f1.r_2 modifier, ButtonStyle style, boolean enabled, t1.f_2 icon, float height, String contentDescription,
            t0.r_2 composer, int changed, int changed1) {
        r5.k_2.f(text, "text");
        r5.k_2.f(onClick, "onClick");
        composer.b0(-1850064840);
        int flags;
        if ((changed & 6) == 0) {
            flags = (composer.f(text) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }
        if ((changed & 0x30) == 0) {
            flags |= composer.h(onClick) ? 32 : 16;
        }
        int mask4 = changed1 & 4;
        if (mask4 != 0) {
            flags |= 0x180;
        } else if ((changed & 0x180) == 0) {
            flags |= composer.f(modifier) ? 256 : 128;
        }
        int mask8 = changed1 & 8;
        if (mask8 != 0) {
            flags |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            // The style group checks the ordinal, or -1 for null, so two different ButtonStyle
            // objects with the same ordinal count as unchanged.
            flags |= composer.d(style == null ? -1 : style.ordinal()) ? 2048 : 1024;
        }
        int mask10 = changed1 & 0x10;
        if (mask10 != 0) {
            flags |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            flags |= composer.g(enabled) ? 16384 : 8192;
        }
        int mask20 = changed1 & 0x20;
        t1.f_2 resolvedIcon;
        if (mask20 != 0) {
            flags |= 0x30000;
            resolvedIcon = icon;
        } else {
            resolvedIcon = icon;
            // The icon is checked only when it is not defaulted and its group is empty. The nested
            // test keeps a caller-supplied group untouched.
            if ((changed & 0x30000) == 0) {
                flags |= composer.f(icon) ? 131072 : 65536;
            }
        }
        int mask40 = changed1 & 0x40;
        if (mask40 != 0) {
            flags |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            flags |= composer.c(height) ? 1048576 : 524288;
        }
        int mask80 = changed1 & 0x80;
        if (mask80 != 0) {
            flags |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            flags |= composer.f(contentDescription) ? 8388608 : 4194304;
        }
        String resolvedDescription;
        f1.r_2 resolvedModifier;
        ButtonStyle resolvedStyle;
        if (composer.R(flags & 1, (flags & 0x492493) != 4793490)) {
            f1.r_2 base = f1.o_2.a;
            if (mask4 != 0) {
                resolvedModifier = base;
            } else {
                resolvedModifier = modifier;
            }
            if (mask8 != 0) {
                resolvedStyle = ButtonStyle.Secondary;
            } else {
                resolvedStyle = style;
            }
            if (mask10 != 0) {
                enabled = true;
            }
            if (mask20 != 0) {
                resolvedIcon = null;
            }
            if (mask40 != 0) {
                height = 44;
            }
            if (mask80 != 0) {
                resolvedDescription = null;
            } else {
                resolvedDescription = contentDescription;
            }
            PairingNavigator palette = (PairingNavigator) composer.j(AppThemeKt.localSpacing);
            Object slot = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            t.k_2 interactionSource = (t.k_2) (slot == empty ? a1.c_2.r(composer) : slot);
            int ordinal = resolvedStyle.ordinal();
            c5.g_2 colors;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            throw new b6.q_2();
                        }
                        long background = palette.dangerContainer;
                        m1.u_2 backgroundColor = new m1.u_2(background);
                        long foreground = palette.onDangerContainer;
                        m1.u_2 foregroundColor = new m1.u_2(foreground);
                        colors = new c5.g_2(backgroundColor, foregroundColor);
                    } else {
                        long background = m1.u_2.f;
                        m1.u_2 backgroundColor = new m1.u_2(background);
                        long foreground = palette.accent;
                        m1.u_2 foregroundColor = new m1.u_2(foreground);
                        colors = new c5.g_2(backgroundColor, foregroundColor);
                    }
                } else {
                    long background = palette.secondarySurface;
                    m1.u_2 backgroundColor = new m1.u_2(background);
                    long foreground = palette.textPrimary;
                    m1.u_2 foregroundColor = new m1.u_2(foreground);
                    colors = new c5.g_2(backgroundColor, foregroundColor);
                }
            } else {
                long background = palette.accent;
                m1.u_2 backgroundColor = new m1.u_2(background);
                long foreground = palette.onAccent;
                m1.u_2 foregroundColor = new m1.u_2(foreground);
                colors = new c5.g_2(backgroundColor, foregroundColor);
            }
            long backgroundValue = ((m1.u_2) colors.d).a;
            long foregroundValue = ((m1.u_2) colors.e).a;
            d2.m_2 minimumSize = q0.m0_2.a;
            f1.r_2 pressed = pressScaleModifier(androidx.compose.foundation.layout.d_2.f(resolvedModifier.d(MinimumInteractiveModifier.a), height, 0.0F, 2),
                    interactionSource, 0.97F);
            // The layer object is rebuilt when enabled's group holds 16384, so toggling enabled
            // gives a new UiStateAction.
            int enabledChanged = (flags & 0xe000) == 16384 ? 1 : 0;
            Object layerSlot = composer.O();
            if (enabledChanged != 0 || layerSlot == empty) {
                layerSlot = new UiStateAction(5, enabled);
                composer.k0(layerSlot);
            }
            f1.r_2 clickable = androidx.compose.foundation.a_2.c(androidx.compose.foundation.a_2.b(t5.a_2.j(androidx.compose.ui.graphics.a_2.a(pressed,
                    (q5.c_2) layerSlot), c0.e_2.a), backgroundValue, m1.m0_2.a), interactionSource, null, enabled, new n2.i_2(0), onClick, 8);
            f1.r_2 semantics;
            if (resolvedDescription != null) {
                composer.a0(204183590);
                int descriptionChanged = (flags & 0x1c00000) == 8388608 ? 1 : 0;
                Object semanticsSlot = composer.O();
                if (descriptionChanged != 0 || semanticsSlot == empty) {
                    semanticsSlot = new MessageActions(resolvedDescription, 4);
                    composer.k0(semanticsSlot);
                }
                semantics = n2.n_2.a(base, false, (q5.c_2) semanticsSlot);
                composer.p(false);
            } else {
                composer.a0(204185216);
                composer.p(false);
                semantics = base;
            }
            // ButtonStyle.Text gets padding 10 and every other style gets 16. StatusLabel's
            // text-style action is therefore narrower than a standalone pill.
            f1.r_2 padded = androidx.compose.foundation.layout.a_2.n(clickable.d(semantics), resolvedStyle == ButtonStyle.Text ? 10 : 16, 0.0F, 2);
            f1.i_2 centerAlign = f1.c_2.n;
            v.c1_2 measurePolicy = v.b1_2.a(v.h_2.d, centerAlign, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 content = f1.a_2.c(padded, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(measurePolicy, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hashCode)) {
                a1.c_2.s(hashCode, composer, hashCode, setHash);
            }
            t0.b_2.B(content, f2.k_2.d, composer);
            if (resolvedIcon != null) {
                composer.a0(1767335668);
                // flags >> 15 & 0xe moves icon's group into the first group: 131072 >> 15 is 4. An
                // 8 spacer follows the 18-sized icon.
                q0.j0_2.b(resolvedIcon, null, androidx.compose.foundation.layout.d_2.i(base, 18), foregroundValue, composer, flags >> 15 & 0xe | 0x1b0);
                v.b_2.d(androidx.compose.foundation.layout.d_2.m(base, 8), composer);
            } else {
                composer.a0(1756421870);
            }
            composer.p(false);
            q0.l3_2.b(text, null, foregroundValue, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((q0.o3_2) composer.j(q0.p3_2.a)).m, composer,
                    flags & 0xe, 24960, 110586);
            composer.p(true);
        } else {
            composer.U();
            resolvedModifier = modifier;
            resolvedStyle = style;
            resolvedDescription = contentDescription;
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new StyledTextContent(text, onClick, resolvedModifier, resolvedStyle, enabled, resolvedIcon, height, resolvedDescription, changed, changed1);
        }
    }

    /**
     * A thin progress bar that appears only after a delay. A remembered boolean starts false, and
     * an effect keyed on visible is given that boolean through qa. The bar is 2 tall and full
     * width, in palette.accent over trackColor, with SemanticsConfigurer(20) semantics. A defaulted trackColor
     * becomes m1.u_2.f.
     */
    public static final void ProgressOverlay(boolean visible, long trackColor, t0.r_2 composer, int changed, int changed1) {
        composer.b0(-1213118264);
        int flags = changed | (composer.g(visible) ? 4 : 2);
        int mask2 = changed1 & 2;
        int dirty;
        if (mask2 != 0) {
            dirty = flags | 0x30;
        } else {
            dirty = flags | (composer.e(trackColor) ? 32 : 16);
        }
        int one = 1;
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            if (mask2 != 0) {
                trackColor = m1.u_2.f;
            }
            PairingNavigator palette = (PairingNavigator) composer.j(AppThemeKt.localSpacing);
            Object delaySlot = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (delaySlot == empty) {
                delaySlot = t0.b_2.u(Boolean.FALSE);
                composer.k0(delaySlot);
            }
            t0.w0_2 delayElapsed = (t0.w0_2) delaySlot;
            Boolean effectKey = visible;
            // The qa effect object is rebuilt when visible's group holds 4, so each change of
            // visible yields a new block for the keyed effect.
            int visibleChanged = (dirty & 0xe) != 4 ? 0 : one;
            Object effectSlot = composer.O();
            if (visibleChanged != 0 || effectSlot == empty) {
                effectSlot = ProgressDelayKt.progressDelayEffect(visible, delayElapsed);
                composer.k0(effectSlot);
            }
            // t0.b_2.i receives the visible value as its key, so a flip of visible replaces the
            // running block with the rebuilt qa.
            t0.b_2.i(effectKey, (q5.e_2) effectSlot, composer);
            // Shown only once the delay has elapsed while still visible.
            if (visible && (Boolean) delayElapsed.getValue()) {
                composer.a0(-1870504436);
                f1.r_2 bar = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.b(f1.o_2.a,
                        1.0F), 2);
                Object semanticsSlot = composer.O();
                if (semanticsSlot == empty) {
                    semanticsSlot = new SemanticsConfigurer(20);
                    composer.k0(semanticsSlot);
                }
                // dirty << 3 & 0x380 moves trackColor's group into the third group of q0.z1_2.c:
                // 32 << 3 is 256.
                q0.z1_2.c(n2.n_2.a(bar, false, (q5.c_2) semanticsSlot), palette.accent, trackColor, 0, 0.0F, composer, dirty << 3 & 0x380);
            } else {
                composer.a0(2123816506);
            }
            composer.p(false);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new FlagLambda(visible, trackColor, changed, changed1);
        }
    }

    /**
     * A hint line in textSecondary, drawn with the body typography's n style at x1.c_2.B(13),
     * offset by 4 in the second padding position, and given SemanticsConfigurer(15) semantics that are built once.
     * 0x30 fills the modifier group. A full run passes f1.o_2.a on to the restart object, and a
     * skipped run passes the caller's modifier.
     */
    public static final void HintText(String text, f1.r_2 modifier, t0.r_2 composer, int changed) {
        composer.b0(1778097353);
        int flags = ((changed & 6) == 0 ? changed | (composer.f(text) ? 4 : 2) : changed) | 0x30;
        f1.r_2 resolvedModifier;
        if (composer.R(flags & 1, (flags & 0x13) != 18)) {
            q2.n0_2 textStyle = q2.n0_2.a(((q0.o3_2) composer.j(q0.p3_2.a)).n, 0L, x1.c_2.B(13), null, null, 0L, 0L, null,
                    16777213);
            long textColor = ((PairingNavigator) composer.j(AppThemeKt.localSpacing)).textSecondary;
            f1.o_2 base = f1.o_2.a;
            f1.r_2 padded = androidx.compose.foundation.layout.a_2.p(base, 0.0F, 4, 0.0F, 0.0F, 13);
            Object semanticsSlot = composer.O();
            if (semanticsSlot == t0.n_2.a) {
                semanticsSlot = new SemanticsConfigurer(15);
                composer.k0(semanticsSlot);
            }
            q0.l3_2.b(text, n2.n_2.a(padded, false, (q5.c_2) semanticsSlot), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer,
                    flags & 0xe, 0, 131064);
            resolvedModifier = base;
        } else {
            composer.U();
            resolvedModifier = modifier;
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposeLambdaWrapper(changed, 2, text, resolvedModifier);
        }
    }

    /**
     * A segmented choice track, full width, clipped to a circle and padded 4, composed by j9 from
     * the options, the cached animator flag, the palette, the indicator colour, selected and
     * onSelect. The track is a fixed value in light themes and secondarySurface in dark ones, and
     * the indicator is a fixed value in dark themes and surface in light ones. 0xc00 fills the
     * modifier group, and the restart object receives f1.o_2.a after a full run.
     */
    public static final void SegmentedOptions(List options, Object selected, q5.c_2 onSelect, f1.r_2 modifier, t0.r_2 composer, int changed) {
        r5.k_2.f(options, "options");
        r5.k_2.f(onSelect, "onSelect");
        composer.b0(112720687);
        int flags = changed | (composer.h(options) ? 4 : 2) | (composer.f(selected) ? 32 : 16) | (composer.h(onSelect) ? 256 : 128) | 0xc00;
        f1.r_2 resolvedModifier;
        if (composer.R(flags & 1, (flags & 0x493) != 1170)) {
            PairingNavigator palette = (PairingNavigator) composer.j(AppThemeKt.localSpacing);
            long trackColor = palette.isDark ? palette.secondarySurface : m1.m0_2.d(4294243574L);
            long indicatorColor = palette.isDark ? m1.m0_2.d(4281874490L) : palette.surface;
            Object enabledSlot = composer.O();
            if (enabledSlot == t0.n_2.a) {
                n.r_2 themeInit = ThemeColors.BLACK;
                enabledSlot = ValueAnimator.areAnimatorsEnabled();
                composer.k0(enabledSlot);
            }
            // The animator flag is read once per slot, as elsewhere, and handed to j9. The
            // indicator's animation inside j9 sees the value from the first run.
            boolean animationsEnabled = (Boolean) enabledSlot;
            f1.o_2 base = f1.o_2.a;
            v.b_2.a(androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(t5.a_2.j(androidx.compose.foundation.layout.d_2.b(base,
                    1.0F), c0.e_2.a), trackColor, m1.m0_2.a), 4), null,
                    b1.j_2.d(-870844027, new j9(options, animationsEnabled, palette, indicatorColor, selected, onSelect), composer), composer, 3072, 6);
            resolvedModifier = base;
        } else {
            composer.U();
            resolvedModifier = modifier;
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenLambda2(options, selected, onSelect, resolvedModifier, changed, 4);
        }
    }

    /*
     * The kit's widgets under the other names the screens call them by. Each takes the same
     * arguments in the same order as the widget it names, so the changed and default masks pass
     * through unchanged.
     */

    /** A settings list row: LabeledListItem. */
    public static final void SettingsRow(String title, q5.a_2 onClick, String subtitle, String detail, boolean showChevron, t1.f_2 icon, boolean destructive, boolean enabled,
            t0.r_2 composer, int changed, int changed1) {
        LabeledListItem(title, onClick, subtitle, detail, showChevron, icon, destructive, enabled, composer, changed, changed1);
    }

    /** A read-only label and value row (version, package): LabeledListItem. */
    public static final void InfoRow(String title, q5.a_2 onClick, String subtitle, String detail, boolean showChevron, t1.f_2 icon, boolean destructive, boolean enabled,
            t0.r_2 composer, int changed, int changed1) {
        LabeledListItem(title, onClick, subtitle, detail, showChevron, icon, destructive, enabled, composer, changed, changed1);
    }

    /** A row whose text opens a link: LabeledListItem. */
    public static final void linkText(String title, q5.a_2 onClick, String subtitle, String detail, boolean showChevron, t1.f_2 icon, boolean destructive, boolean enabled,
            t0.r_2 composer, int changed, int changed1) {
        LabeledListItem(title, onClick, subtitle, detail, showChevron, icon, destructive, enabled, composer, changed, changed1);
    }

    /** The grouped column of a settings section: LeadingContentRow. */
    public static final void Section(f1.r_2 modifier, b1.d_2 content, t0.r_2 composer, int changed) {
        LeadingContentRow(modifier, content, composer, changed);
    }

    /** The grouped column of a diagnostics card: LeadingContentRow. */
    public static final void SectionCard(f1.r_2 modifier, b1.d_2 content, t0.r_2 composer, int changed) {
        LeadingContentRow(modifier, content, composer, changed);
    }

    /** The inset divider between rows: HorizontalDivider. */
    public static final void RowDivider(int changed, t0.r_2 composer) {
        HorizontalDivider(changed, composer);
    }

    /** The inset divider between sections: HorizontalDivider. */
    public static final void SectionDivider(int changed, t0.r_2 composer) {
        HorizontalDivider(changed, composer);
    }

    /** A menu row: SelectableItemRow. */
    public static final void MenuItem(ConfigHolder holder, String text, q5.a_2 onClick, t1.f_2 icon, String subtitle, TrailingIndicator indicator, int badgeCount, boolean highlighted, boolean enabled,
            boolean closeOnClick, t0.r_2 composer, int changed, int changed1) {
        SelectableItemRow(holder, text, onClick, icon, subtitle, indicator, badgeCount, highlighted, enabled, closeOnClick, composer, changed, changed1);
    }

    /** A note line inside a menu: ReceiverSubtitle. */
    public static final void MenuNote(ConfigHolder holder, String text, t0.r_2 composer, int changed) {
        ReceiverSubtitle(holder, text, composer, changed);
    }

    /** A status line inside a menu: ReceiverSubtitle. */
    public static final void MenuStatusText(ConfigHolder holder, String text, t0.r_2 composer, int changed) {
        ReceiverSubtitle(holder, text, composer, changed);
    }

    /** A notice line inside a menu: ReceiverSubtitle. */
    public static final void MenuNoticeText(ConfigHolder holder, String text, t0.r_2 composer, int changed) {
        ReceiverSubtitle(holder, text, composer, changed);
    }

    /** The line a menu shows while its list is read again: ReceiverSubtitle. */
    public static final void MenuProgress(ConfigHolder holder, String text, t0.r_2 composer, int changed) {
        ReceiverSubtitle(holder, text, composer, changed);
    }

    /** A divider between a menu's groups: ReceiverDivider. */
    public static final void MenuDivider(ConfigHolder holder, t0.r_2 composer, int changed) {
        ReceiverDivider(holder, composer, changed);
    }

    /** A divider between a menu's rows: ReceiverDivider. */
    public static final void MenuSeparator(ConfigHolder holder, t0.r_2 composer, int changed) {
        ReceiverDivider(holder, composer, changed);
    }

    /** A pill button: LabelButton. */
    public static final void LabeledButton(String text, q5.a_2 onClick, f1.r_2 modifier, ButtonStyle style, boolean enabled, t1.f_2 icon, float height, String contentDescription,
            t0.r_2 composer, int changed, int changed1) {
        LabelButton(text, onClick, modifier, style, enabled, icon, height, contentDescription, composer, changed, changed1);
    }

    /** The filled submit button of a form: LabelButton in the Primary style unless one is given. */
    public static final void PrimaryButton(String text, q5.a_2 onClick, f1.r_2 modifier, ButtonStyle style, boolean enabled, t1.f_2 icon, float height, String contentDescription,
            t0.r_2 composer, int changed, int changed1) {
        ButtonStyle resolvedStyle = (changed1 & 8) != 0 || style == null ? ButtonStyle.Primary : style;
        LabelButton(text, onClick, modifier, resolvedStyle, enabled, icon, height, contentDescription, composer, changed, changed1 & ~8);
    }

    /**
     * The small title over a settings card ("服务", "诊断"): the text in textSecondary with the
     * caption style, inset 4 from the start, 12 above and 6 above the card.
     */
    public static final void SectionHeader(String title, f1.r_2 modifier, t0.r_2 composer, int changed) {
        f1.r_2 base = modifier == null ? f1.o_2.a : modifier;
        f1.r_2 padded = androidx.compose.foundation.layout.a_2.p(base, 4, 12, 0.0F, 6, 4);
        long color = ((PairingNavigator) composer.j(AppThemeKt.localSpacing)).textSecondary;
        q2.n0_2 style = AppThemeKt.captionStyle((q0.o3_2) composer.j(q0.p3_2.a));
        q0.l3_2.b(title, padded, color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, changed & 14, 0, 131064);
    }

    /** A status banner with an optional action: StatusLabel. */
    public static final void statusBanner(String text, StatusKind kind, f1.r_2 modifier, String actionLabel, boolean actionEnabled, q5.a_2 onAction, t0.r_2 composer, int changed,
            int changed1) {
        StatusLabel(text, kind, modifier, actionLabel, actionEnabled, onAction, composer, changed, changed1);
    }

    /** A choice among a few options: SegmentedOptions. */
    public static final void OptionPicker(List options, Object selected, q5.c_2 onSelect, f1.r_2 modifier, t0.r_2 composer, int changed) {
        SegmentedOptions(options, selected, onSelect, modifier, composer, changed);
    }

    /** The floating button back to the newest message: NewMessageButton. */
    public static final void floatingButton(q5.a_2 onClick, f1.r_2 modifier, t1.f_2 icon, String label, long contentColor, long secondaryColor, boolean enabled, t0.r_2 composer,
            int changed) {
        NewMessageButton(onClick, modifier, icon, label, contentColor, secondaryColor, enabled, composer, changed);
    }
}
