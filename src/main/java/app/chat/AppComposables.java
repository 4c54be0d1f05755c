/*
 * Builds the Compose screens and shared controls of the app. A login flow switches between a
 * sign-in body and a multi-step auth form. A main screen lists computers and has rename, remove
 * and confirm dialogs. Reusable pieces include a primary button, a labelled text field, an error
 * line, a site picker and a staggered entrance wrapper. Every composable builds a dirty mask from
 * per-argument checks and runs its body only when composer.R returns true, otherwise calling U().
 * Kept objects are read through O() and replaced via k0 only when O() returns the t0.n_2.a marker,
 * so the order of those reads in each function is fixed. Each function ends by storing a restart
 * object carrying its own arguments on the scope from t().
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Holds only static composables and helpers and has no instance state, so pressEasing is its one
 * shared value; everything else lives in locals or in objects kept through the composer.
 */
public abstract class AppComposables {
    // Easing curve shared by the press, shadow and label animations.
    public static final n.r_2 pressEasing = new n.r_2(0.2F, 0.8F, 0.2F, 1.0F);

    /**
     * Draws a full-width rounded button 56 high that scales to 0.98 and lowers its shadow from 14
     * to 6 while pressed. While loading it shows a spinner instead of the label, and it accepts
     * clicks only when enabled and not loading. Bit 8 of defaults marks loading as omitted (it
     * becomes false), and bit 0x10 marks enabled as omitted (it becomes true).
     */
    public static final void PrimaryButton(String text, q5.a_2 onClick, f1.r_2 modifier, boolean loading,
            boolean enabled, t0.r_2 composer, int changed, int defaults) {
        r5.k_2.f(onClick, "onClick");
        composer.b0(349012366);
        // Each argument gets a three-bit field holding 4 when its composer check returns true and
        // 2 otherwise: text uses bits 1–3 and onClick bits 4–6. text is only checked when bits 1–2
        // of changed (mask 6) are clear, so a caller passing a known state skips the comparison.
        int dirtyBase = ((changed & 6) == 0 ? changed | (composer.f(text) ? 4 : 2) : changed)
                | (composer.h(onClick) ? 32 : 16);
        // 0x180 fills the modifier field with no check, since the modifier argument is never
        // compared here.
        int dirtyWithModifier = dirtyBase | 0x180;
        int loadingDefault = defaults & 8;
        int dirtyWithLoading;
        if (loadingDefault != 0) {
            // An omitted loading argument sets 0xd80, which is the modifier bits plus 0xc00 for
            // the loading field, so the placeholder value passed in is never compared.
            dirtyWithLoading = dirtyBase | 0xd80;
        } else {
            dirtyWithLoading = dirtyWithModifier | (composer.g(loading) ? 2048 : 1024);
        }
        int enabledDefault = defaults & 0x10;
        int dirty;
        if (enabledDefault != 0) {
            // An omitted enabled argument likewise fills its field with 0x6000 without a check.
            dirty = dirtyWithLoading | 0x6000;
        } else {
            dirty = dirtyWithLoading | (composer.g(enabled) ? 16384 : 8192);
        }
        f1.r_2 usedModifier;
        // R gets false as its second argument only when the masked bits equal 0x2492, meaning bit
        // 0 is clear and all five fields hold 2. For example, dirty 0x2492 gives false, while text
        // at 4 makes 0x2494, which masks to 0x2490 and gives true.
        if (composer.R(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (loadingDefault != 0) {
                loading = false;
            }
            if (enabledDefault != 0) {
                enabled = true;
            }
            AccountColors palette = currentColors(composer);
            AppColors theme = (AppColors) composer.j(AppThemeKt.localSpacing);
            Object remembered = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            // The interaction object comes from a1.c_2.r only when O() returns the marker;
            // otherwise the object from O() is reused. The same object is given to a.a_2.r below
            // and to the click modifier, so both refer to one source.
            t.k_2 interactions = (t.k_2) (remembered == empty ? a1.c_2.r(composer) : remembered);
            t0.l2_2 pressed = a.a_2.r(interactions, composer, 6);
            // Target scale is 0.98 while pressed and 1 otherwise; n.e_2.b animates toward it with
            // duration argument 250 and pressEasing.
            float targetScale = ((Boolean) pressed.getValue()).booleanValue() ? 0.98F : 1.0F;
            n.r_2 easing = pressEasing;
            n.k1_2 scaleSpec = n.c_2.t(250, 0, easing, 2);
            float fullAlpha = 1.0F;
            t0.l2_2 scale = n.e_2.b(targetScale, scaleSpec, "press", composer, 3120, 20);
            // Shadow target is 0 in a dark theme or when disabled; otherwise it is 6 while pressed
            // and 14 at rest. For example, a light, enabled, unpressed button targets 14. It
            // animates with duration 300.
            t0.l2_2 shadow = n.e_2.a(!theme.dark && enabled
                    ? ((Boolean) pressed.getValue()).booleanValue() ? (float) 6 : (float) 14 : 0,
                    n.c_2.t(300, 0, easing, 2), "button-shadow", composer, 432, 8);
            // corner 18 is also used below as the spinner's size, so changing it changes both.
            float corner = 18;
            c0.d_2 shape = c0.e_2.a(corner);
            f1.o_2 base = f1.o_2.a;
            f1.r_2 sized = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.b(base, 1.0F),
                    56);
            // LayerBlock(scale, 1) is rebuilt when f(scale) is true or O() returns the marker, so
            // the graphics block always holds the scale object currently in use.
            boolean scaleChanged = composer.f(scale);
            Object layerBlock = composer.O();
            if (scaleChanged || layerBlock == empty) {
                layerBlock = new LayerBlock(scale, 1);
                composer.k0(layerBlock);
            }
            f1.r_2 scaled = androidx.compose.ui.graphics.a_2.a(sized, (q5.c_2) layerBlock);
            float elevation = ((c3.f_2) shadow.getValue()).d;
            long black = m1.u_2.b;
            // The chain runs N with the elevation, the shape and two black tints, then j with the
            // same shape, then the fill. Ink alpha drops to 0.45 only when disabled and not
            // loading, so a loading button keeps full colour even though it is not clickable.
            f1.r_2 filled = androidx.compose.foundation.a_2.b(t5.a_2.j(t6.d_2.N(scaled, elevation, shape,
                    m1.u_2.b(0.1F, black), m1.u_2.b(0.5F, black), 4), shape),
                    m1.u_2.b(!enabled && !loading ? 0.45F : fullAlpha, palette.ink), m1.m0_2.a);
            boolean clickable;
            // Clickable only when enabled and not loading. The same interactions object and role
            // n2.i_2(0) are passed, so the press scale and shadow follow clicks on this modifier.
            if (enabled && !loading) {
                clickable = true;
            } else {
                clickable = false;
            }
            f1.r_2 button = androidx.compose.foundation.a_2.c(filled, interactions, null, clickable, new n2.i_2(0),
                    onClick, 8);
            d2.q0_2 boxPolicy = v.l_2.d(f1.c_2.h, false);
            int compositeKey = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 materialized = f1.a_2.c(button, composer);
            f2.l_2.b.getClass();
            f2.j_2 factory = f2.k_2.b;
            // This node-emission sequence recurs throughout the file. d0 is followed by k(factory)
            // when S is true, or by n0 otherwise. Then the policy, the locals and the materialized
            // modifier are each passed with their f2.k_2 setter. The key setter runs only when S
            // is true or O() differs from compositeKey, and a matching p(true) closes the sequence
            // later.
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            t0.b_2.B(boxPolicy, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setKey = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), compositeKey)) {
                a1.c_2.s(compositeKey, composer, compositeKey, setKey);
            }
            t0.b_2.B(materialized, f2.k_2.d, composer);
            // While loading, a spinner sized by corner replaces the text. LabelSemantics(text, 0)
            // is attached so the spinner carries the label text; it is rebuilt only when the text
            // field of dirty equals 4.
            if (loading) {
                composer.a0(1876224116);
                f1.r_2 spinnerSize = androidx.compose.foundation.layout.d_2.i(base, corner);
                int textChanged = (dirty & 0xe) == 4 ? 1 : 0;
                Object semantics = composer.O();
                if (textChanged != 0 || semantics == empty) {
                    semantics = new LabelSemantics(text, 0);
                    composer.k0(semantics);
                }
                f1.r_2 spinner = n2.n_2.a(spinnerSize, false, (q5.c_2) semantics);
                long spinnerColor = palette.onInk;
                // The spinner is drawn in onInk with a 0.3-alpha version of the same colour and
                // the stroke argument 2.
                q0.z1_2.a(spinner, spinnerColor, 2, m1.u_2.b(0.3F, spinnerColor), 0, 0.0F, composer, 384, 48);
                composer.p(false);
            } else {
                composer.a0(-1966410623);
                // The label style takes typography slot m with size 16, weight u2.k_2.h and letter
                // spacing 0.2, and the text is drawn in onInk.
                q2.n0_2 style = q2.n0_2.a(((q0.o3_2) composer.j(q0.p3_2.a)).m, 0L, x1.c_2.B(16), u2.k_2.h, null,
                        x1.c_2.A(0.2), 0L, null, 16777081);
                q0.l3_2.b(text, null, palette.onInk, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer,
                        dirty & 0xe, 0, 131066);
                composer.p(false);
            }
            // Pairs with the d0 call above; removing it leaves that sequence unclosed.
            composer.p(true);
            usedModifier = base;
        } else {
            composer.U();
            usedModifier = modifier;
        }
        // When t() returns a scope, a PrimaryButtonRestart with the original changed and defaults
        // is stored in its d field. On the skip path the passed modifier goes into it instead of
        // the base.
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new PrimaryButtonRestart(text, onClick, usedModifier, loading, enabled, changed, defaults);
        }
    }

    /**
     * Shows an AppDialog whose body, PageContent mode 0 (in a ColumnBody), edits three text states that start empty.
     * The body also gets changePassword, which is true only when the title equals one exact
     * literal. close goes straight to the dialog, while sent is only reachable from the body.
     */
    public static final void PasswordChangeDialog(String title, ReaderState state, ChatViewModel controller,
            q5.a_2 close, q5.a_2 sent, t0.r_2 composer, int changed) {
        r5.k_2.f(state, "s");
        r5.k_2.f(close, "close");
        r5.k_2.f(sent, "sent");
        composer.b0(267414010);
        // The title field is checked with f, while state and controller are checked with h. Their
        // fields sit at shifts 1, 4 and 7 and follow the 2/4 pattern.
        int dirty = changed | (composer.f(title) ? 4 : 2) | (composer.h(state) ? 32 : 16)
                | (composer.h(controller) ? 256 : 128);
        if (composer.R(dirty & 1, (dirty & 0x2493) != 9362)) {
            Object rememberedPassword = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            // Each of the three states is created with an empty string only when its O() read
            // returns the marker, and the three reads always run in the same order.
            if (rememberedPassword == empty) {
                rememberedPassword = t0.b_2.u("");
                composer.k0(rememberedPassword);
            }
            t0.w0_2 passwordInput = (t0.w0_2) rememberedPassword;
            Object rememberedCode = composer.O();
            if (rememberedCode == empty) {
                rememberedCode = t0.b_2.u("");
                composer.k0(rememberedCode);
            }
            t0.w0_2 codeInput = (t0.w0_2) rememberedCode;
            Object rememberedMessage = composer.O();
            if (rememberedMessage == empty) {
                rememberedMessage = t0.b_2.u("");
                composer.k0(rememberedMessage);
            }
            t0.w0_2 messageInput = (t0.w0_2) rememberedMessage;
            // title is dereferenced here, so a null title throws. Any title other than this exact
            // literal gives false.
            boolean changePassword = title.equals("\u4fee\u6539\u5bc6\u7801");
            // The body lambda is wrapped by b1.j_2.d with its own key, and the flags combine the
            // title field of dirty with 0x6030.
            AppDialogKt.AppDialog(title, close, null, null, b1.j_2.d(147709415, new ColumnBody(new PageContent(changePassword, state,
                    controller, sent, passwordInput, codeInput, messageInput)), composer), composer,
                    dirty & 0xe | 0x6030, 12);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            // A PasswordDialogRestart carrying all arguments is stored as the restart on both the render
            // and skip paths.
            scope.d = new PasswordDialogRestart(title, state, controller, close, sent, changed);
        }
    }

    /**
     * Draws a rounded field 60 high with a floating label, and animates its fill, shadow and label
     * colour by focus. Password fields also get an end-aligned text toggle that flips a revealed
     * state. Bits 0x10, 0x20, 0x40, 0x80 and 0x100 of defaults mark password, keyboardType,
     * imeAction, contentType and onSubmit as omitted.
     */
    public static final void LabeledTextField(String value, q5.c_2 onValue, String label, f1.r_2 modifier,
            boolean password, int keyboardType, int imeAction, g1.m_2 contentType, q5.a_2 onSubmit,
            t0.r_2 composer, int changed, int defaults) {
        r5.k_2.f(value, "value");
        r5.k_2.f(onValue, "onValue");
        composer.b0(191333783);
        int dirtyBase;
        // Each field is checked only when its bits in changed are clear, so a caller that already
        // supplies a known state for a parameter skips that comparison.
        if ((changed & 6) == 0) {
            dirtyBase = (composer.f(value) ? 4 : 2) | changed;
        } else {
            dirtyBase = changed;
        }
        if ((changed & 0x30) == 0) {
            dirtyBase |= composer.h(onValue) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirtyBase |= composer.f(label) ? 256 : 128;
        }
        // 0xc00 fills the modifier field unconditionally; the modifier argument is never compared.
        int dirty = dirtyBase | 0xc00;
        int passwordDefault = defaults & 0x10;
        if (passwordDefault != 0) {
            dirty = dirtyBase | 0x6c00;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composer.g(password) ? 16384 : 8192;
        }
        int keyboardDefault = defaults & 0x20;
        if (keyboardDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composer.d(keyboardType) ? 131072 : 65536;
        }
        int imeDefault = defaults & 0x40;
        if (imeDefault != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composer.d(imeAction) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            // contentType gets 8388608 only when it was passed (bit 0x80 of defaults clear) and h
            // returns true; an omitted one always gets 4194304.
            dirty |= (defaults & 0x80) == 0 && composer.h(contentType) ? 8388608 : 4194304;
        }
        int submitDefault = defaults & 0x100;
        if (submitDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.h(onSubmit) ? 67108864 : 33554432;
        }
        f1.r_2 usedModifier;
        q5.a_2 usedSubmit;
        g1.m_2 usedContentType;
        int usedImeAction;
        // This skip test covers nine fields. The body runs unless the masked bits equal 0x2492492
        // (38347922), meaning bit 0 is clear and every field holds 2.
        if (composer.R(dirty & 1, (dirty & 0x2492493) != 38347922)) {
            composer.W();
            f1.o_2 base = f1.o_2.a;
            t0.s0_2 empty = t0.n_2.a;
            q5.a_2 submit;
            // When bit 0 of changed is set and A() returns false, the passed modifier, contentType
            // and onSubmit are used as is and no defaults are filled in.
            if ((changed & 1) != 0 && !composer.A()) {
                composer.U();
                if ((defaults & 0x80) != 0) {
                    // Clears the contentType field bits (0x01c00000) when contentType was omitted.
                    dirty &= 0xfe3fffff;
                }
                usedModifier = modifier;
                usedContentType = contentType;
                submit = onSubmit;
            } else {
                if (passwordDefault != 0) {
                    password = false;
                }
                if (keyboardDefault != 0) {
                    // An omitted keyboardType becomes 1 and an omitted imeAction becomes 6. These
                    // values reach d0.x0_2 later, unless password overrides the keyboard type.
                    keyboardType = 1;
                }
                imeAction = imeDefault != 0 ? 6 : imeAction;
                if ((defaults & 0x80) != 0) {
                    // An omitted contentType follows password: g1.l_2.c for password fields and
                    // null otherwise.
                    if (password) {
                        g1.m_2.a.getClass();
                        usedContentType = g1.l_2.c;
                    } else {
                        usedContentType = null;
                    }
                    dirty &= 0xfe3fffff;
                } else {
                    usedContentType = contentType;
                }
                if (submitDefault != 0) {
                    // An omitted onSubmit becomes a StateFactory(0), created once when O() returns
                    // the marker.
                    Object noOp = composer.O();
                    if (noOp == empty) {
                        noOp = new StateFactory(0);
                        composer.k0(noOp);
                    }
                    submit = (q5.a_2) noOp;
                } else {
                    submit = onSubmit;
                }
                usedModifier = base;
            }
            composer.q();
            AccountColors palette = currentColors(composer);
            long ink = palette.ink;
            AppColors theme = (AppColors) composer.j(AppThemeKt.localSpacing);
            Object rememberedFocus = composer.O();
            if (rememberedFocus == empty) {
                // The focus flag starts false. Only the StateUpdate(focused, 4) block attached to
                // the input below changes it.
                rememberedFocus = t0.b_2.u(Boolean.FALSE);
                composer.k0(rememberedFocus);
            }
            t0.w0_2 focused = (t0.w0_2) rememberedFocus;
            Object[] noKeys = new Object[0];
            Object revealInit = composer.O();
            if (revealInit == empty) {
                revealInit = new StateFactory(3);
                composer.k0(revealInit);
            }
            // revealed comes from c1.j_2.e with no keys and StateFactory(3) as initializer, so
            // argument changes never reset it.
            t0.w0_2 revealed = (t0.w0_2) c1.j_2.e(noKeys, (q5.a_2) revealInit, composer, 48);
            // The label lift target is 1 when focused or when the value is non-empty, and 0
            // otherwise. For example, unfocused with no text gives 0, and unfocused with "a" gives
            // 1, so the label stays raised once text exists.
            float lift = !((Boolean) focused.getValue()).booleanValue() && value.length() <= 0 ? 0.0F : 1.0F;
            n.r_2 easing = pressEasing;
            t0.l2_2 labelLift = n.e_2.b(lift, n.c_2.t(300, 0, easing, 2), "label-lift", composer, 3120, 20);
            long fillTarget;
            // The fill is m1.u_2.c only while focused in a light theme, and the palette surface
            // otherwise; it animates with duration 300.
            if ((Boolean) focused.getValue() && !theme.dark) {
                fillTarget = m1.u_2.c;
            } else {
                fillTarget = palette.soft;
            }
            t0.l2_2 fill = m.c0_2.a(fillTarget, n.c_2.t(300, 0, easing, 2), "field-fill", composer, 432, 8);
            // The shadow target is 12 only when focused in a light theme, animated over 350. The
            // label colour moves between muted and ink over 300.
            t0.l2_2 shadow = n.e_2.a(((Boolean) focused.getValue()).booleanValue() && !theme.dark ? (float) 12 : 0,
                    n.c_2.t(350, 0, easing, 2), "field-shadow", composer, 432, 8);
            t0.l2_2 labelColor = m.c0_2.a(((Boolean) focused.getValue()).booleanValue() ? ink : palette.muted,
                    n.c_2.t(300, 0, easing, 2), "label-colour", composer, 432, 8);
            float corner = 18;
            c0.d_2 shape = c0.e_2.a(corner);
            f1.r_2 sized = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.d_2.b(usedModifier, 1.0F), 60);
            float elevation = ((c3.f_2) shadow.getValue()).d;
            long black = m1.u_2.b;
            f1.r_2 filled = androidx.compose.foundation.a_2.b(t5.a_2.j(t6.d_2.N(sized, elevation, shape,
                    m1.u_2.b(0.08F, black), m1.u_2.b(0.24F, black), 4), shape), ((m1.u_2) fill.getValue()).a,
                    m1.m0_2.a);
            f1.r_2 outline;
            // A dark theme adds a 1-wide border in palette.border using the field shape; a light
            // theme adds no border.
            if (theme.dark) {
                outline = x1.c_2.h(base, 1, palette.edge, shape);
            } else {
                outline = base;
            }
            f1.r_2 field = filled.d(outline);
            d2.q0_2 boxPolicy = v.l_2.d(f1.c_2.d, false);
            int compositeKey = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 materialized = f1.a_2.c(field, composer);
            f2.l_2.b.getClass();
            f2.j_2 factory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            t0.b_2.B(boxPolicy, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setKey = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), compositeKey)) {
                a1.c_2.s(compositeKey, composer, compositeKey, setKey);
            }
            t0.b_2.B(materialized, f2.k_2.d, composer);
            t0.m2_2 typography = q0.p3_2.a;
            // The label uses typography slot j at size 16 with line height 22 and padding 18 and
            // 19. It passes through LayerBlock(labelLift, 0), which is rebuilt when f(labelLift)
            // is true.
            q2.n0_2 labelStyle = q2.n0_2.a(((q0.o3_2) composer.j(typography)).j, 0L, x1.c_2.B(16), null, null, 0L,
                    x1.c_2.B(22), null, 16646141);
            long labelTint = ((m1.u_2) labelColor.getValue()).a;
            f1.r_2 labelPadding = androidx.compose.foundation.layout.a_2.p(base, corner, 19, 0.0F, 0.0F, 12);
            boolean liftChanged = composer.f(labelLift);
            Object labelLayer = composer.O();
            if (liftChanged || labelLayer == empty) {
                labelLayer = new LayerBlock(labelLift, 0);
                composer.k0(labelLayer);
            }
            // dirty >> 6 & 0xe moves the label field from bits 7–9 into the first-argument
            // position for the text call.
            q0.l3_2.b(label, androidx.compose.ui.graphics.a_2.a(labelPadding, (q5.c_2) labelLayer), labelTint, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, dirty >> 6 & 0xe, 0, 131064);
            // The password toggle sits at the end, so the input keeps extra room for it.
            f1.r_2 inputPadding = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.d_2.c,
                    corner, 25, password ? 72 : corner, 9);
            // The focus block is created once, since focused always comes from its own slot.
            Object focusBlock = composer.O();
            if (focusBlock == empty) {
                focusBlock = new StateUpdate(focused, 4);
                composer.k0(focusBlock);
            }
            f1.r_2 focusAware = androidx.compose.ui.focus.a_2.b(inputPadding, (q5.c_2) focusBlock);
            // FieldCallback(1, label, usedContentType) is rebuilt when h(usedContentType) is true
            // or the label field equals 256, which is label's value 4 at shift 6.
            boolean labelChanged = (dirty & 0x380) == 256;
            boolean semanticsChanged = composer.h(usedContentType) | labelChanged;
            Object semantics = composer.O();
            if (semanticsChanged || semantics == empty) {
                semantics = new FieldCallback(1, label, usedContentType);
                composer.k0(semantics);
            }
            f1.r_2 input = n2.n_2.a(focusAware, false, (q5.c_2) semantics);
            q2.n0_2 bodyStyle = ((q0.o3_2) composer.j(typography)).j;
            long fontSize = x1.c_2.B(16);
            q2.n0_2 inputStyle = q2.n0_2.a(bodyStyle, palette.ink, fontSize, null, null, 0L, 0L, null, 16777212);
            m1.s0_2 cursorBrush = new m1.s0_2(ink);
            // Password text is masked by v2.q_2 unless revealed is true; all other fields use
            // v2.d0_2.d.
            v2.e0_2 transformation = password && !((Boolean) revealed.getValue()).booleanValue() ? new v2.q_2()
                    : v2.d0_2.d;
            // Password fields always use keyboard type 7, whatever keyboardType was passed; the
            // resolved imeAction is used as is.
            int usedKeyboardType = password ? 7 : keyboardType;
            d0.x0_2 keyboardOptions = new d0.x0_2(usedKeyboardType, usedImeAction = imeAction, 113);
            // submitBits equals 67108864 when the onSubmit field holds 4. In that case both
            // ImeAction objects are rebuilt, and both always receive the same submit function.
            int submitBits = 0xe000000 & dirty;
            int submitChanged = submitBits == 67108864 ? 1 : 0;
            Object doneAction = composer.O();
            if (submitChanged == 0 && doneAction != empty) {
                usedSubmit = submit;
            } else {
                doneAction = new ImeAction(0, usedSubmit = submit);
                composer.k0(doneAction);
            }
            q5.c_2 onDone = (q5.c_2) doneAction;
            int submitChangedAgain = submitBits == 67108864 ? 1 : 0;
            Object goAction = composer.O();
            if (submitChangedAgain != 0 || goAction == empty) {
                goAction = new ImeAction(1, usedSubmit);
                composer.k0(goAction);
            }
            q5.c_2 onGo = (q5.c_2) goAction;
            // value and onValue pass straight through, so the caller owns the text. The flags
            // combine the value and onValue fields of dirty with 0x6000000.
            d0.n_2.a(value, onValue, input, false, inputStyle, keyboardOptions, new d0.w0_2(onDone, onGo, null, 60),
                    true, 0, 0, transformation, null, null, cursorBrush, null, composer,
                    dirty & 0xe | 0x6000000 | dirty & 0x70, 0, 46616);
            if (password) {
                composer.a0(66805856);
                // The toggle text picks between two literals by revealed. It is aligned to the end
                // with end padding 8 and clipped to corner 12. A click runs StateCommand(revealed,
                // 6), and StateUpdate(revealed, 5) supplies its semantics; both are rebuilt when
                // f(revealed) is true.
                String toggleText = ((Boolean) revealed.getValue()).booleanValue() ? "\u9690\u85cf" : "\u663e\u793a";
                q2.n0_2 toggleStyle = q2.n0_2.a(((q0.o3_2) composer.j(typography)).l, 0L, x1.c_2.B(13), null, null,
                        0L, 0L, null, 16777213);
                long toggleColor = palette.muted;
                f1.j_2 centerEnd = f1.c_2.i;
                f1.r_2 toggleAligned = androidx.compose.foundation.layout.a_2.p(
                        androidx.compose.foundation.layout.b_2.a.a(centerEnd), 0.0F, 0.0F, 8, 0.0F, 11);
                float toggleCorner = 12;
                f1.r_2 toggleClipped = t5.a_2.j(toggleAligned, c0.e_2.a(toggleCorner));
                n2.i_2 buttonRole = new n2.i_2(0);
                boolean revealedChanged = composer.f(revealed);
                Object toggle = composer.O();
                if (revealedChanged || toggle == empty) {
                    toggle = new StateCommand(revealed, 6);
                    composer.k0(toggle);
                }
                f1.r_2 toggleClickable = androidx.compose.foundation.a_2.d(toggleClipped, false, null, buttonRole,
                        (q5.a_2) toggle, 11);
                boolean revealedChangedAgain = composer.f(revealed);
                Object toggleSemantics = composer.O();
                if (revealedChangedAgain || toggleSemantics == empty) {
                    toggleSemantics = new StateUpdate(revealed, 5);
                    composer.k0(toggleSemantics);
                }
                q0.l3_2.b(toggleText, androidx.compose.foundation.layout.a_2.m(n2.n_2.a(toggleClickable, false,
                        (q5.c_2) toggleSemantics), toggleCorner, toggleCorner), toggleColor, 0L, null, null, 0L, null,
                        0L, 0, false, 0, 0, toggleStyle, composer, 0, 0, 131064);
            } else {
                // The non-password branch opens its own a0 key, so both branches reach the shared
                // p(false) below after exactly one a0 call.
                composer.a0(56948197);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.U();
            usedModifier = modifier;
            usedImeAction = imeAction;
            usedSubmit = onSubmit;
            usedContentType = contentType;
        }
        // On the skip path, the used values are the passed arguments; on the render path they are
        // the resolved ones. Either way the original defaults mask goes into the TextFieldRestart.
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new TextFieldRestart(value, onValue, label, usedModifier, password, keyboardType, usedImeAction,
                    usedContentType, usedSubmit, changed, defaults);
        }
    }

    /**
     * Shows a message inside a StaggeredEntrance with order 0, top padding 24 and the message
     * itself as key, so a new message gets a fresh entrance progress. emphasized is passed on to
     * ErrorMessageBody together with the palette.
     */
    public static final void ErrorMessage(int changed, String message, q5.a_2 onAction, t0.r_2 composer,
            boolean emphasized) {
        composer.b0(383982201);
        int withMessage = (composer.f(message) ? 4 : 2) | changed;
        // The message is always checked; emphasized is checked only when bits 0x30 of changed are
        // clear. 0xd80 fills the next two fields with no check.
        int dirty = ((changed & 0x30) == 0 ? withMessage | (composer.g(emphasized) ? 32 : 16) : withMessage) | 0xd80;
        q5.a_2 usedAction;
        t0.o1_2 scope;
        ErrorMessageRestart restart;
        // The body runs unless bits 0x493 equal 1170 (0x492).
        if (composer.R(dirty & 1, (dirty & 0x493) != 1170)) {
            Object noOp = composer.O();
            if (noOp == t0.n_2.a) {
                noOp = new StateFactory(0);
                composer.k0(noOp);
            }
            usedAction = (q5.a_2) noOp;
            AccountColors palette = currentColors(composer);
            // Nothing is shown for a missing or blank message.
            if (message == null || z5.g_2.A(message)) {
                // The early return still stores an ErrorMessageRestart (variant 0) when t()
                // returns a scope, so the call can be replayed later.
                scope = composer.t();
                if (scope != null) {
                    restart = new ErrorMessageRestart(message, emphasized, usedAction, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            // dirty << 6 & 0x380 moves the message field from bits 1–3 into StaggeredEntrance's
            // key field (bits 7–9), because the message is passed as the key; 0xc36 fills the
            // other fields.
            StaggeredEntrance(0, androidx.compose.foundation.layout.a_2.p(
                    androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0F), 0.0F, 24, 0.0F, 0.0F, 13), message,
                    b1.j_2.d(1640804306, new ErrorMessageBody(message, emphasized, palette, usedAction), composer),
                    composer, dirty << 6 & 0x380 | 0xc36, 0);
        } else {
            composer.U();
            usedAction = onAction;
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        restart = new ErrorMessageRestart(message, emphasized, usedAction, changed, 1);
        scope.d = restart;
    }

    /**
     * Draws muted text of size 14. The text is clipped to a 12-corner shape and made clickable
     * with role n2.i_2(0), and padding of 12 by 10 is applied after the clickable call in the
     * chain.
     */
    public static final void ClickableLabel(String text, q5.a_2 onClick, t0.r_2 composer, int changed) {
        composer.b0(1882916462);
        int dirty = ((changed & 6) == 0 ? changed | (composer.f(text) ? 4 : 2) : changed)
                | (composer.h(onClick) ? 32 : 16);
        // Two fields are checked here; the body runs unless bits 0x13 equal 18.
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            AccountColors palette = currentColors(composer);
            q2.n0_2 style = q2.n0_2.a(((q0.o3_2) composer.j(q0.p3_2.a)).k, 0L, x1.c_2.B(14), null, null, 0L, 0L,
                    null, 16777213);
            long color = palette.muted;
            float horizontal = 12;
            c0.d_2 shape = c0.e_2.a(horizontal);
            q0.l3_2.b(text, androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.d(
                    t5.a_2.j(f1.o_2.a, shape), false, null, new n2.i_2(0), onClick, 11), horizontal, 10), color, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, dirty & 0xe, 0, 131064);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ClickableLabelRestart(text, onClick, changed, 0);
        }
    }

    /**
     * Draws a row with the logo mark and a fixed wordmark. large selects mark size 36 or 30,
     * spacing 12 or 10, text size 26 or 17, line height 31 or 22, weight 650 or u2.k_2.h, and
     * letter spacing -0.7 or -0.3. Bit 2 of defaults marks modifier as omitted.
     */
    public static final void AppLogo(boolean large, f1.r_2 modifier, t0.r_2 composer, int changed, int defaults) {
        composer.b0(-1503536712);
        int modifierDefault = defaults & 2;
        int dirty;
        f1.r_2 usedModifier;
        if (modifierDefault != 0) {
            dirty = changed | 0x30;
            usedModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            usedModifier = modifier;
            dirty = changed | (composer.f(modifier) ? 32 : 16);
        } else {
            usedModifier = modifier;
            dirty = changed;
        }
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            if (modifierDefault != 0) {
                // An omitted modifier is replaced by f1.o_2.a only on the render path; that
                // replacement is also what the restart receives.
                usedModifier = f1.o_2.a;
            }
            AccountColors palette = currentColors(composer);
            Object semantics = composer.O();
            if (semantics == t0.n_2.a) {
                semantics = new LogoSemantics(4);
                composer.k0(semantics);
            }
            // Semantics use merge flag true with LogoSemantics(4), built once.
            f1.r_2 merged = n2.n_2.a(usedModifier, true, (q5.c_2) semantics);
            f1.i_2 centerVertically = f1.c_2.n;
            v.h0_2 start = v.h_2.a;
            v.c1_2 rowPolicy = v.b1_2.a(v.h_2.g(large ? 12 : 10), centerVertically, composer, 48);
            int compositeKey = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 materialized = f1.a_2.c(merged, composer);
            f2.l_2.b.getClass();
            f2.j_2 factory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            t0.b_2.B(rowPolicy, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setKey = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), compositeKey)) {
                a1.c_2.s(compositeKey, composer, compositeKey, setKey);
            }
            t0.b_2.B(materialized, f2.k_2.d, composer);
            CommonUi.LogoMark(null, large ? 36 : 30, composer, 0);
            q2.n0_2 headline = ((q0.o3_2) composer.j(q0.p3_2.a)).h;
            long fontSize = x1.c_2.B(large ? 26 : 17);
            long lineHeight = x1.c_2.B(large ? 31 : 22);
            q2.n0_2 style = q2.n0_2.a(headline, 0L, fontSize, large ? new u2.k_2(650) : u2.k_2.h, null,
                    x1.c_2.A(large ? -0.7 : -0.3), lineHeight, null, 16646009);
            q0.l3_2.b("Teleply", null, palette.ink, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 6,
                    0, 131066);
            composer.p(true);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            // The restart keeps the original defaults, so replaying it applies the modifier
            // default again.
            scope.d = new AppLogoRestart(large, usedModifier, changed, defaults, 0);
        }
    }

    /**
     * Shows an AppDialog with a fixed title literal. Its DeleteAccountBody gets a password state
     * that starts empty and an error state that starts null. The delete action ActionRunner(state,
     * controller, password, error) is rebuilt when h reports state or controller, and the body
     * also gets the theme and onDismiss.
     */
    public static final void DeleteAccountDialog(ReaderState state, ChatViewModel controller, q5.a_2 onDismiss,
            t0.r_2 composer, int changed) {
        r5.k_2.f(state, "s");
        r5.k_2.f(onDismiss, "onDismiss");
        composer.b0(849290979);
        int dirty = changed | (composer.h(state) ? 4 : 2) | (composer.h(controller) ? 32 : 16);
        // Only state and controller enter dirty, at shifts 1 and 4, and the body runs unless bits
        // 0x93 equal 146.
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            AppColors theme = (AppColors) composer.j(AppThemeKt.localSpacing);
            Object rememberedPassword = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (rememberedPassword == empty) {
                rememberedPassword = t0.b_2.u("");
                composer.k0(rememberedPassword);
            }
            t0.w0_2 passwordInput = (t0.w0_2) rememberedPassword;
            Object rememberedError = composer.O();
            if (rememberedError == empty) {
                rememberedError = t0.b_2.u(null);
                composer.k0(rememberedError);
            }
            t0.w0_2 errorMessage = (t0.w0_2) rememberedError;
            boolean inputsChanged = composer.h(state) | composer.h(controller);
            Object rememberedDelete = composer.O();
            if (inputsChanged || rememberedDelete == empty) {
                rememberedDelete = new ActionRunner(state, controller, passwordInput, errorMessage);
                composer.k0(rememberedDelete);
            }
            q5.a_2 onDelete = (q5.a_2) rememberedDelete;
            AppDialogKt.AppDialog("\u5220\u9664\u8d26\u53f7\uff1f", onDismiss, null, null,
                    b1.j_2.d(-231715440, new DeleteAccountBody(state, theme, onDelete, passwordInput, errorMessage,
                    onDismiss), composer), composer, 24630, 12);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new DeleteAccountRestart(state, controller, onDismiss, changed, 0);
        }
    }

    /**
     * Draws a card for one computer, with its name and status on the left, a pill action, and a
     * more-menu icon button. Both the card surface and the pill call onConnect, and both are
     * clickable only when the computer is online and not connecting. The menu action is an
     * ComputerMenuAction holding the menu host, the anchor, onRename and onRemove.
     */
    public static final void ComputerCard(Computer computer, boolean current, boolean connecting, q5.a_2 onConnect,
            q5.a_2 onRename, q5.a_2 onRemove, t0.r_2 composer, int changed) {
        composer.b0(-465407060);
        int dirty = changed | (composer.f(computer) ? 4 : 2) | (composer.g(current) ? 32 : 16)
                | (composer.g(connecting) ? 256 : 128) | (composer.h(onConnect) ? 2048 : 1024)
                | (composer.h(onRename) ? 16384 : 8192) | (composer.h(onRemove) ? 131072 : 65536);
        // Six argument fields are checked; the body runs unless bits 0x12493 equal 74898
        // (0x12492).
        if (composer.R(dirty & 1, (0x12493 & dirty) != 74898)) {
            AccountColors palette = currentColors(composer);
            long surface = palette.soft;
            RequestController menuHost = (RequestController) composer.j(UiComponentsKt.LocalContentAlpha);
            Object rememberedAnchor = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (rememberedAnchor == empty) {
                // One LocaleHolder anchor is created once; it is given both to onAnchorPositioned on the
                // icon and to the menu ActionLambda, so both refer to the same object.
                rememberedAnchor = new LocaleHolder();
                composer.k0(rememberedAnchor);
            }
            LocaleHolder anchor = (LocaleHolder) rememberedAnchor;
            boolean online = computer.connectable;
            f1.o_2 base = f1.o_2.a;
            f1.r_2 clipped = t5.a_2.j(androidx.compose.foundation.layout.d_2.b(base, 1.0F), c0.e_2.a(22));
            m1.l0_2 rectangle = m1.m0_2.a;
            f1.r_2 card = androidx.compose.foundation.a_2.b(clipped, surface, rectangle);
            boolean clickable;
            if (online && !connecting) {
                clickable = true;
            } else {
                clickable = false;
            }
            f1.r_2 cardClickable = androidx.compose.foundation.a_2.d(card, clickable, null, new n2.i_2(0), onConnect,
                    10);
            float gap = 8;
            float vertical = 14;
            // Padding is 20 at the start, 14 at top and bottom, and 8 at the end; the gap of 8
            // also spaces the row.
            f1.r_2 padded = androidx.compose.foundation.layout.a_2.o(cardClickable, 20, vertical, gap, vertical);
            f1.i_2 centerVertically = f1.c_2.n;
            v.c1_2 rowPolicy = v.b1_2.a(v.h_2.g(gap), centerVertically, composer, 54);
            int compositeKey = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 materialized = f1.a_2.c(padded, composer);
            f2.l_2.b.getClass();
            f2.j_2 factory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            f2.i_2 setPolicy = f2.k_2.f;
            t0.b_2.B(rowPolicy, setPolicy, composer);
            f2.i_2 setLocals = f2.k_2.e;
            t0.b_2.B(locals, setLocals, composer);
            f2.i_2 setKey = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), compositeKey)) {
                a1.c_2.s(compositeKey, composer, compositeKey, setKey);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(materialized, setModifier, composer);
            if (!(1.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill true makes the name and status column take the width left over
            // after the pill and the icon.
            LayoutWeightElement element = new LayoutWeightElement(1.0F, true);
            v.s_2 columnPolicy = v.r_2.a(v.h_2.c, f1.c_2.p, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            t0.j1_2 columnLocals = composer.l();
            f1.r_2 columnModifier = f1.a_2.c(element, composer);
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            t0.b_2.B(columnPolicy, setPolicy, composer);
            t0.b_2.B(columnLocals, setLocals, composer);
            if (composer.S || !r5.k_2.b(composer.O(), columnKey)) {
                a1.c_2.s(columnKey, composer, columnKey, setKey);
            }
            t0.b_2.B(columnModifier, setModifier, composer);
            String name = computer.label;
            t0.m2_2 typography = q0.p3_2.a;
            q2.n0_2 nameStyle = q2.n0_2.a(((q0.o3_2) composer.j(typography)).j, 0L, x1.c_2.B(16), u2.k_2.h, null, 0L,
                    0L, null, 16777209);
            q0.l3_2.b(name, null, palette.ink, 0L, null, null, 0L, null, 0L, 2, false, 2, 0, nameStyle, composer, 0,
                    24960, 110586);
            f1.r_2 statusPadding = androidx.compose.foundation.layout.a_2.p(base, 0.0F, 4, 0.0F, 0.0F, 13);
            v.c1_2 statusPolicy = v.b1_2.a(v.h_2.a, centerVertically, composer, 48);
            int statusKey = Long.hashCode(composer.T);
            t0.j1_2 statusLocals = composer.l();
            f1.r_2 statusModifier = f1.a_2.c(statusPadding, composer);
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            t0.b_2.B(statusPolicy, setPolicy, composer);
            t0.b_2.B(statusLocals, setLocals, composer);
            if (composer.S || !r5.k_2.b(composer.O(), statusKey)) {
                a1.c_2.s(statusKey, composer, statusKey, setKey);
            }
            t0.b_2.B(statusModifier, setModifier, composer);
            // An online computer adds a 7-size circle in palette.online and a 7-wide spacer before
            // the status text; offline adds nothing.
            if (online) {
                composer.a0(318871767);
                float dot = 7;
                v.l_2.a(androidx.compose.foundation.a_2.b(t5.a_2.j(androidx.compose.foundation.layout.d_2.i(base, dot),
                        c0.e_2.a), palette.online, rectangle), composer, 0);
                v.b_2.d(androidx.compose.foundation.layout.d_2.m(base, dot), composer);
            } else {
                composer.a0(284947320);
            }
            composer.p(false);
            // The status is one of two literals chosen by online, with a suffix appended only when
            // current is true.
            String status = (online ? "\u5728\u7ebf" : "\u79bb\u7ebf \u00b7 \u53bb\u7535\u8111\u4e0a\u6253\u5f00\u9065\u5e94")
                    .concat(current ? " \u00b7 \u5f53\u524d" : "");
            q2.n0_2 statusStyle = q2.n0_2.a(((q0.o3_2) composer.j(typography)).l, 0L, x1.c_2.B(13), null, null, 0L,
                    0L, null, 16777213);
            q0.l3_2.b(status, null, palette.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer,
                    0, 0, 131066);
            composer.p(true);
            composer.p(true);
            Object rememberedInteractions = composer.O();
            t.k_2 interactions = (t.k_2) (rememberedInteractions == empty ? a1.c_2.r(composer)
                    : rememberedInteractions);
            // The pill gets minimum height 40 via d_2.f and press scale 0.97 bound to its own
            // interaction object, and is clipped to c0.e_2.a. An online pill is filled with ink;
            // an offline one uses surface with a 1-wide outline from the theme.
            f1.r_2 pressable = UiComponentsKt.pressScaleModifier(androidx.compose.foundation.layout.d_2.f(base, 40, 0.0F, 2),
                    interactions, 0.97F);
            c0.d_2 pill = c0.e_2.a;
            f1.r_2 pillClipped = t5.a_2.j(pressable, pill);
            f1.r_2 pillBackground;
            if (online) {
                composer.a0(603540289);
                composer.p(false);
                pillBackground = androidx.compose.foundation.a_2.b(base, palette.ink, rectangle);
            } else {
                composer.a0(603541956);
                pillBackground = x1.c_2.h(androidx.compose.foundation.a_2.b(base, surface, rectangle), 1,
                        ((AppColors) composer.j(AppThemeKt.localSpacing)).outline, pill);
                composer.p(false);
            }
            f1.r_2 button = androidx.compose.foundation.a_2.c(pillClipped.d(pillBackground), interactions, null,
                    online && !connecting, new n2.i_2(0), onConnect, 8);
            // ComputerSemantics(0, computer, online) is rebuilt when g(online) is true or the
            // computer field equals 4.
            boolean semanticsChanged = composer.g(online) | (dirty & 0xe) == 4;
            Object semantics = composer.O();
            if (semanticsChanged || semantics == empty) {
                semantics = new ComputerSemantics(0, computer, online);
                composer.k0(semantics);
            }
            f1.r_2 buttonPadded = androidx.compose.foundation.layout.a_2.m(n2.n_2.a(button, false, (q5.c_2) semantics),
                    18, 10);
            d2.q0_2 boxPolicy = v.l_2.d(f1.c_2.h, false);
            int boxKey = Long.hashCode(composer.T);
            t0.j1_2 boxLocals = composer.l();
            f1.r_2 boxModifier = f1.a_2.c(buttonPadded, composer);
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            t0.b_2.B(boxPolicy, setPolicy, composer);
            t0.b_2.B(boxLocals, setLocals, composer);
            if (composer.S || !r5.k_2.b(composer.O(), boxKey)) {
                a1.c_2.s(boxKey, composer, boxKey, setKey);
            }
            t0.b_2.B(boxModifier, setModifier, composer);
            boolean noChange;
            // While connecting, a 16-size spinner in onInk replaces the label. Otherwise the label
            // is one of two literals, drawn in onInk when online and muted when offline.
            if (connecting) {
                composer.a0(-787400173);
                f1.r_2 spinnerSize = androidx.compose.foundation.layout.d_2.i(base, 16);
                long spinnerColor = palette.onInk;
                q0.z1_2.a(spinnerSize, spinnerColor, 2, m1.u_2.b(0.3F, spinnerColor), 0, 0.0F, composer, 390, 48);
                noChange = false;
                composer.p(false);
            } else {
                composer.a0(1360541790);
                String action = online ? "\u8fde\u63a5" : "\u79bb\u7ebf";
                q2.n0_2 actionStyle = q2.n0_2.a(((q0.o3_2) composer.j(typography)).m, 0L, x1.c_2.B(14), u2.k_2.g,
                        null, 0L, 0L, null, 16777209);
                q0.l3_2.b(action, null, online ? palette.onInk : palette.muted, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, actionStyle, composer, 0, 0, 131066);
                noChange = false;
                composer.p(false);
            }
            composer.p(true);
            t1.f_2 moreIcon = AppIcons.more();
            // noChange is false on both branches, so the last operand reduces to the onRemove
            // field equalling 131072. Together with f(menuHost) and the onRename field (16384), it
            // decides when the menu action is rebuilt.
            boolean menuChanged = composer.f(menuHost) | (dirty & 0xe000) == 16384
                    | ((dirty & 0x70000) == 131072 ? true : noChange);
            Object rememberedMenu = composer.O();
            LocaleHolder usedAnchor;
            if (!menuChanged && rememberedMenu != empty) {
                usedAnchor = anchor;
            } else {
                ComputerMenuAction openMenu = new ComputerMenuAction(menuHost, usedAnchor = anchor, onRename, onRemove, 3);
                composer.k0(openMenu);
                rememberedMenu = openMenu;
            }
            q5.a_2 onMenu = (q5.a_2) rememberedMenu;
            f1.r_2 anchored = UiComponentsKt.onAnchorPositioned(base, usedAnchor);
            long iconTint = palette.ink;
            // The icon button uses a fixed description literal, the Plain style and an ink tint,
            // and is anchored by the shared anchor.
            UiComponentsKt.IconActionButton(moreIcon, "\u7ba1\u7406\u7535\u8111", onMenu, anchored, CornerStyle.Plain, false,
                    iconTint, null, 0L, composer, 24624, 416);
            composer.p(true);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComputerCardRestart(computer, current, connecting, onConnect, onRename, onRemove, changed);
        }
    }

    /**
     * Draws the main screen: header, optional demo notice, a section, one staggered card per
     * computer, an empty state, the error line and the account footer. Rename and remove dialogs
     * follow, shown while their nullable targets are set. Two effects, keyed on busy, handle busy
     * changes and computer sync.
     */
    public static final void MainScreen(int changed, ReaderState state, ChatViewModel controller, t0.r_2 composer) {
        r5.k_2.f(state, "s");
        // demo and busy are read before the restart group opens; busy also keys both effects
        // below.
        boolean demo = state.fixture;
        boolean busy = state.busy;
        composer.b0(541969564);
        int dirty = changed | (composer.h(state) ? 4 : 2) | (composer.h(controller) ? 32 : 16);
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            // rememberConfirmAction makes its own O() reads first, and may draw the confirm
            // dialog. It returns a StateCommand bound to its showing flag, which is handed to the
            // section content.
            q5.a_2 confirmAction = rememberConfirmAction(controller, composer);
            AccountColors palette = currentColors(composer);
            RequestController menuHost = (RequestController) composer.j(UiComponentsKt.LocalContentAlpha);
            Object rememberedAnchor = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (rememberedAnchor == empty) {
                rememberedAnchor = new LocaleHolder();
                composer.k0(rememberedAnchor);
            }
            LocaleHolder anchor = (LocaleHolder) rememberedAnchor;
            Object rememberedRenaming = composer.O();
            if (rememberedRenaming == empty) {
                rememberedRenaming = t0.b_2.u(null);
                composer.k0(rememberedRenaming);
            }
            // renaming, removing and connectingTarget all start null. A non-null renaming or
            // removing shows the matching dialog further down. connectingTarget is shared with
            // BusyEffect and every ComputerItem.
            t0.w0_2 renaming = (t0.w0_2) rememberedRenaming;
            Object rememberedRemoving = composer.O();
            if (rememberedRemoving == empty) {
                rememberedRemoving = t0.b_2.u(null);
                composer.k0(rememberedRemoving);
            }
            t0.w0_2 removing = (t0.w0_2) rememberedRemoving;
            Object rememberedConnecting = composer.O();
            if (rememberedConnecting == empty) {
                rememberedConnecting = t0.b_2.u(null);
                composer.k0(rememberedConnecting);
            }
            t0.w0_2 connectingTarget = (t0.w0_2) rememberedConnecting;
            Boolean busyKey = busy;
            boolean stateChanged = composer.h(state);
            Object busyEffect = composer.O();
            if (stateChanged || busyEffect == empty) {
                busyEffect = new BusyEffect(state, connectingTarget, null, 0);
                composer.k0(busyEffect);
            }
            // BusyEffect is launched by t0.b_2.i keyed on busy, and is rebuilt when h(state) is
            // true.
            t0.b_2.i(busyKey, (q5.e_2) busyEffect, composer);
            Account computerList = state.account;
            List computers;
            // computers falls back to d5.w_2.d when state.account or its devices is null, so the
            // loop and the isEmpty check below never see null.
            if (computerList != null) {
                computers = computerList.devices;
            } else {
                computers = null;
            }
            if (computers == null) {
                computers = d5.w_2.d;
            }
            // Preferences come from the Context local through PairingScreensKt (onboarding, under
            // selectionKey). restored comes from StateFactory(5) keyed on the account's e-mail, so
            // a different account gets a fresh value (a renamed computer does not).
            SharedPreferences preferences = PairingScreensKt.getOnboardingPrefs((Context) composer.j(AndroidCompositionLocals_androidKt.b));
            String prefKey = PairingScreensKt.selectionKey(state, composer);
            Object[] accountKeys = {state.account != null ? state.account.email : null};
            Object restoredInit = composer.O();
            if (restoredInit == empty) {
                restoredInit = new StateFactory(5);
                composer.k0(restoredInit);
            }
            t0.w0_2 restored = (t0.w0_2) c1.j_2.e(accountKeys, (q5.a_2) restoredInit, composer, 48);
            Boolean busyKeyAgain = busy;
            boolean syncChanged = composer.h(state) | composer.h(computers) | composer.h(preferences)
                    | composer.f(prefKey) | composer.f(restored) | composer.h(controller);
            Object rememberedSync = composer.O();
            Object syncEffect;
            if (!syncChanged && rememberedSync != empty) {
                syncEffect = rememberedSync;
            } else {
                syncEffect = new AutoStartFirstChat(state, computers, preferences, prefKey, restored, controller, null);
                composer.k0(syncEffect);
            }
            // AutoStartFirstChat is keyed on the computers list and busy. It is rebuilt when any
            // of its six captured inputs is reported by f or h.
            t0.b_2.h(computers, busyKeyAgain, (q5.e_2) syncEffect, composer);
            f1.r_2 scrolling = t6.l_2.R(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c,
                    palette.page, m1.m0_2.a), t6.l_2.O(composer), true);
            WeakHashMap insetsCache = v.k1_2.v_3;
            f1.r_2 insetPadded = v.b_2.p(scrolling, v.h0_2.e(composer).k);
            float horizontal = 24;
            float bottom = 32;
            // Padding is passed as 24, 28, 24 and 32; bottom (32) is reused as the spacer height
            // under the header.
            f1.r_2 padded = androidx.compose.foundation.layout.a_2.o(insetPadded, horizontal, 28, horizontal, bottom);
            f1.h_2 centerHorizontally = f1.c_2.q;
            v.c_2 top = v.h_2.c;
            v.s_2 outerPolicy = v.r_2.a(top, centerHorizontally, composer, 48);
            int compositeKey = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 materialized = f1.a_2.c(padded, composer);
            f2.l_2.b.getClass();
            f2.j_2 factory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            f2.i_2 setPolicy = f2.k_2.f;
            t0.b_2.B(outerPolicy, setPolicy, composer);
            f2.i_2 setLocals = f2.k_2.e;
            t0.b_2.B(locals, setLocals, composer);
            f2.i_2 setKey = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), compositeKey)) {
                a1.c_2.s(compositeKey, composer, compositeKey, setKey);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(materialized, setModifier, composer);
            f1.o_2 base = f1.o_2.a;
            // The inner column is width-limited by d_2.n(base, 0, 440, 1) and then filled to
            // width, so on wide screens the content stays at most 440 wide inside the centred
            // outer column.
            f1.r_2 contentWidth = androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.d_2.n(
                    base, 0.0F, 440, 1), 1.0F);
            v.s_2 columnPolicy = v.r_2.a(top, f1.c_2.p, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            t0.j1_2 columnLocals = composer.l();
            f1.r_2 columnModifier = f1.a_2.c(contentWidth, composer);
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            t0.b_2.B(columnPolicy, setPolicy, composer);
            t0.b_2.B(columnLocals, setLocals, composer);
            if (composer.S || !r5.k_2.b(composer.O(), columnKey)) {
                a1.c_2.s(columnKey, composer, columnKey, setKey);
            }
            t0.b_2.B(columnModifier, setModifier, composer);
            f1.i_2 centerVertically = f1.c_2.n;
            v.c1_2 headerPolicy = v.b1_2.a(v.h_2.a, centerVertically, composer, 48);
            int headerKey = Long.hashCode(composer.T);
            t0.j1_2 headerLocals = composer.l();
            f1.r_2 headerModifier = f1.a_2.c(base, composer);
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            t0.b_2.B(headerPolicy, setPolicy, composer);
            t0.b_2.B(headerLocals, setLocals, composer);
            if (composer.S || !r5.k_2.b(composer.O(), headerKey)) {
                a1.c_2.s(headerKey, composer, headerKey, setKey);
            }
            t0.b_2.B(headerModifier, setModifier, composer);
            // The back button appears only when a computer is selected (back returns to its chats). Its ControllerRef points
            // at ChatViewModel.back and is rebuilt when h(controller) is true.
            if (state.device != null) {
                composer.a0(-1212305235);
                t1.f_2 backIcon = (t1.f_2) AppIcons.back.getValue();
                boolean controllerChanged = composer.h(controller);
                Object rememberedBack = composer.O();
                if (controllerChanged || rememberedBack == empty) {
                    ControllerRef backRef = new ControllerRef(0, controller, ChatViewModel.class, "back", "back()V", 0,
                            0, 0);
                    composer.k0(backRef);
                    rememberedBack = backRef;
                }
                q5.a_2 onBack = (q5.a_2) (r5.h_2) rememberedBack;
                long tint = palette.ink;
                UiComponentsKt.IconActionButton(backIcon, "\u8fd4\u56de", onBack, null, CornerStyle.Plain, false, tint, null, 0L,
                        composer, 24624, 424);
            } else {
                composer.a0(1043710518);
            }
            composer.p(false);
            // The header uses order 0, the section below uses order 1, and computers start at 2,
            // so the order grows down the screen.
            StaggeredEntrance(0, null, null, CommonUi.headerContent, composer, 3078, 6);
            composer.p(true);
            // Demo mode adds a notice literal and a ClickableLabel whose
            // ControllerAction(controller, 2) is rebuilt along with the controller.
            if (demo) {
                composer.a0(1145966843);
                q0.l3_2.b("\u8fd9\u662f\u793a\u4f8b\uff0c\u88c5\u597d\u7535\u8111\u7aef\u5c31\u80fd\u8fde\u4f60\u81ea\u5df1\u7684\u7535\u8111",
                        null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                boolean controllerChanged = composer.h(controller);
                Object rememberedSignIn = composer.O();
                if (controllerChanged || rememberedSignIn == empty) {
                    rememberedSignIn = new ControllerAction(controller, 2);
                    composer.k0(rememberedSignIn);
                }
                ClickableLabel("\u53bb\u767b\u5f55", (q5.a_2) rememberedSignIn, composer, 6);
                composer.p(false);
            } else {
                composer.a0(1116242834);
                composer.p(false);
            }
            v.b_2.d(androidx.compose.foundation.layout.d_2.d(base, bottom), composer);
            StaggeredEntrance(1, null, null, b1.j_2.d(-820931593, new ComputerSection(palette, menuHost, controller,
                    confirmAction, anchor, 1), composer), composer, 3078, 6);
            v.b_2.d(androidx.compose.foundation.layout.d_2.d(base, 20), composer);
            composer.a0(-1348467742);
            // Each computer gets a StaggeredEntrance keyed by computer.id with bottom padding 10.
            // nextIndex keeps the real count while index is clamped below.
            Iterator iterator = computers.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    t6.l_2.X();
                    throw null;
                }
                Computer computer = (Computer) item;
                // Entrance delay stops growing after the first few items.
                if (index > 8) {
                    index = 8;
                }
                // order is min(index, 8) + 2. For example, the first item gets 2, the ninth gets
                // 10, and the twelfth also gets 10.
                int order = index + 2;
                StaggeredEntrance(order, androidx.compose.foundation.layout.a_2.p(base, 0.0F, 0.0F, 0.0F, 10, 7),
                        computer.id, b1.j_2.d(-1361726629, new ComputerItem(computer, state, controller,
                        connectingTarget, renaming, removing, 0), composer), composer, 3120, 0);
                index = nextIndex;
            }
            composer.p(false);
            // An empty list outside demo mode shows EmptyComputers with busy and a ControllerRef
            // to computers(). In demo mode an empty list shows nothing extra.
            if (!demo && computers.isEmpty()) {
                composer.a0(-1348452653);
                boolean controllerChanged = composer.h(controller);
                Object rememberedComputers = composer.O();
                if (controllerChanged || rememberedComputers == empty) {
                    ControllerRef computersRef = new ControllerRef(0, controller, ChatViewModel.class, "computers",
                            "computers()V", 0, 0, 3);
                    composer.k0(computersRef);
                    rememberedComputers = computersRef;
                }
                ComputerPrefs.EmptyComputers(busy, (q5.a_2) (r5.h_2) rememberedComputers, composer, 0);
            } else {
                composer.a0(1116242834);
            }
            composer.p(false);
            String error = state.error;
            if (error == null) {
                composer.a0(1147703400);
            } else {
                composer.a0(1147703401);
                // A non-null state.error goes to ErrorMessage with changed 48 and emphasized
                // false; null takes the branch that draws nothing.
                ErrorMessage(48, error, null, composer, false);
            }
            composer.p(false);
            // The footer receives the state and controller fields of dirty (0x7e).
            Sites.AccountFooter(state, controller, false, composer, dirty & 0x7e, 4);
            composer.p(true);
            composer.p(true);
            Computer renameTarget = (Computer) renaming.getValue();
            if (renameTarget == null) {
                composer.a0(1036882730);
            } else {
                composer.a0(1036882731);
                // newName is seeded from renameTarget.label and rebuilt when f(renameTarget.id) is
                // true. Opening the dialog for another computer therefore starts from that
                // computer's name.
                boolean idChanged = composer.f(renameTarget.id);
                Object rememberedName = composer.O();
                if (idChanged || rememberedName == empty) {
                    rememberedName = t0.b_2.u(renameTarget.label);
                    composer.k0(rememberedName);
                }
                t0.w0_2 newName = (t0.w0_2) rememberedName;
                boolean saveChanged = composer.f(newName) | composer.h(controller) | composer.f(renameTarget);
                Object rememberedSave = composer.O();
                Object saveAction;
                if (!saveChanged && rememberedSave != empty) {
                    saveAction = rememberedSave;
                } else {
                    // The save RenameAction(controller, target, newName, renaming, 0) is rebuilt
                    // when f or h reports newName, the controller or the target. The dismiss
                    // StateCommand(renaming, 0) is built once.
                    saveAction = new RenameAction((Object) controller, (Object) renameTarget, (Object) newName,
                            (Object) renaming, 0);
                    composer.k0(saveAction);
                }
                q5.a_2 onSave = (q5.a_2) saveAction;
                Object rememberedDismiss = composer.O();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new StateCommand(renaming, 0);
                    composer.k0(rememberedDismiss);
                }
                AppDialogKt.AppDialog("\u7ba1\u7406\u7535\u8111", (q5.a_2) rememberedDismiss, null, null,
                        b1.j_2.d(-704845379, new RenameDialogBody((Object) newName, onSave, (Object) renaming, 0),
                        composer), composer, 24630, 12);
            }
            composer.p(false);
            Computer removeTarget = (Computer) removing.getValue();
            if (removeTarget == null) {
                composer.a0(1037582245);
                composer.p(false);
            } else {
                composer.a0(1037582246);
                Object rememberedDismiss = composer.O();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new StateCommand(removing, 1);
                    composer.k0(rememberedDismiss);
                }
                // The remove confirmation uses RemoveComputerButton as its confirm content and
                // CancelButton(removing, 0) as its dismiss content. Its text is DialogText(1,
                // removeTarget), and StateCommand(removing, 1) is its dismiss request.
                q0.b2_2.a((q5.a_2) rememberedDismiss, b1.j_2.d(152642481, new RemoveComputerButton(controller,
                        removeTarget, removing, palette, 0), composer), null,
                        b1.j_2.d(-678011153, new CancelButton(removing, 0), composer), CommonUi.removeIcon,
                        b1.j_2.d(-1923991604, new DialogText(1, removeTarget), composer), null, 0L, 0L, 0L, 0L, 0.0F,
                        null, composer, 1772598, 16276);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            // MainScreenRestart uses variant 1.
            scope.d = new MainScreenRestart(state, controller, changed, 1);
        }
    }

    /**
     * A multi-mode auth form driven by mode. It keeps password, code, notice, sentAt and countdown
     * locally, while the caller owns the email text and the mode via the two callbacks. It shows
     * either an email field or a sent-to line with a code field, adds a password field for
     * Register and Reset, and submits through EmailSubmitReference.
     */
    public static final void AuthForm(ReaderState state, ChatViewModel controller, AuthAction mode, String email,
            q5.c_2 onEmailChange, q5.c_2 onModeChange, t0.r_2 composer, int changed) {
        composer.b0(653703217);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(controller) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // mode is compared by ordinal with d, so its field (0x380) is 256 when d returns true.
            dirty |= composer.d(mode.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(email) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onEmailChange) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onModeChange) ? 131072 : 65536;
        }
        if (composer.R(dirty & 1, (0x12493 & dirty) != 74898)) {
            int modeBits = dirty & 0x380;
            // password, code and countdown are rebuilt whenever the mode field equals 256, so a
            // mode change reported by d starts them empty or at zero. Otherwise the objects from
            // O() are reused.
            int passwordModeChanged = modeBits == 256 ? 1 : 0;
            Object rememberedPassword = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (passwordModeChanged != 0 || rememberedPassword == empty) {
                rememberedPassword = t0.b_2.u("");
                composer.k0(rememberedPassword);
            }
            t0.w0_2 password = (t0.w0_2) rememberedPassword;
            int codeModeChanged = modeBits == 256 ? 1 : 0;
            Object rememberedCode = composer.O();
            if (codeModeChanged != 0 || rememberedCode == empty) {
                rememberedCode = t0.b_2.u("");
                composer.k0(rememberedCode);
            }
            t0.w0_2 code = (t0.w0_2) rememberedCode;
            // notice and sentAt come from c1.j_2.e keyed on mode, with StateFactory(1) and
            // StateFactory(2) as initializers, so they are also reseeded per mode.
            Object[] noticeKeys = {mode};
            Object noticeInit = composer.O();
            if (noticeInit == empty) {
                noticeInit = new StateFactory(1);
                composer.k0(noticeInit);
            }
            t0.w0_2 notice = (t0.w0_2) c1.j_2.e(noticeKeys, (q5.a_2) noticeInit, composer, 48);
            Object[] sentAtKeys = {mode};
            Object sentAtInit = composer.O();
            if (sentAtInit == empty) {
                sentAtInit = new StateFactory(2);
                composer.k0(sentAtInit);
            }
            t0.c1_2 sentAt = (t0.c1_2) c1.j_2.e(sentAtKeys, (q5.a_2) sentAtInit, composer, 48);
            int countdownModeChanged = modeBits == 256 ? 1 : 0;
            Object rememberedCountdown = composer.O();
            if (countdownModeChanged != 0 || rememberedCountdown == empty) {
                rememberedCountdown = new t0.b1_2(0);
                composer.k0(rememberedCountdown);
            }
            t0.b1_2 countdown = (t0.b1_2) rememberedCountdown;
            // The countdown effect CountdownEffect(sentAt, countdown, null, 1) is launched through t0.b_2.i
            // keyed on the current sentAt.g() value. It is rebuilt when f reports countdown or
            // sentAt.
            Long sentAtKey = sentAt.g();
            boolean countdownChanged = composer.f(countdown) | composer.f(sentAt);
            Object countdownEffect = composer.O();
            if (countdownChanged || countdownEffect == empty) {
                countdownEffect = new CountdownEffect(sentAt, countdown, null, 1);
                composer.k0(countdownEffect);
            }
            t0.b_2.i(sentAtKey, (q5.e_2) countdownEffect, composer);
            boolean verify = mode == AuthAction.Verify;
            boolean reset;
            if (mode == AuthAction.Reset) {
                reset = true;
            } else {
                reset = false;
            }
            AuthAction register = AuthAction.Register;
            int needsPassword;
            // needsPassword is 1 only for Reset and Register.
            if (!reset && mode != register) {
                needsPassword = 0;
            } else {
                needsPassword = 1;
            }
            int ordinal = mode.ordinal();
            // The title is chosen by ordinal: 1, 2 and 3 each select their own literal, and any
            // other ordinal, such as 0, gets the fourth.
            String title = ordinal != 1
                    ? ordinal != 2 ? ordinal != 3 ? "\u521b\u5efa\u8d26\u53f7" : "\u91cd\u7f6e\u5bc6\u7801"
                    : "\u8f93\u5165\u9a8c\u8bc1\u7801" : "\u5fd8\u8bb0\u5bc6\u7801";
            boolean stateChanged = composer.h(state);
            int modeCallbackBits = dirty & 0x70000;
            // AuthBack(state, onModeChange, 0) goes to a.a_2.a with false as first argument. It is
            // rebuilt when h(state) is true or the onModeChange field equals 131072.
            boolean backChanged = stateChanged | modeCallbackBits == 131072;
            Object rememberedBack = composer.O();
            if (backChanged || rememberedBack == empty) {
                rememberedBack = new AuthBack(state, onModeChange, 0);
                composer.k0(rememberedBack);
            }
            a.a_2.a(false, (q5.a_2) rememberedBack, composer, 0, 1);
            f1.r_2 scrolling = t6.l_2.R(androidx.compose.foundation.layout.d_2.c, t6.l_2.O(composer), true);
            WeakHashMap insetsCache = v.k1_2.v_3;
            f1.r_2 padded = androidx.compose.foundation.layout.a_2.l(v.b_2.j(v.b_2.p(scrolling,
                    v.h0_2.e(composer).k)), 24);
            // The column uses spacing 14, over a chain with insets and padding 24.
            v.s_2 columnPolicy = v.r_2.a(v.h_2.g(14), f1.c_2.p, composer, 6);
            int compositeKey = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 materialized = f1.a_2.c(padded, composer);
            f2.l_2.b.getClass();
            f2.j_2 factory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            t0.b_2.B(columnPolicy, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setKey = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), compositeKey)) {
                a1.c_2.s(compositeKey, composer, compositeKey, setKey);
            }
            t0.b_2.B(materialized, f2.k_2.d, composer);
            AppLogo(false, null, composer, 6, 2);
            t0.m2_2 typography = q0.p3_2.a;
            q0.l3_2.b(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((q0.o3_2) composer.j(typography)).e, composer, 0, 0, 131070);
            // Modes other than Register and Forgot show a location line. It uses the matching
            // site's label, or another literal followed by hostOf(origin) when no site matches.
            if (mode != register && mode != AuthAction.Forgot) {
                composer.a0(-1277881632);
                String origin = state.origin;
                r5.k_2.f(origin, "origin");
                Site site = Sites.siteForOrigin(origin);
                String location = a1.c_2.z("\u670d\u52a1\u6240\u5728\u5730\uff1a",
                        site != null ? site.label : a1.c_2.z("\u81ea\u5b9a\u4e49\u5730\u5740 ", Sites.hostOf(origin)));
                q2.n0_2 locationStyle = q2.n0_2.a(((q0.o3_2) composer.j(typography)).k, 0L, x1.c_2.B(14), null, null,
                        0L, 0L, null, 16777213);
                q0.l3_2.b(location, null, currentColors(composer).muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        locationStyle, composer, 0, 0, 131066);
                composer.p(false);
            } else {
                // Register and Forgot show SitePicker for the origin's site instead. It is
                // disabled while busy, and a ControllerRefWithArg to chooseSite is its onSelect.
                composer.a0(-1980888185);
                Site site = Sites.siteForOrigin(state.origin);
                String host = Sites.hostOf(state.origin);
                boolean selectable = !state.busy;
                boolean controllerChanged = composer.h(controller);
                Object rememberedChoose = composer.O();
                if (controllerChanged || rememberedChoose == empty) {
                    ControllerRefWithArg chooseRef = new ControllerRefWithArg(1, controller, ChatViewModel.class,
                            "chooseSite", "chooseSite(Lcom/prisalin/teleply/TeleplySite;)V", 0, 0, 0);
                    composer.k0(chooseRef);
                    rememberedChoose = chooseRef;
                }
                SitePicker(site, host, selectable, (q5.c_2) (r5.h_2) rememberedChoose, composer, 0);
                composer.p(false);
            }
            // Email is editable only outside Verify and Reset, with keyboard type 6 and
            // contentType g1.l_2.d. FieldCallback(0, state, onEmailChange) is rebuilt when
            // h(state) is true or the onEmailChange field equals 16384.
            if (!verify && !reset) {
                composer.a0(-1277376580);
                g1.m_2.a.getClass();
                g1.e_2 emailType = g1.l_2.d;
                boolean emailChanged = composer.h(state) | (dirty & 0xe000) == 16384;
                Object rememberedEmail = composer.O();
                if (emailChanged || rememberedEmail == empty) {
                    rememberedEmail = new FieldCallback(0, state, onEmailChange);
                    composer.k0(rememberedEmail);
                }
                LabeledTextField(email, (q5.c_2) rememberedEmail, "\u90ae\u7bb1", null, false, 6, 0, emailType, null,
                        composer, dirty >> 9 & 0xe | 0x30180, 344);
                composer.p(false);
            } else {
                composer.a0(-1277722819);
                // In Verify and Reset, the email is shown read-only after one of two literals,
                // passed through z5.g_2.U. A code field follows with keyboard type 3 and
                // contentType g1.l_2.f.
                q0.l3_2.b(a1.c_2.z(verify ? "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\u81f3 "
                        : "\u8bf7\u67e5\u6536\u90ae\u4ef6\uff1a", z5.g_2.U(email).toString()), null, 0L, 0L, null,
                        null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                String codeValue = (String) code.getValue();
                g1.m_2.a.getClass();
                g1.e_2 codeType = g1.l_2.f;
                // CodeInput captures nine inputs and is rebuilt when any of their checks or fields
                // report. modeBits == 256 covers the mode field, and (dirty & 0x1c00) == 2048
                // covers the email field.
                boolean codeChanged = composer.f(code) | composer.g(verify) | composer.h(state)
                        | composer.h(controller) | modeBits == 256 | (dirty & 0x1c00) == 2048 | composer.f(password)
                        | composer.f(sentAt) | modeCallbackBits == 131072;
                Object rememberedCodeInput = composer.O();
                if (codeChanged || rememberedCodeInput == empty) {
                    CodeInput codeInput = new CodeInput(verify, code, state, controller, mode, email, password, sentAt,
                            onModeChange);
                    composer.k0(codeInput);
                    rememberedCodeInput = codeInput;
                }
                LabeledTextField(codeValue, (q5.c_2) rememberedCodeInput, "\u9a8c\u8bc1\u7801", null, false, 3, 0,
                        codeType, null, composer, 196992, 344);
                composer.p(false);
            }
            if (needsPassword != 0) {
                composer.a0(-1277222448);
                String passwordValue = (String) password.getValue();
                // The password label is one of two literals chosen by reset. The field is marked
                // as a password field with contentType g1.l_2.e, and StateUpdate(password, 1) is
                // its onValue.
                String passwordLabel = reset ? "\u65b0\u5bc6\u7801\uff08\u81f3\u5c11 12 \u4f4d\uff09"
                        : "\u5bc6\u7801\uff08\u81f3\u5c11 12 \u4f4d\uff09";
                g1.m_2.a.getClass();
                g1.e_2 passwordType = g1.l_2.e;
                boolean passwordChanged = composer.f(password);
                Object rememberedPasswordInput = composer.O();
                if (passwordChanged || rememberedPasswordInput == empty) {
                    rememberedPasswordInput = new StateUpdate(password, 1);
                    composer.k0(rememberedPasswordInput);
                }
                LabeledTextField(passwordValue, (q5.c_2) rememberedPasswordInput, passwordLabel, null, true, 0, 0,
                        passwordType, null, composer, 24576, 360);
            } else {
                composer.a0(-1300374085);
            }
            composer.p(false);
            int actionOrdinal = mode.ordinal();
            // The button label is chosen by ordinal: 0, 2 and 3 each have a literal, and any other
            // ordinal gets the fourth.
            String action = actionOrdinal != 0
                    ? actionOrdinal != 2 ? actionOrdinal != 3 ? "\u53d1\u9001\u9a8c\u8bc1\u7801" : "\u4fdd\u5b58\u5bc6\u7801"
                    : "\u9a8c\u8bc1" : "\u6ce8\u518c";
            boolean submitBase = modeBits == 256 | (composer.h(state) | composer.h(controller));
            int emailBits = dirty & 0x1c00;
            boolean submitChanged = submitBase | emailBits == 2048 | composer.f(password) | composer.f(code)
                    | composer.f(sentAt) | modeCallbackBits == 131072;
            Object rememberedSubmit = composer.O();
            if (submitChanged || rememberedSubmit == empty) {
                EmailSubmitReference submitAction = new EmailSubmitReference(state, controller, mode, email, password, code, sentAt,
                        onModeChange);
                composer.k0(submitAction);
                rememberedSubmit = submitAction;
            }
            q5.a_2 onSubmit = (q5.a_2) (r5.h_2) rememberedSubmit;
            boolean busy = state.busy;
            String authError = state.error;
            // The button is enabled when z5.g_2.A(email) is false, when the password is non-empty
            // wherever needsPassword is 1, and, in Verify or Reset, when the code has exactly 6
            // characters. For example, Reset with code "12345" stays disabled until a sixth
            // character is typed. busy is passed as loading.
            PrimaryButton(action, onSubmit, null, busy,
                    !z5.g_2.A(email) && (needsPassword == 0 || ((String) password.getValue()).length() > 0)
                    && (!verify && !reset || ((String) code.getValue()).length() == 6), composer, 0, 4);
            // While countdown.g() is above 0, the remaining count is shown followed by a literal.
            // Only when it reaches 0 do Verify and Reset show the resend label, whose ResendAction
            // also captures notice.
            if (countdown.g() > 0) {
                composer.a0(-1980847232);
                q0.l3_2.b(countdown.g() + " \u79d2\u540e\u91cd\u53d1", null, 0L, 0L, null, null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262142);
                composer.p(false);
            } else if (verify || reset) {
                composer.a0(-1980845403);
                boolean resendChanged = composer.h(state) | composer.h(controller) | composer.g(reset)
                        | emailBits == 2048 | composer.f(code) | composer.f(sentAt) | composer.f(notice);
                Object rememberedResend = composer.O();
                if (resendChanged || rememberedResend == empty) {
                    ResendAction resendAction = new ResendAction(state, controller, reset, email, code, sentAt, notice);
                    composer.k0(resendAction);
                    rememberedResend = resendAction;
                }
                ClickableLabel("\u91cd\u65b0\u53d1\u9001", (q5.a_2) rememberedResend, composer, 6);
                composer.p(false);
            } else {
                composer.a0(-1300374085);
                composer.p(false);
            }
            String shownMessage;
            // authError takes priority. Without it, the notice is used unless it is null or z5.g_2.A
            // is true for it, in which case null is passed and ErrorMessage draws nothing. emphasized is true
            // only for authError.
            if (authError == null) {
                shownMessage = (String) notice.getValue();
                if (shownMessage != null && z5.g_2.A(shownMessage)) {
                    shownMessage = null;
                }
            } else {
                shownMessage = authError;
            }
            ErrorMessage(0, shownMessage, null, composer, authError != null);
            boolean backToLoginChanged = composer.h(state) | modeCallbackBits == 131072;
            Object rememberedBackToLogin = composer.O();
            if (backToLoginChanged || rememberedBackToLogin == empty) {
                rememberedBackToLogin = new AuthBack(state, onModeChange, 1);
                composer.k0(rememberedBackToLogin);
            }
            // AuthBack variant 1 backs the return label and is rebuilt under the same conditions
            // as variant 0.
            ClickableLabel("\u8fd4\u56de\u767b\u5f55", (q5.a_2) rememberedBackToLogin, composer, 6);
            composer.p(true);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new AuthFormRestart(state, controller, mode, email, onEmailChange, onModeChange, changed);
        }
    }

    public static final void submitAuth(ReaderState state, ChatViewModel controller, AuthAction mode, String email,
            t0.w0_2 password, t0.w0_2 code, t0.c1_2 sentAt, q5.c_2 onModeChange) {
        // Ignored while a request is already running.
        if (state.busy) {
            return;
        }
        // Reads the current password and code text and passes them to controller.login with mode
        // and email. CodeSentCallback(code, sentAt, 1) and AuthResultCallback(0, onModeChange,
        // mode) go along as the two callbacks.
        controller.login(mode, email, (String) password.getValue(), (String) code.getValue(),
                new CodeSentCallback(code, sentAt, 1), new AuthResultCallback(0, onModeChange, mode));
    }

    /**
     * Fills the screen with the palette background and draws CommonUi.backgroundContent in it. It
     * takes no arguments, so R receives changed != 0 as its second argument.
     */
    public static final void BackgroundScreen(int changed, t0.r_2 composer) {
        composer.b0(-2080545091);
        if (composer.R(changed & 1, changed != 0)) {
            AccountColors palette = currentColors(composer);
            v.b_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, palette.page,
                    m1.m0_2.a), null, CommonUi.backgroundContent, composer, 3072, 6);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new BackgroundRestart(changed, 0);
        }
    }

    /**
     * The waiting screen: the palette background over the whole screen with
     * CommonUi.loadingContent, a spinner in the middle, drawn in it. Like BackgroundScreen it takes
     * no arguments, so R receives changed != 0; ScreenActionHandler kind 0 replays it.
     */
    public static final void LoadingIndicator(int changed, t0.r_2 composer) {
        composer.b0(-1630212471);
        if (composer.R(changed & 1, changed != 0)) {
            AccountColors palette = currentColors(composer);
            v.b_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, palette.page,
                    m1.m0_2.a), null, CommonUi.loadingContent, composer, 3072, 6);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ScreenActionHandler(0);
        }
    }

    /**
     * Entry point for signing in. It holds the auth mode, a pending auto-start flag, the email and
     * the password, and runs LoginEffect keyed on the pending value and authStatus. While authMode
     * is null it shows LoginBody with a LoginAction; once a mode is set it hands over to AuthForm
     * and returns early.
     */
    public static final void LoginScreen(ReaderState state, ChatViewModel controller, boolean autoStart,
            t0.r_2 composer, int changed) {
        r5.k_2.f(state, "s");
        String origin = state.origin;
        composer.b0(189915956);
        int dirty = changed | (composer.h(state) ? 4 : 2) | (composer.h(controller) ? 32 : 16)
                | (composer.g(autoStart) ? 256 : 128);
        t0.o1_2 scope;
        LoginRestart restart;
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            AccountColors palette = currentColors(composer);
            Object[] noKeys = new Object[0];
            Object modeInit = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (modeInit == empty) {
                modeInit = new StateFactory(4);
                composer.k0(modeInit);
            }
            // authMode has no keys, so argument changes never reset it. It changes through
            // FieldCallback(2, controller, authMode), which is passed to AuthForm as onModeChange.
            t0.w0_2 authMode = (t0.w0_2) c1.j_2.e(noKeys, (q5.a_2) modeInit, composer, 48);
            // pending is keyed on origin and autoStart and seeded by InitialFlag(autoStart), which
            // is rebuilt when the autoStart field equals 256.
            Object[] flagKeys = {origin, autoStart};
            int autoStartChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object flagInit = composer.O();
            if (autoStartChanged != 0 || flagInit == empty) {
                flagInit = new InitialFlag(autoStart);
                composer.k0(flagInit);
            }
            t0.l2_2 pending = (t0.w0_2) c1.j_2.e(flagKeys, (q5.a_2) flagInit, composer, 0);
            Boolean pendingValue = (Boolean) pending.getValue();
            // getClass on the Boolean throws if the value is null, before it is used as an effect
            // key.
            pendingValue.getClass();
            ConnectionState status = state.emailSignup;
            boolean effectChanged = composer.f(pending) | composer.h(state) | composer.f(authMode);
            Object rememberedEffect = composer.O();
            if (effectChanged || rememberedEffect == empty) {
                LoginEffect loginEffect = new LoginEffect((Object) state, (Object) pending, (Object) authMode,
                        (g5.c_2) null, 0);
                composer.k0(loginEffect);
                rememberedEffect = loginEffect;
            }
            // LoginEffect is keyed on the pending value and authStatus, and is rebuilt when f or h
            // reports pending, state or authMode.
            t0.b_2.h(pendingValue, status, (q5.e_2) rememberedEffect, composer);
            g1.i_2 autofill = (g1.i_2) composer.j(g2.q1_2.d);
            // The email is keyed on origin and savedEmail and seeded by EmailInit(state, 0), so a
            // new origin or a new saved email reseeds it.
            Object[] emailKeys = {origin, state.rememberedLogin};
            boolean stateChanged = composer.h(state);
            Object emailInit = composer.O();
            if (stateChanged || emailInit == empty) {
                emailInit = new EmailInit(state, 0);
                composer.k0(emailInit);
            }
            t0.w0_2 emailInput = (t0.w0_2) c1.j_2.e(emailKeys, (q5.a_2) emailInit, composer, 0);
            boolean originChanged = composer.f(origin);
            Object rememberedPassword = composer.O();
            // The password is reset to empty when f(origin) is true. StateUpdate(passwordInput,
            // 12) is then registered through t0.b_2.e with key c5.o_2.a.
            if (originChanged || rememberedPassword == empty) {
                rememberedPassword = t0.b_2.u("");
                composer.k0(rememberedPassword);
            }
            t0.w0_2 passwordInput = (t0.w0_2) rememberedPassword;
            boolean passwordChanged = composer.f(passwordInput);
            Object rememberedCleanup = composer.O();
            if (passwordChanged || rememberedCleanup == empty) {
                rememberedCleanup = new StateUpdate(passwordInput, 12);
                composer.k0(rememberedCleanup);
            }
            q5.c_2 clearPassword = (q5.c_2) rememberedCleanup;
            t0.b_2.e(c5.o_2.a, clearPassword, composer);
            AuthAction mode = (AuthAction) authMode.getValue();
            // When a mode is set, AuthForm gets the state and controller fields of dirty (0x7e).
            // The a0/p(false) pair closes before the early return, and LoginRestart variant 0 is
            // stored.
            if (mode != null) {
                composer.a0(1315223147);
                String emailValue = (String) emailInput.getValue();
                boolean emailChanged = composer.f(emailInput);
                Object rememberedEmail = composer.O();
                if (emailChanged || rememberedEmail == empty) {
                    rememberedEmail = new StateUpdate(emailInput, 13);
                    composer.k0(rememberedEmail);
                }
                q5.c_2 onEmailChange = (q5.c_2) rememberedEmail;
                boolean modeChanged = composer.h(controller) | composer.f(authMode);
                Object rememberedMode = composer.O();
                if (modeChanged || rememberedMode == empty) {
                    rememberedMode = new FieldCallback(2, controller, authMode);
                    composer.k0(rememberedMode);
                }
                AuthForm(state, controller, mode, emailValue, onEmailChange, (q5.c_2) rememberedMode, composer,
                        dirty & 0x7e);
                composer.p(false);
                scope = composer.t();
                if (scope != null) {
                    restart = new LoginRestart(state, controller, autoStart, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            composer.a0(1315223146);
            composer.p(false);
            boolean canSubmit;
            // canSubmit is always true in demo mode. Otherwise it is false when z5.g_2.A is true
            // for the email or the password, for example with an email filled in but no password
            // typed yet.
            if (!state.fixture && (z5.g_2.A((String) emailInput.getValue())
                    || z5.g_2.A((String) passwordInput.getValue()))) {
                canSubmit = false;
            } else {
                canSubmit = true;
            }
            // LoginAction captures canSubmit, both inputs and the autofill object from g2.q1_2.d,
            // and is rebuilt when any of them is reported by g, h or f.
            boolean loginChanged = composer.g(canSubmit) | composer.h(state) | composer.h(controller)
                    | composer.f(emailInput) | composer.f(passwordInput) | composer.h(autofill);
            Object rememberedLogin = composer.O();
            if (loginChanged || rememberedLogin == empty) {
                LoginAction loginAction = new LoginAction(canSubmit, state, controller, emailInput, passwordInput,
                        autofill, 0);
                composer.k0(loginAction);
                rememberedLogin = loginAction;
            }
            q5.a_2 onLogin = (q5.a_2) rememberedLogin;
            v.b_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, palette.page,
                    m1.m0_2.a), null, b1.j_2.d(-919585506, new LoginBody(state, controller, palette, emailInput,
                    passwordInput, onLogin, canSubmit, authMode), composer), composer, 3072, 6);
        } else {
            composer.U();
        }
        scope = composer.t();
        if (scope == null) {
            return;
        }
        restart = new LoginRestart(state, controller, autoStart, changed, 1);
        scope.d = restart;
    }

    /**
     * Wraps content in a box whose graphics block is driven by a progress object from n.c_2.a.
     * EntranceEffect(progress, order) advances that progress. The key decides when progress is
     * rebuilt and the effect relaunched. Bits 2 and 4 of defaults mark modifier and key as
     * omitted; the key then becomes c5.o_2.a.
     */
    public static final void StaggeredEntrance(int order, f1.r_2 modifier, Object key, b1.d_2 content,
            t0.r_2 composer, int changed, int defaults) {
        composer.b0(187764209);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.d(order) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        int keyDefault = defaults & 4;
        if (keyDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.h(key) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(content) ? 2048 : 1024;
        }
        Object usedKey;
        if (composer.R(dirty & 1, (dirty & 0x493) != 1170)) {
            if (modifierDefault != 0) {
                modifier = f1.o_2.a;
            }
            if (keyDefault != 0) {
                usedKey = c5.o_2.a;
            } else {
                usedKey = key;
            }
            // With animations off the content starts fully shown.
            boolean reducedMotion = isReducedMotion(composer);
            // progress is rebuilt when f(usedKey) is true, so a new key, such as a new error
            // message passed by ErrorMessage, restarts it from its initial value.
            boolean keyChanged = composer.f(usedKey);
            Object rememberedProgress = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (keyChanged || rememberedProgress == empty) {
                rememberedProgress = n.c_2.a(reducedMotion ? 1.0F : 0.0F);
                composer.k0(rememberedProgress);
            }
            n.b_2 progress = (n.b_2) rememberedProgress;
            // EntranceEffect is rebuilt when the order field equals 4 or h(progress) is true, and
            // launched through t0.b_2.i keyed on usedKey.
            boolean animateChanged = (dirty & 0xe) == 4 | composer.h(progress);
            Object rememberedAnimate = composer.O();
            if (animateChanged || rememberedAnimate == empty) {
                rememberedAnimate = new EntranceEffect(progress, order, null, 0);
                composer.k0(rememberedAnimate);
            }
            t0.b_2.i(usedKey, (q5.e_2) rememberedAnimate, composer);
            boolean progressChanged = composer.h(progress);
            Object rememberedLayer = composer.O();
            if (progressChanged || rememberedLayer == empty) {
                // FadeBlock(progress, 0) is the graphics block applied to the modifier, and is
                // rebuilt whenever h(progress) is true.
                rememberedLayer = new FadeBlock(progress, 0);
                composer.k0(rememberedLayer);
            }
            f1.r_2 animated = androidx.compose.ui.graphics.a_2.a(modifier, (q5.c_2) rememberedLayer);
            d2.q0_2 boxPolicy = v.l_2.d(f1.c_2.d, false);
            int compositeKey = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 materialized = f1.a_2.c(animated, composer);
            f2.l_2.b.getClass();
            f2.j_2 factory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            t0.b_2.B(boxPolicy, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setKey = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), compositeKey)) {
                a1.c_2.s(compositeKey, composer, compositeKey, setKey);
            }
            t0.b_2.B(materialized, f2.k_2.d, composer);
            // content receives its own field, moved down from bits 10–12 to 1–3 by dirty >> 9 &
            // 0xe.
            content.f(composer, dirty >> 9 & 0xe);
            composer.p(true);
        } else {
            composer.U();
            usedKey = key;
        }
        f1.r_2 usedModifier = modifier;
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            // The restart carries the resolved modifier and key but the original defaults mask.
            scope.d = new EntranceRestart(order, usedModifier, usedKey, content, changed, defaults);
        }
    }

    /**
     * Draws a caption and a rounded track with one equal-width segment per Site.entries value,
     * filling the selected segment with ink. A custom host line follows when no site is selected.
     * A null selected site uses -1 as its ordinal in the dirty check.
     */
    public static final void SitePicker(Site selected, String host, boolean enabled, q5.c_2 onSelect,
            t0.r_2 composer, int changed) {
        r5.k_2.f(onSelect, "onSelect");
        composer.b0(-771601481);
        int dirty = changed | (composer.d(selected == null ? -1 : selected.ordinal()) ? 4 : 2)
                | (composer.f(host) ? 32 : 16) | (composer.g(enabled) ? 256 : 128)
                | (composer.h(onSelect) ? 2048 : 1024);
        if (composer.R(dirty & 1, (dirty & 0x493) != 1170)) {
            AccountColors palette = currentColors(composer);
            long ink = palette.ink;
            f1.o_2 base = f1.o_2.a;
            f1.r_2 fullWidth = androidx.compose.foundation.layout.d_2.b(base, 1.0F);
            v.s_2 columnPolicy = v.r_2.a(v.h_2.c, f1.c_2.p, composer, 0);
            int compositeKey = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 materialized = f1.a_2.c(fullWidth, composer);
            f2.l_2.b.getClass();
            f2.j_2 factory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            f2.i_2 setPolicy = f2.k_2.f;
            t0.b_2.B(columnPolicy, setPolicy, composer);
            f2.i_2 setLocals = f2.k_2.e;
            t0.b_2.B(locals, setLocals, composer);
            f2.i_2 setKey = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), compositeKey)) {
                a1.c_2.s(compositeKey, composer, compositeKey, setKey);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(materialized, setModifier, composer);
            q2.n0_2 captionStyle = q2.n0_2.a(((q0.o3_2) composer.j(q0.p3_2.a)).k, 0L, x1.c_2.B(13), null, null, 0L,
                    0L, null, 16777213);
            q0.l3_2.b("\u670d\u52a1\u6240\u5728\u5730", null, palette.muted, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, captionStyle, composer, 6, 0, 131066);
            float spacing = 8;
            v.b_2.d(androidx.compose.foundation.layout.d_2.d(base, spacing), composer);
            f1.r_2 track = t5.a_2.j(androidx.compose.foundation.layout.d_2.b(base, 1.0F), c0.e_2.a);
            long surface = palette.soft;
            m1.l0_2 rectangle = m1.m0_2.a;
            f1.r_2 trackFilled = androidx.compose.foundation.a_2.b(track, surface, rectangle);
            float inset = 4;
            // The track is padded by 4 and given GroupSemantics(7), and the segments are spaced 4
            // apart.
            f1.r_2 group = n2.n_2.a(androidx.compose.foundation.layout.a_2.l(trackFilled, inset), false,
                    new GroupSemantics(7));
            v.c1_2 rowPolicy = v.b1_2.a(v.h_2.g(inset), f1.c_2.m, composer, 6);
            int rowKey = Long.hashCode(composer.T);
            t0.j1_2 rowLocals = composer.l();
            f1.r_2 rowModifier = f1.a_2.c(group, composer);
            composer.d0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.n0();
            }
            t0.b_2.B(rowPolicy, setPolicy, composer);
            t0.b_2.B(rowLocals, setLocals, composer);
            if (composer.S || !r5.k_2.b(composer.O(), rowKey)) {
                a1.c_2.s(rowKey, composer, rowKey, setKey);
            }
            t0.b_2.B(rowModifier, setModifier, composer);
            composer.a0(-1658943794);
            j5.b_2 entries = Site.entries;
            entries.getClass();
            d5.c_2 iterator = new d5.c_2(entries);
            while (iterator.hasNext()) {
                Site site = (Site) iterator.next();
                boolean isSelected;
                if (site == selected) {
                    isSelected = true;
                } else {
                    isSelected = false;
                }
                if (!(1.0F > 0.0)) {
                    w.a_2.a("invalid weight; must be greater than zero");
                }
                // Each segment takes weight 1, minimum height 44 via d_2.f and the rounded
                // c0.e_2.a shape. It is filled with ink when selected and m1.u_2.f otherwise.
                f1.r_2 segment = androidx.compose.foundation.a_2.b(t5.a_2.j(androidx.compose.foundation.layout.d_2.f(
                        new LayoutWeightElement(1.0F, true), 44, 0.0F, 2), c0.e_2.a),
                        isSelected ? ink : m1.u_2.f, rectangle);
                n2.i_2 tabRole = new n2.i_2(3);
                // SiteSelect(0, onSelect, site, isSelected) is rebuilt when isSelected, the
                // onSelect field (2048) or the site ordinal is reported. The selection modifier
                // also receives enabled and role n2.i_2(3).
                boolean selectChanged = composer.g(isSelected) | (dirty & 0x1c00) == 2048
                        | composer.d(site.ordinal());
                Object rememberedSelect = composer.O();
                if (selectChanged || rememberedSelect == t0.n_2.a) {
                    rememberedSelect = new SiteSelect(0, onSelect, site, isSelected);
                    composer.k0(rememberedSelect);
                }
                f1.r_2 selectable = androidx.compose.foundation.selection.a_2.b(segment, isSelected, enabled, tabRole,
                        (q5.a_2) rememberedSelect, 8);
                d2.q0_2 boxPolicy = v.l_2.d(f1.c_2.h, false);
                int boxKey = Long.hashCode(composer.T);
                t0.j1_2 boxLocals = composer.l();
                f1.r_2 boxModifier = f1.a_2.c(selectable, composer);
                f2.l_2.b.getClass();
                f2.j_2 boxFactory = f2.k_2.b;
                composer.d0();
                if (composer.S) {
                    composer.k(boxFactory);
                } else {
                    composer.n0();
                }
                t0.b_2.B(boxPolicy, f2.k_2.f, composer);
                t0.b_2.B(boxLocals, f2.k_2.e, composer);
                f2.i_2 setBoxKey = f2.k_2.g;
                if (composer.S || !r5.k_2.b(composer.O(), boxKey)) {
                    a1.c_2.s(boxKey, composer, boxKey, setBoxKey);
                }
                t0.b_2.B(boxModifier, f2.k_2.d, composer);
                String label = site.label;
                q2.n0_2 labelStyle = q2.n0_2.a(((q0.o3_2) composer.j(q0.p3_2.a)).m, 0L, x1.c_2.B(15), u2.k_2.g, null,
                        0L, 0L, null, 16777209);
                // Label alpha is 1 when enabled and 0.45 otherwise. Its colour is onInk on the
                // selected segment and ink elsewhere.
                q0.l3_2.b(label, null, m1.u_2.b(enabled ? 1.0F : 0.45F, isSelected ? palette.onInk : ink), 0L, null,
                        null, 0L, null, 0L, 0, false, 1, 0, labelStyle, composer, 0, 24576, 114682);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
            // The custom address line appears only when no site is selected, host is non-null and
            // z5.g_2.A(host) is false. It shows a literal prefix followed by the host.
            if (selected == null && host != null && !z5.g_2.A(host)) {
                composer.a0(831113020);
                String custom = "\u81ea\u5b9a\u4e49\u5730\u5740\uff1a".concat(host);
                f1.r_2 customPadding = androidx.compose.foundation.layout.a_2.p(base, 0.0F, spacing, 0.0F, 0.0F, 13);
                q2.n0_2 customStyle = q2.n0_2.a(((q0.o3_2) composer.j(q0.p3_2.a)).l, 0L, x1.c_2.B(13), null, null, 0L,
                        0L, null, 16777213);
                q0.l3_2.b(custom, customPadding, palette.muted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        customStyle, composer, 48, 0, 131064);
            } else {
                composer.a0(816346945);
            }
            composer.p(false);
            composer.p(true);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new SitePickerRestart(selected, host, enabled, onSelect, changed);
        }
    }

    // Dark and light colour sets; the theme local picks one.
    public static final AccountColors currentColors(t0.r_2 composer) {
        // Reads the theme local on every call and builds a new Palette. The dark set starts with
        // m1.u_2.b, while the light set passes m1.u_2.c in both its first and third positions.
        if (((AppColors) composer.j(AppThemeKt.localSpacing)).dark) {
            return new AccountColors(m1.u_2.b, m1.m0_2.d(4293848814L), m1.m0_2.d(4279308563L), m1.m0_2.d(4280163870L),
                    m1.m0_2.d(4289243304L), m1.m0_2.d(4294941338L), m1.m0_2.d(4285953654L), m1.m0_2.d(4284930455L));
        }
        long white;
        return new AccountColors(white = m1.u_2.c, m1.m0_2.d(4279308563L), white, m1.m0_2.d(4294243574L),
                m1.m0_2.d(4287006347L), m1.m0_2.d(4291048749L), m1.u_2.f, m1.m0_2.d(4281640813L));
    }

    /**
     * Starts a view activity for url with one extra flag added. Any Throwable, such as when no
     * activity handles the Uri, is passed to t6.d_2.u and the method returns without rethrowing.
     */
    public static final void openUrl(Context context, String url) {
        r5.k_2.f(context, "context");
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(268435456));
            return;
        } catch (Throwable e) {
            t6.d_2.u(e);
            return;
        }
    }

    /**
     * Keeps a showing flag that starts false. While it is true, a q0.b2_2.a dialog is drawn with
     * ConfirmDialogButton(controller, showing) and CancelButton(showing, 1), with
     * StateCommand(showing, 7) as its dismiss request. It returns StateCommand(showing, 2), built
     * once.
     */
    public static final q5.a_2 rememberConfirmAction(ChatViewModel controller, t0.r_2 composer) {
        Object remembered = composer.O();
        t0.s0_2 empty = t0.n_2.a;
        if (remembered == empty) {
            remembered = t0.b_2.u(Boolean.FALSE);
            composer.k0(remembered);
        }
        t0.w0_2 showing = (t0.w0_2) remembered;
        if ((Boolean) showing.getValue()) {
            // The dismiss O() read happens only while showing is true, inside this a0 branch; the
            // other branch opens a different key and reads nothing.
            composer.a0(-1577619813);
            Object rememberedDismiss = composer.O();
            if (rememberedDismiss == empty) {
                rememberedDismiss = new StateCommand(showing, 7);
                composer.k0(rememberedDismiss);
            }
            q0.b2_2.a((q5.a_2) rememberedDismiss, b1.j_2.d(-88518206, new ConfirmDialogButton(controller, showing, 0),
                    composer), null, b1.j_2.d(773315396, new CancelButton(showing, 1), composer), CommonUi.confirmIcon,
                    CommonUi.confirmTitle, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772598, 16276);
        } else {
            composer.a0(-1689200339);
        }
        composer.p(false);
        Object rememberedShow = composer.O();
        if (rememberedShow == empty) {
            rememberedShow = new StateCommand(showing, 2);
            composer.k0(rememberedShow);
        }
        return (q5.a_2) rememberedShow;
    }

    // Animations count as off when the system animator scale is zero.
    public static final boolean isReducedMotion(t0.r_2 composer) {
        Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
        boolean contextChanged = composer.f(context);
        Object remembered = composer.O();
        // The setting is read on first use and again only when f(context) is true. If the setting
        // is absent, the default 1.0 means animations count as on.
        if (contextChanged || remembered == t0.n_2.a) {
            Object result;
            try {
                result = Settings.Global.getFloat(context.getContentResolver(), "animator_duration_scale", 1.0F) == 0.0F;
            } catch (Throwable e) {
                result = t6.d_2.u(e);
            }
            Boolean fallback = Boolean.FALSE;
            // A failure yields the value from t6.d_2.u; when that is a c5.i_2 it maps to false, so
            // an unreadable setting counts as motion allowed.
            remembered = (Boolean) (result instanceof c5.i_2 ? fallback : result);
            composer.k0(remembered);
        }
        return (Boolean) remembered;
    }
}
