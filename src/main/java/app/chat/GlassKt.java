/*
 * Builds glass-styled Compose surfaces whose look follows the GlassStyle read from
 * LocalGlassStyle: Solid draws plain filled and shadowed shapes, any other style draws from layer
 * backdrops. GlassBox lays content out in nested boxes tied to two remembered backdrops, draws
 * TopEdge and BottomEdge fades from the inner one, and provides the outer one to its overlay
 * through LocalGlassBackdrop. The glass modifier reads that local and picks effects, highlight and
 * tint by CardSize. rememberDragState builds the DragState glass can take. Each composable keeps a
 * fixed order of slot reads and groups, and registers a restart lambda on exit.
 */
package app.chat;

import android.animation.ValueAnimator;

import com.prisalin.teleply.glass.GlassBackdrop;

import java.util.List;

import app.actions.PushCoroutine;
import app.actions.ScrollProxy;

public abstract class GlassKt {

    /**
     * Composition local holding the active GlassStyle, defaulting through DefaultValueFactory(26);
     * every composable below branches on it.
     */
    public static final t0.m2_2 LocalGlassStyle = new t0.m2_2(new DefaultValueFactory(26));

    /**
     * Composition local read by glass for its backdrop; GlassBox provides null under Solid and its
     * content backdrop otherwise, and glass substitutes b5.j_2.a when it reads null.
     */
    public static final t0.m2_2 LocalGlassBackdrop = new t0.m2_2(new DefaultValueFactory(27));

    /**
     * Effect lambdas chosen by glass: small for Small, card for Card, and dark or light for any
     * other size depending on AppColors.dark.
     */
    public static final MappingLambda smallEffects = new MappingLambda(2);

    public static final MappingLambda lightEffects = new MappingLambda(3);

    public static final MappingLambda darkEffects = new MappingLambda(4);

    public static final MappingLambda cardEffects = new MappingLambda(5);

    /**
     * Highlight handed to drawBackdrop for every size except Large, which gets largeHighlight.
     */
    public static final DefaultValueFactory defaultHighlight = new DefaultValueFactory(28);

    public static final DefaultValueFactory largeHighlight = new DefaultValueFactory(23);

    /**
     * Shadow handed to every drawBackdrop call in glass.
     */
    public static final DefaultValueFactory shadow = new DefaultValueFactory(24);

    /**
     * Vertical fade from transparent to the background color. When executed it always
     * uses the default modifier and a height of 20.
     */
    public static final void EdgeGradient(f1.r_2 modifier, float height, t0.r_2 composer, int changed) {
        composer.b0(-1880727668);
        // ORing 0x36 marks both parameters' bits instead of comparing them, so dirty & 0x13 is 18
        // unless changed has bit 1; for changed 0 the second argument to R is false.
        int dirty = changed | 0x36;
        f1.r_2 usedModifier;
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            height = 20;
            m1.u_2[] colors = new m1.u_2[2];
            long background = ((AppColors) composer.j(AppThemeKt.LocalAppColors)).background;
            usedModifier = f1.o_2.a;
            f1.r_2 sized = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.b(usedModifier, 1.0F), height);
            long transparent = m1.u_2.b(0.0F, background);
            colors[0] = new m1.u_2(transparent);
            colors[1] = new m1.u_2(background);
            List list = t6.l_2.G(colors);
            // Packs two floats into one long, first in the high 32 bits and second in the low 32;
            // start is (0, 0) and end is (0, +infinity), so the points differ only in their second
            // coordinate.
            long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
            long end = (long) Float.floatToRawIntBits(0.0F) << 32
                    | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 0xffffffffL;
            v.l_2.a(androidx.compose.foundation.a_2.a(sized, new m1.f0_2(list, null, start, end)), composer, 0);
        } else {
            composer.U();
            usedModifier = modifier;
        }
        // The restart lambda captures the modifier and height actually used, so after an executing
        // pass it recomposes with the default modifier and 20.
        t0.o1_2 recomposeScope = composer.t();
        if (recomposeScope != null) {
            recomposeScope.d = new ActionLambda4(usedModifier, height, changed, 0);
        }
    }

    public static final void BottomEdge(b5.r_2 backdrop, float height, t0.r_2 composer, int changed) {
        composer.b0(-2011513484);
        // Bit 32 or 16 records whether backdrop changed; height adds 256 or 128 only when the
        // caller left bits 0x180 clear.
        int dirty = (composer.f(backdrop) ? 32 : 16) | changed;
        if ((changed & 0x180) == 0) {
            dirty |= composer.c(height) ? 256 : 128;
        }
        // 0x93 keeps bits 1, 2, 16 and 128; 146 means backdrop (16) and height (128) unchanged
        // with 2 set and 1 clear, the only case that hands false to R.
        if (composer.R(dirty & 1, (dirty & 0x93) != 146)) {
            AppColors appColors = (AppColors) composer.j(AppThemeKt.LocalAppColors);
            GlassStyle glassStyle = (GlassStyle) composer.j(GlassKt.LocalGlassStyle);
            // The radius is 24 converted through the c3.c_2 read from g2.q1_2.h.
            float radius = ((c3.c_2) composer.j(g2.q1_2.h)).w(24);
            f1.j_2 alignment = f1.c_2.k;
            f1.r_2 edgeModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.b_2.a.a(alignment),
                    1.0F), height);
            GlassStyle liquid = GlassStyle.Liquid;
            t0.s0_2 empty = t0.n_2.a;
            // Liquid draws the fade through drawPlainBackdrop over backdrop with variant 2; any
            // other style draws it directly with variant 3.
            if (glassStyle == liquid) {
                composer.a0(-1614160659);
                long background = appColors.background;
                // Both keys are compared on every pass so their slots stay in order; the fade is
                // rebuilt when background or radius changed, or when the slot is empty on first
                // composition.
                boolean keysChanged = composer.e(background) | composer.c(radius);
                Object drawValue = composer.O();
                if (keysChanged || drawValue == empty) {
                    drawValue = new EffectEdgeFade(radius, 2, background);
                    composer.k0(drawValue);
                }
                q5.c_2 onDraw = (q5.c_2) drawValue;
                // The shape factory has no keys, so it is created once and kept for the life of
                // this slot.
                Object shapeValue = composer.O();
                if (shapeValue == empty) {
                    shapeValue = new DefaultValueFactory(25);
                    composer.k0(shapeValue);
                }
                v.l_2.a(GlassBackdrop.drawPlainBackdrop(edgeModifier, backdrop, (q5.a_2) shapeValue, onDraw), composer, 0);
                // Closes the group opened by a0; each branch opens and closes exactly one, so the
                // slot layout lines up whichever branch runs.
                composer.p(false);
            } else {
                composer.a0(-1613528786);
                long background = appColors.background;
                boolean keysChanged = composer.c(radius) | composer.e(background);
                Object drawValue = composer.O();
                if (keysChanged || drawValue == empty) {
                    drawValue = new EffectEdgeFade(radius, 3, background);
                    composer.k0(drawValue);
                }
                v.l_2.a(androidx.compose.ui.draw.a_2.a(edgeModifier, (q5.c_2) drawValue), composer, 0);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        t0.o1_2 recomposeScope = composer.t();
        if (recomposeScope != null) {
            recomposeScope.d = new ActionLambda4(backdrop, height, changed, 2);
        }
    }

    public static final void GlassBox(f1.r_2 modifier, float topEdgeHeight, float bottomEdgeHeight, b1.d_2 content,
            b1.d_2 overlay, t0.r_2 composer, int changed, int defaults) {
        // The same 54 is passed as content's flags in both branches.
        Integer contentChanged = 54;
        composer.b0(1504450165);
        int base = changed | (composer.f(modifier) ? 4 : 2) | (composer.c(topEdgeHeight) ? 32 : 16);
        // Bit 4 of defaults means bottomEdgeHeight was not supplied: its dirty bits are forced to
        // 0x180 without a comparison, and it is reset to 0 below, so no bottom edge is drawn.
        int bottomDefault = defaults & 4;
        int dirty;
        if (bottomDefault != 0) {
            dirty = base | 0x180;
        } else {
            dirty = base | (composer.c(bottomEdgeHeight) ? 256 : 128);
        }
        // 9362 is 0x2492, the unchanged bit for modifier, both heights, content and overlay with
        // bit 1 clear; only that pattern hands false to R.
        if (composer.R(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (bottomDefault != 0) {
                bottomEdgeHeight = 0;
            }
            GlassStyle glassStyle = (GlassStyle) composer.j(GlassKt.LocalGlassStyle);
            f1.j_2 alignment = f1.c_2.d;
            d2.q0_2 measurePolicy = v.l_2.d(alignment, false);
            // keyHash marks this position in the composition and is written to the node only while
            // inserting or when it differs from the stored slot.
            int keyHash = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 materialized = f1.a_2.c(modifier, composer);
            f2.l_2.b.getClass();
            f2.j_2 nodeFactory = f2.k_2.b;
            // Starts a node: while inserting (composer.S) a new one comes from nodeFactory,
            // otherwise the existing one is reused; policy, locals, key hash and modifier are then
            // set in this order.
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
            f2.i_2 setKeyHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), keyHash)) {
                a1.c_2.s(keyHash, composer, keyHash, setKeyHash);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(materialized, setModifier, composer);
            GlassStyle solid = GlassStyle.Solid;
            t0.m2_2 backdropLocal = LocalGlassBackdrop;
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            // Solid puts content in a plain filling box with no layer backdrops.
            if (glassStyle == solid) {
                composer.a0(2045624427);
                f1.r_2 fill = boxScope.b();
                d2.q0_2 innerPolicy = v.l_2.d(alignment, false);
                int innerKeyHash = Long.hashCode(composer.T);
                t0.j1_2 innerLocals = composer.l();
                f1.r_2 innerModifier = f1.a_2.c(fill, composer);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                t0.b_2.B(innerPolicy, setMeasurePolicy, composer);
                t0.b_2.B(innerLocals, setLocals, composer);
                if (composer.S || !r5.k_2.b(composer.O(), innerKeyHash)) {
                    a1.c_2.s(innerKeyHash, composer, innerKeyHash, setKeyHash);
                }
                t0.b_2.B(innerModifier, setModifier, composer);
                content.e(boxScope, composer, contentChanged);
                composer.p(true);
                if (Float.compare(topEdgeHeight, 0) > 0) {
                    composer.a0(-1735124521);
                    // 0x36 marks TopEdge's null backdrop as static, and shifting dirty left by 3
                    // moves topEdgeHeight's bits from 0x30 to 0x180, so an unchanged height (16)
                    // arrives as 128.
                    TopEdge(null, topEdgeHeight, composer, 0x36 | dirty << 3 & 0x380);
                } else {
                    composer.a0(2033579687);
                }
                composer.p(false);
                // Under Solid the overlay composes with LocalGlassBackdrop set to null.
                t0.b_2.a(backdropLocal.a(null), b1.j_2.d(-340204586, new ComposableLambdaHolder(overlay, 1, (byte) 0), composer), composer, 56);
                composer.p(false);
            } else {
                composer.a0(2045861794);
                // Two remembered backdrops: contentBackdrop is tied to the outer layer box,
                // edgeBackdrop to the inner one holding content.
                b5.r_2 contentBackdrop = GlassBackdrop.rememberLayerBackdrop(composer);
                b5.r_2 edgeBackdrop = GlassBackdrop.rememberLayerBackdrop(composer);
                f1.r_2 contentLayer = androidx.compose.ui.graphics.a_2.c(GlassBackdrop.layerBackdrop(boxScope.b(), contentBackdrop),
                        0.0F, null, 524287);
                d2.q0_2 contentPolicy = v.l_2.d(alignment, false);
                int contentKeyHash = Long.hashCode(composer.T);
                t0.j1_2 contentLocals = composer.l();
                f1.r_2 contentModifier = f1.a_2.c(contentLayer, composer);
                // The outer layer node stays open until the second p(true) below, so the edge
                // layer and both edges become its children.
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                t0.b_2.B(contentPolicy, setMeasurePolicy, composer);
                t0.b_2.B(contentLocals, setLocals, composer);
                if (composer.S || !r5.k_2.b(composer.O(), contentKeyHash)) {
                    a1.c_2.s(contentKeyHash, composer, contentKeyHash, setKeyHash);
                }
                t0.b_2.B(contentModifier, setModifier, composer);
                f1.r_2 edgeLayer = androidx.compose.ui.graphics.a_2.c(GlassBackdrop.layerBackdrop(boxScope.b(), edgeBackdrop),
                        0.0F, null, 524287);
                d2.q0_2 edgePolicy = v.l_2.d(alignment, false);
                int edgeKeyHash = Long.hashCode(composer.T);
                t0.j1_2 edgeLocals = composer.l();
                f1.r_2 edgeModifier = f1.a_2.c(edgeLayer, composer);
                // The inner layer tied to edgeBackdrop holds only content; the edges that draw
                // from it are siblings outside it, not inside it.
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                t0.b_2.B(edgePolicy, setMeasurePolicy, composer);
                t0.b_2.B(edgeLocals, setLocals, composer);
                if (composer.S || !r5.k_2.b(composer.O(), edgeKeyHash)) {
                    a1.c_2.s(edgeKeyHash, composer, edgeKeyHash, setKeyHash);
                }
                t0.b_2.B(edgeModifier, setModifier, composer);
                content.e(boxScope, composer, contentChanged);
                composer.p(true);
                float zero = 0;
                if (Float.compare(topEdgeHeight, zero) > 0) {
                    composer.a0(-1896488927);
                    // Passes 6 in the backdrop bits instead of 0x36, so TopEdge compares
                    // edgeBackdrop itself.
                    TopEdge(edgeBackdrop, topEdgeHeight, composer, dirty << 3 & 0x380 | 6);
                } else {
                    composer.a0(1325691901);
                }
                composer.p(false);
                if (Float.compare(bottomEdgeHeight, zero) > 0) {
                    composer.a0(-1896486745);
                    // bottomEdgeHeight's bits already sit at 0x180 in dirty, so they pass without
                    // a shift.
                    BottomEdge(edgeBackdrop, bottomEdgeHeight, composer, dirty & 0x380 | 6);
                } else {
                    composer.a0(1325691901);
                }
                composer.p(false);
                composer.p(true);
                // The overlay gets contentBackdrop through LocalGlassBackdrop, whose layer holds
                // content plus both edges.
                t0.b_2.a(backdropLocal.a(contentBackdrop), b1.j_2.d(-240327713, new ComposableLambdaHolder(overlay, 2, (byte) 0), composer), composer, 56);
                composer.p(false);
            }
            composer.p(true);
        } else {
            composer.U();
        }
        t0.o1_2 recomposeScope = composer.t();
        if (recomposeScope != null) {
            // The restart lambda keeps the original defaults, so an unsupplied bottom height is
            // reset to 0 again on recomposition.
            recomposeScope.d = new SelectionAction(modifier, topEdgeHeight, bottomEdgeHeight, content, overlay, changed, defaults);
        }
    }

    public static final void TopEdge(b5.a_2 backdrop, float height, t0.r_2 composer, int changed) {
        composer.b0(1770841688);
        int dirty;
        // With bits 0x30 clear the backdrop is compared, through composer.h when bit 0x40 is set
        // and composer.f otherwise; either way 32 or 16 is added.
        if ((changed & 0x30) == 0) {
            dirty = (((changed & 0x40) == 0 ? composer.f(backdrop) : composer.h(backdrop)) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.c(height) ? 256 : 128;
        }
        // 0x91 ignores bit 2, so 144 means backdrop (16) and height (128) unchanged with bit 1
        // clear.
        if (composer.R(dirty & 1, (dirty & 0x91) != 144)) {
            AppColors appColors = (AppColors) composer.j(AppThemeKt.LocalAppColors);
            GlassStyle glassStyle = (GlassStyle) composer.j(GlassKt.LocalGlassStyle);
            // Uses 28 where BottomEdge uses 24.
            float radius = ((c3.c_2) composer.j(g2.q1_2.h)).w(28);
            f1.r_2 edgeModifier = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.b(f1.o_2.a,
                    1.0F), height);
            t0.s0_2 empty = t0.n_2.a;
            // The backdrop path also needs a non-null backdrop; GlassBox's Solid branch passes
            // null and so always reaches the direct fade, variant 1.
            if (backdrop != null && glassStyle == GlassStyle.Liquid) {
                composer.a0(61755942);
                long background = appColors.background;
                boolean keysChanged = composer.e(background) | composer.c(radius);
                Object drawValue = composer.O();
                if (keysChanged || drawValue == empty) {
                    drawValue = new EffectEdgeFade(radius, 0, background);
                    composer.k0(drawValue);
                }
                q5.c_2 onDraw = (q5.c_2) drawValue;
                Object shapeValue = composer.O();
                if (shapeValue == empty) {
                    shapeValue = new DefaultValueFactory(25);
                    composer.k0(shapeValue);
                }
                v.l_2.a(GlassBackdrop.drawPlainBackdrop(edgeModifier, backdrop, (q5.a_2) shapeValue, onDraw), composer, 0);
                composer.p(false);
            } else {
                composer.a0(62575830);
                long background = appColors.background;
                boolean keysChanged = composer.c(radius) | composer.e(background);
                Object drawValue = composer.O();
                if (keysChanged || drawValue == empty) {
                    drawValue = new EffectEdgeFade(radius, 1, background);
                    composer.k0(drawValue);
                }
                v.l_2.a(androidx.compose.ui.draw.a_2.a(edgeModifier, (q5.c_2) drawValue), composer, 0);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        t0.o1_2 recomposeScope = composer.t();
        if (recomposeScope != null) {
            recomposeScope.d = new ActionLambda4(backdrop, height, changed, 1);
        }
    }

    public static final t0.m2_2 getLocalGlassStyle() {
        return LocalGlassStyle;
    }

    public static final f1.r_2 glass(f1.r_2 modifier, m1.q0_2 shape, CardSize cardSize, long tint, DragState dragState,
            long surfaceColor, t0.r_2 composer, int changed, int defaults) {
        r5.k_2.f(modifier, "$this$glass");
        r5.k_2.f(shape, "shape");
        composer.a0(1656018103);
        CardSize small = CardSize.Small;
        CardSize size;
        // Bits 2, 4, 8 and 0x10 of defaults mark cardSize, tint, dragState and surfaceColor as
        // unsupplied, replacing them with Small, m1.u_2.g, null and m1.u_2.g.
        if ((defaults & 2) != 0) {
            size = small;
        } else {
            size = cardSize;
        }
        if ((defaults & 4) != 0) {
            tint = m1.u_2.g;
        }
        DragState drag;
        if ((defaults & 8) != 0) {
            drag = null;
        } else {
            drag = dragState;
        }
        if ((defaults & 0x10) != 0) {
            surfaceColor = m1.u_2.g;
        }
        AppColors appColors = (AppColors) composer.j(AppThemeKt.LocalAppColors);
        GlassStyle glassStyle = (GlassStyle) composer.j(GlassKt.LocalGlassStyle);
        GlassStyle solid = GlassStyle.Solid;
        f1.r_2 extra = f1.o_2.a;
        if (glassStyle == solid) {
            // Solid returns before LocalGlassBackdrop is read or any slot is touched: a themed
            // shadow, a fill, and a 1-width outline border only when the theme is dark or the size
            // is not Small.
            boolean isSmall = size == small;
            // 16L is the unspecified color
            if (surfaceColor == 16L) {
                if (isSmall) {
                    surfaceColor = appColors.surface;
                } else {
                    surfaceColor = appColors.surfaceLarge;
                }
            }
            s1.d_2 shadowStyle = isSmall ? ShadowStyles.shadowLow : ShadowStyles.shadowRaised;
            long outline = isSmall ? appColors.outline : appColors.outlineLarge;
            f1.r_2 result = androidx.compose.foundation.a_2.b(AppThemeKt.withDropShadow(modifier, shape, appColors, shadowStyle), surfaceColor, shape)
                    .d(appColors.dark || !isSmall ? x1.c_2.h(extra, 1, outline, shape) : extra);
            // The group opened by a0 is closed before the early return.
            composer.p(false);
            return result;
        }
        b5.a_2 provided = (b5.a_2) composer.j(LocalGlassBackdrop);
        b5.a_2 backdrop = provided == null ? b5.j_2.a : provided;
        CardSize card = CardSize.Card;
        // An unspecified tint resolves by size: glassTint for Small, glassTintCard for Card,
        // glassTintLarge otherwise.
        if (tint == 16L) {
            if (size == small) {
                tint = appColors.glassTint;
            } else if (size == card) {
                tint = appColors.glassTintCard;
            } else {
                tint = appColors.glassTintLarge;
            }
        }
        MappingLambda effects = size == small ? smallEffects : size == card ? cardEffects : appColors.dark ? darkEffects : lightEffects;
        // (changed & 0x70) ^ 0x30 above 32 means no verdict from the caller, so shape is compared:
        // bits 0 give 48 and f runs, 0x30 gives 0 and the slot is kept, 0x20 gives 16 and the
        // second test recreates it.
        boolean shapeChanged = (changed & 0x70 ^ 0x30) > 32 && composer.f(shape) || (changed & 0x30) == 32;
        Object shapeValue = composer.O();
        t0.s0_2 empty = t0.n_2.a;
        if (shapeChanged || shapeValue == empty) {
            shapeValue = new ScrollProxy(6, shape);
            composer.k0(shapeValue);
        }
        q5.a_2 shapeProvider = (q5.a_2) shapeValue;
        boolean tintChanged = composer.e(tint);
        Object tintValue = composer.O();
        if (tintChanged || tintValue == empty) {
            tintValue = new TintDrawer(1, tint);
            composer.k0(tintValue);
        }
        q5.c_2 onDrawSurface = (q5.c_2) tintValue;
        // The same test for drag works one parameter higher, on bits 0xe000: 0 gives 24576 and
        // drag is compared, 0x4000 forces recreation.
        int dragBits = 0xe000 & changed ^ 0x6000;
        // drag is checked once per remembered value, so all three callbacks follow the same rule
        // and keep their slot order.
        boolean dragChanged = dragBits > 16384 && composer.f(drag) || (changed & 0x6000) == 16384;
        Object dragValue = composer.O();
        if (dragChanged || dragValue == empty) {
            if (drag != null) {
                dragValue = new ScrollProxy(7, drag);
            } else {
                // Null is stored rather than left empty, so without drag the slot stays null until
                // drag changes.
                dragValue = null;
            }
            composer.k0(dragValue);
        }
        q5.a_2 dragProvider = (q5.a_2) dragValue;
        boolean layerChanged = dragBits > 16384 && composer.f(drag) || (changed & 0x6000) == 16384;
        Object layerValue = composer.O();
        if (layerChanged || layerValue == empty) {
            DragStateCallback layerCallback;
            if (drag != null) {
                layerCallback = new DragStateCallback(drag, 0);
            } else {
                layerCallback = null;
            }
            composer.k0(layerCallback);
            layerValue = layerCallback;
        }
        q5.c_2 layerBlock = (q5.c_2) layerValue;
        // The offset callback lives in its own group, so switching drag between null and non-null
        // swaps groups instead of misreading slots.
        if (drag != null) {
            composer.a0(-1999405653);
            boolean offsetChanged = dragBits > 16384 && composer.f(drag) || (changed & 0x6000) == 16384;
            Object offsetValue = composer.O();
            if (offsetChanged || offsetValue == empty) {
                offsetValue = new DragStateCallback(drag, 1);
                composer.k0(offsetValue);
            }
            extra = androidx.compose.ui.layout.a_2.f(extra, (q5.c_2) offsetValue);
        } else {
            composer.a0(-1999403841);
        }
        composer.p(false);
        // extra is appended after the caller's modifier, so the drag offset comes last in the
        // chain; only Large gets largeHighlight.
        f1.r_2 result = GlassBackdrop.drawBackdrop(modifier.d(extra), backdrop, shapeProvider, effects, size == CardSize.Large ? largeHighlight : defaultHighlight,
                shadow, dragProvider, onDrawSurface, layerBlock);
        composer.p(false);
        return result;
    }

    public static final DragState rememberDragState(t.k_2 source, t0.r_2 composer) {
        r5.k_2.f(source, "source");
        Object scopeValue = composer.O();
        t0.s0_2 empty = t0.n_2.a;
        if (scopeValue == empty) {
            scopeValue = t0.b_2.n(composer);
            composer.k0(scopeValue);
        }
        b6.w_2 coroutineScope = (b6.w_2) scopeValue;
        Object enabledValue = composer.O();
        if (enabledValue == empty) {
            n.r_2 spec = ThemeColors.BLACK;
            // Animator enablement is read on first composition only and cached; later changes are
            // not seen at this call site.
            enabledValue = ValueAnimator.areAnimatorsEnabled();
            composer.k0(enabledValue);
        }
        boolean animationsEnabled = (Boolean) enabledValue;
        float threshold = ((c3.c_2) composer.j(g2.q1_2.h)).w(4);
        boolean keysChanged = composer.f(coroutineScope) | composer.c(threshold);
        Object stateValue = composer.O();
        // A new DragState is built whenever the coroutine scope or the 4-unit threshold changes.
        if (keysChanged || stateValue == empty) {
            stateValue = new DragState(coroutineScope, animationsEnabled, threshold);
            composer.k0(stateValue);
        }
        DragState dragState = (DragState) stateValue;
        boolean stateChanged = composer.f(dragState) | composer.f(source);
        Object effectValue = composer.O();
        if (stateChanged || effectValue == empty) {
            effectValue = new PushCoroutine(dragState, source, null, 6);
            composer.k0(effectValue);
        }
        // dragState and source are passed to t0.b_2.h with the remembered PushCoroutine, which is
        // rebuilt only when dragState or source changes.
        t0.b_2.h(dragState, source, (q5.e_2) effectValue, composer);
        return dragState;
    }
}
