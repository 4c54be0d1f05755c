/*
 * Builds the sidebar's Compose UI. drawerSidebar is the entry point: it lays out a column with a
 * header, a scrolling tree built by AppListContent from the reader state's tree JSON, and a footer
 * with connection status and a settings button. The other public functions each draw one row or
 * indicator; infoRow and menuItem reuse expandChevron, and deviceItem reuses statusIndicator.
 * Every composable first packs its arguments into dirty bits, runs its body only when composer.R
 * allows it, keeps lambdas in the composer keyed on those bits, and finally stores in scope.d an
 * object built from the original arguments. Fold state is a string set that drawerSidebar reads
 * from, and toggleFold writes back to, the same SharedPreferences file and key.
 */
package ui;

import app.chat.*;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.lazy.layout.LazyLayoutAnimateItemElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.semantics.ClearAndSetSemanticsElement;

import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Holds only static members and is declared abstract, so it is never instantiated directly.
 */
public abstract class Sidebar {
    /**
     * Shared by the chevron rotation in expandChevron and the running pulse in statusIndicator, so
     * changing it alters the feel of both animations.
     */
    public static final n.r_2 expandSpring = new n.r_2(0.32F, 0.72F, 0.0F, 1.0F);

    /**
     * Draws a box around content with an animated graphics layer whose animatable starts at 1.0. A
     * BackoffWaiter effect drives that animatable from the icon, labelRes and the reduce-motion
     * setting. content is emitted inside the box, so it inherits the layer.
     */
    public static final void renderSection(int labelRes, int icon, f1.r_2 modifier, b1.d_2 content,
            t0.r_2 composerArg, int changed) {
        composerArg.b0(389066022);
        // Each argument owns a 3-bit slot. labelRes adds 4 or 2, icon adds 32 or 16 and modifier
        // adds 256 or 128, where the higher value means the composer reported a change. content
        // adds nothing here, so its slot comes only from changed.
        int dirty = changed | (composerArg.d(labelRes) ? 4 : 2) | (composerArg.d(icon) ? 32 : 16)
                | (composerArg.f(modifier) ? 256 : 128);
        // 0x493 is 1171. When every checked slot holds its lower bit and bit 0 is clear, dirty &
        // 0x493 is 2+16+128+1024 = 1170, the second argument becomes false and the body can be
        // skipped. The 1024 has to come from the caller's changed for content.
        if (composerArg.R(dirty & 1, (dirty & 0x493) != 1170)) {
            boolean reduceMotion = MotionSettings.reduceMotion(composerArg);
            // The animatable is created once, when the read-back value is the sentinel t0.n_2.a,
            // and is reused on later passes so the animation state survives recomposition.
            Object cachedAnimatable = composerArg.O();
            t0.s0_2 empty = t0.n_2.a;
            if (cachedAnimatable == empty) {
                cachedAnimatable = n.c_2.a(1.0F);
                composerArg.k0(cachedAnimatable);
            }
            n.b_2 animatable = (n.b_2) cachedAnimatable;
            Integer effectKey = icon;
            // == binds tighter than |, so each slot test is evaluated on its own. The effect is
            // rebuilt when labelRes sits at 4, icon sits at 32, or reduceMotion or the animatable
            // is reported changed.
            boolean effectInvalid = (dirty & 0xe) == 4 | ((dirty & 0x70) == 32 | composerArg.g(reduceMotion)
                    | composerArg.h(animatable));
            Object effect = composerArg.O();
            if (effectInvalid || effect == empty) {
                effect = new BackoffWaiter(icon, reduceMotion, animatable, labelRes, null);
                composerArg.k0(effect);
            }
            // The icon is passed as the key beside the effect object, so the effect is tied to the
            // icon value as well as to the cached object.
            t0.b_2.i(effectKey, (q5.e_2) effect, composerArg);
            boolean animatableChanged = composerArg.h(animatable);
            Object layerBlock = composerArg.O();
            if (animatableChanged || layerBlock == empty) {
                // The layer block depends only on the animatable, so it is rebuilt just when that
                // object is reported changed.
                layerBlock = new AnimatedLayerHandler(animatable, 2);
                composerArg.k0(layerBlock);
            }
            f1.r_2 layered = androidx.compose.ui.graphics.a_2.a(modifier, (q5.c_2) layerBlock);
            d2.q0_2 boxPolicy = v.l_2.d(f1.c_2.d, false);
            // The same emission order repeats throughout this class. Read hash and locals,
            // materialize the modifier, call d0, then k(nodeFactory) when S is set or n0
            // otherwise, then set the policy, the locals, the hash and finally the modifier. Each
            // node opened this way is closed by a later p(true).
            int hash = Long.hashCode(composerArg.T);
            t0.j1_2 locals = composerArg.l();
            f1.r_2 materialized = f1.a_2.c(layered, composerArg);
            f2.j_2 nodeFactory = f2.k_2.b;
            composerArg.d0();
            if (composerArg.S) {
                composerArg.k(nodeFactory);
            } else {
                composerArg.n0();
            }
            t0.b_2.B(boxPolicy, f2.k_2.f, composerArg);
            t0.b_2.B(locals, f2.k_2.e, composerArg);
            f2.i_2 setHash = f2.k_2.g;
            // The hash is written only when S is set or the value read back differs from hash, so
            // an unchanged node is not rewritten.
            if (composerArg.S || !r5.k_2.b(composerArg.O(), hash)) {
                a1.c_2.s(hash, composerArg, hash, setHash);
            }
            t0.b_2.B(materialized, f2.k_2.d, composerArg);
            // content is invoked after the box node's properties are set and before p(true) closes
            // the box, which is what makes it a child of the box.
            content.f(composerArg, 6);
            composerArg.p(true);
        } else {
            composerArg.U();
        }
        t0.o1_2 scope = composerArg.t();
        if (scope != null) {
            // The restart object is given the caller's changed rather than dirty, so a restarted
            // call recomputes its own comparisons.
            scope.d = new ActionInvoker(labelRes, icon, modifier, content, changed);
        }
    }

    /**
     * Draws a 16-sized chevron in textSecondary that rotates to 90 when expanded and to 0 when
     * collapsed. The rotation spec is built from 340 and expandSpring, and the animation is
     * labeled "chevron".
     */
    public static final void expandChevron(boolean expanded, t0.r_2 composer, int changed) {
        composer.b0(-2108440160);
        int dirty;
        // The composer is asked about expanded only when the caller left the slot empty. infoRow
        // and menuItem pass a pre-shifted slot here, so this check is bypassed for them.
        if ((changed & 6) == 0) {
            dirty = (composer.g(expanded) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The mask 3 keeps bit 0 and the 2 bit. The body may be skipped only when the result is
        // exactly 2, meaning expanded is unchanged and bit 0 is clear.
        if (composer.R(dirty & 1, (dirty & 3) != 2)) {
            ThemeColors colors = (ThemeColors) composer.j(AppTheme.LocalColors);
            t0.l2_2 rotation = n.e_2.b(expanded ? 90.0F : 0.0F, n.c_2.t(340, 0, expandSpring, 2), "chevron", composer,
                    3120, 20);
            t1.f_2 chevronIcon = AppIcons.chevron();
            long chevronColor = colors.textSecondary;
            f1.r_2 iconSize = androidx.compose.foundation.layout.d_2.i(f1.o_2.a, 16);
            boolean rotationChanged = composer.f(rotation);
            Object layerBlock = composer.O();
            // The layer block captures the rotation state object. It is rebuilt when that object
            // is reported changed, so the drawn angle follows the animation.
            if (rotationChanged || layerBlock == t0.n_2.a) {
                layerBlock = new GraphicsLayerAnimation(rotation, 5);
                composer.k0(layerBlock);
            }
            q0.j0_2.b(chevronIcon, null, androidx.compose.ui.graphics.a_2.a(iconSize, (q5.c_2) layerBlock),
                    chevronColor, composer, 48);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            // ToggleLambda receives changed and expanded so the chevron can be recomposed alone.
            scope.d = new ToggleLambda(changed, expanded);
        }
    }

    /**
     * Draws a 7-sized round dot, positive when running and warning otherwise. While running, a
     * pulsing halo of the same size and color is stacked under it unless reduce motion is on. The
     * semantics block comes from UiStateAction(8, running).
     */
    public static final void statusIndicator(boolean running, f1.r_2 modifier, t0.r_2 composer, int changed) {
        composer.b0(-1922059635);
        int dirty = (composer.g(running) ? 4 : 2) | changed;
        // 0x13 is 19 and 18 is 16+2. Skipping therefore needs running reported unchanged (2) plus
        // the modifier slot's 16, which only changed can supply, and bit 0 clear.
        if (composer.R(dirty & 1, (dirty & 0x13) != 18)) {
            ThemeColors colors = (ThemeColors) composer.j(AppTheme.LocalColors);
            long color = running ? colors.positive : colors.warning;
            boolean reduceMotion = MotionSettings.reduceMotion(composer);
            float dotSize = 7;
            f1.r_2 sized = androidx.compose.foundation.layout.d_2.i(modifier, dotSize);
            // The running slot test reuses the value already in dirty instead of asking the
            // composer a second time. A value of 4 means running changed.
            boolean runningChanged = (dirty & 0xe) == 4;
            Object semantics = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (runningChanged || semantics == empty) {
                semantics = new UiStateAction(8, running);
                composer.k0(semantics);
            }
            f1.r_2 withSemantics = n2.n_2.a(sized, false, (q5.c_2) semantics);
            d2.q0_2 boxPolicy = v.l_2.d(f1.c_2.h, false);
            int hash = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 materialized = f1.a_2.c(withSemantics, composer);
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(boxPolicy, f2.k_2.f, composer);
            t0.b_2.B(locals, f2.k_2.e, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hash)) {
                a1.c_2.s(hash, composer, hash, setHash);
            }
            t0.b_2.B(materialized, f2.k_2.d, composer);
            m1.l0_2 rectangle = m1.m0_2.a;
            f1.o_2 base = f1.o_2.a;
            // Each branch opens a group with its own key through a0, and the single p(false) after
            // the if closes whichever one opened. This keeps the group structure balanced whether
            // or not the halo exists.
            if (running && !reduceMotion) {
                composer.a0(-987636282);
                // Pulsing halo behind the dot while the session runs
                n.d0_2 pulse = n.c_2.g(n.c_2.q(0, composer), 0.0F, 1.0F,
                        n.c_2.o(n.c_2.t(1800, 0, expandSpring, 2), 4), composer, 29112, 0);
                // The pulse runs between 0.0 and 1.0 with a spec built from 1800 and expandSpring.
                // The halo uses the same dotSize and color as the solid dot, so only the layer
                // animation makes them look different.
                f1.r_2 pulseSize = androidx.compose.foundation.layout.d_2.i(base, dotSize);
                boolean pulseChanged = composer.f(pulse);
                Object pulseLayer = composer.O();
                if (pulseChanged || pulseLayer == empty) {
                    // The layer block is rebuilt when the pulse state object is reported changed,
                    // so the halo tracks that animation.
                    pulseLayer = new GraphicsLayerAnimation(pulse, 4);
                    composer.k0(pulseLayer);
                }
                f1.r_2 pulseDot = androidx.compose.foundation.a_2.b(t5.a_2.j(androidx.compose.ui.graphics.a_2.a(pulseSize,
                        (q5.c_2) pulseLayer), c0.e_2.a), color, rectangle);
                Object clearedSemantics = composer.O();
                // JsonLambdaDispatcher(20) takes no arguments from this call, so it is built once
                // and never rebuilt.
                if (clearedSemantics == empty) {
                    clearedSemantics = new JsonLambdaDispatcher(20);
                    composer.k0(clearedSemantics);
                }
                q5.c_2 clearedBlock = (q5.c_2) clearedSemantics;
                // ClearAndSetSemanticsElement replaces the halo's semantics with clearedBlock, so
                // the decorative halo does not add its own entries beside the dot's semantics.
                v.l_2.a(pulseDot.d(new ClearAndSetSemanticsElement(clearedBlock)), composer, 0);
            } else {
                composer.a0(-1003707333);
            }
            composer.p(false);
            // The solid dot is emitted after the halo inside the same box, which places it on top
            // of the halo at the same alignment.
            v.l_2.a(androidx.compose.foundation.a_2.b(t5.a_2.j(androidx.compose.foundation.layout.d_2.i(base, dotSize),
                    c0.e_2.a), color, rectangle), composer, 0);
            composer.p(true);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            // PairInvoker gets running, modifier and changed; the 1 is passed through as given.
            scope.d = new PairInvoker(running, modifier, changed, 1);
        }
    }

    /**
     * Draws a clickable full-width row with the label tag, the value text filling the remaining
     * width and a trailing chevron. Its semantics come from UiStateAction(9, expanded).
     */
    public static final void infoRow(String label, String value, boolean expanded, q5.a_2 onClick,
            t0.r_2 composerArg, int changed) {
        composerArg.b0(-1234446860);
        int dirty = changed | (composerArg.f(label) ? 4 : 2) | (composerArg.f(value) ? 32 : 16)
                | (composerArg.g(expanded) ? 256 : 128) | (composerArg.h(onClick) ? 2048 : 1024);
        // Uses the same 1170 test as renderSection, with slot values 2, 16, 128 and 1024 coming
        // from label, value, expanded and onClick being reported unchanged.
        if (composerArg.R(dirty & 1, (dirty & 0x493) != 1170)) {
            ThemeColors colors = (ThemeColors) composerArg.j(AppTheme.LocalColors);
            f1.r_2 fillWidth = androidx.compose.foundation.layout.d_2.b(f1.o_2.a, 1.0F);
            float padding = 12;
            f1.r_2 clickable = androidx.compose.foundation.a_2.d(t5.a_2.j(androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.a_2.p(fillWidth, 0.0F, padding, 0.0F, 0.0F, 13), 42, 0.0F, 2),
                    c0.e_2.a(padding)), false, null, new n2.i_2(0), onClick, 11);
            // 0x380 isolates the expanded slot. A value of 256 means expanded changed, which
            // forces the semantics block to be rebuilt.
            boolean expandedChanged = (dirty & 0x380) == 256;
            Object semantics = composerArg.O();
            if (expandedChanged || semantics == t0.n_2.a) {
                semantics = new UiStateAction(9, expanded);
                composerArg.k0(semantics);
            }
            f1.r_2 rowModifier = androidx.compose.foundation.layout.a_2.p(n2.n_2.a(clickable, false, (q5.c_2) semantics),
                    padding, 0.0F, padding, 0.0F, 10);
            f1.i_2 centerVertically = f1.c_2.n;
            v.c1_2 rowPolicy = v.b1_2.a(v.h_2.g(9), centerVertically, composerArg, 54);
            int hash = Long.hashCode(composerArg.T);
            t0.j1_2 locals = composerArg.l();
            f1.r_2 materialized = f1.a_2.c(rowModifier, composerArg);
            f2.j_2 nodeFactory = f2.k_2.b;
            composerArg.d0();
            if (composerArg.S) {
                composerArg.k(nodeFactory);
            } else {
                composerArg.n0();
            }
            t0.b_2.B(rowPolicy, f2.k_2.f, composerArg);
            t0.b_2.B(locals, f2.k_2.e, composerArg);
            f2.i_2 setHash = f2.k_2.g;
            if (composerArg.S || !r5.k_2.b(composerArg.O(), hash)) {
                a1.c_2.s(hash, composerArg, hash, setHash);
            }
            t0.b_2.B(materialized, f2.k_2.d, composerArg);
            // dirty & 0xe forwards label's slot to Tags.tag, so the callee sees whether label
            // changed without asking again; 6 leaves the modifier and minimum width at their
            // defaults.
            Tags.tag(label, null, 0.0F, composerArg, dirty & 0xe, 6);
            q2.n0_2 valueStyle = q2.n0_2.a(((q0.o3_2) composerArg.j(q0.p3_2.a)).k, 0L, x1.c_2.B(14), u2.k_2.h, null,
                    0L, 0L, null, 16777209);
            long textColor = colors.textPrimary;
            if (!(1.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            // dirty >> 3 & 0xe moves value's slot into the first position. For example, a changed
            // value gives 32, and 32 >> 3 = 4. Weight 1.0 with fill set lets the text take
            // whatever width the tag and chevron leave.
            q0.l3_2.b(value, new LayoutWeightElement(1.0F, true), textColor, 0L, null, null, 0L, null, 0L, 2, false, 1,
                    0, valueStyle, composerArg, dirty >> 3 & 0xe, 24960, 110584);
            // dirty >> 6 & 0xe moves expanded's slot down: 256 >> 6 = 4 (changed) and 128 >> 6 = 2
            // (unchanged). The result is non-zero, so expandChevron trusts it and skips its own
            // check.
            expandChevron(expanded, composerArg, dirty >> 6 & 0xe);
            composerArg.p(true);
        } else {
            composerArg.U();
        }
        t0.o1_2 scope = composerArg.t();
        if (scope != null) {
            scope.d = new InfoRowRestart(label, value, expanded, onClick, changed);
        }
    }

    /**
     * Draws a 40-high selectable row for a session. It contains an optional status dot, an
     * optional badge, a column with the session title and label, and a relative time. The
     * background is selectedBackground when selected. defaults bit 0x10 marks badge as omitted.
     */
    public static final void deviceItem(Session session, String label, boolean selected, f1.r_2 modifier,
            String badge, q5.a_2 onClick, t0.r_2 composer, int changed, int defaults) {
        composer.b0(-359045130);
        int dirty = (composer.h(session) ? 4 : 2) | changed | (composer.f(label) ? 32 : 16)
                | (composer.g(selected) ? 256 : 128);
        // The modifier is compared only when the caller left its 0xc00 slot empty.
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(modifier) ? 2048 : 1024;
        }
        int badgeDefault = defaults & 0x10;
        String badgeText = badge;
        if (badgeDefault != 0) {
            // 0x6000 is 16384|8192. The 8192 bit lies inside the skip mask and matches the
            // unchanged pattern, while 16384 lies outside it. An omitted badge therefore counts as
            // unchanged.
            dirty |= 0x6000;
        } else {
            dirty |= composer.f(badge) ? 16384 : 8192;
        }
        dirty |= composer.h(onClick) ? 131072 : 65536;
        // 0x12493 is 74899, and the unchanged pattern 74898 is 2+16+128+1024+8192+65536. Any slot
        // reporting a change, or bit 0 being set, runs the body.
        if (composer.R(dirty & 1, (dirty & 0x12493) != 74898)) {
            // The empty-string default is applied only inside the body. When the body is skipped,
            // badgeText keeps the passed badge, and the restart object still gets defaults so it
            // can reapply the default.
            badgeText = badgeDefault != 0 ? "" : badgeText;
            ThemeColors colors = (ThemeColors) composer.j(AppTheme.LocalColors);
            f1.r_2 sized = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.b(modifier,
                    1.0F), 40, 0.0F, 2);
            float padding = 12;
            // A selected row uses selectedBackground; otherwise the background is m1.u_2.f.
            f1.r_2 clickable = androidx.compose.foundation.a_2.d(androidx.compose.foundation.a_2.b(t5.a_2.j(sized,
                    c0.e_2.a(padding)), selected ? colors.selectedBackground : m1.u_2.f, m1.m0_2.a), false, null,
                    new n2.i_2(0), onClick, 11);
            d2.q0_2 boxPolicy = v.l_2.d(f1.c_2.g, false);
            int hash = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 materialized = f1.a_2.c(clickable, composer);
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            f2.i_2 setMeasurePolicy = f2.k_2.f;
            t0.b_2.B(boxPolicy, setMeasurePolicy, composer);
            f2.i_2 setLocals = f2.k_2.e;
            t0.b_2.B(locals, setLocals, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hash)) {
                a1.c_2.s(hash, composer, hash, setHash);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(materialized, setModifier, composer);
            String state = session.state;
            boolean isRunning = r5.k_2.b(state, "running");
            f1.o_2 base = f1.o_2.a;
            // Only running and waiting sessions get a status dot
            if (!isRunning && !r5.k_2.b(state, "waiting")) {
                composer.a0(-148780750);
                composer.p(false);
            } else {
                composer.a0(-974167818);
                statusIndicator(r5.k_2.b(state, "running"),
                        androidx.compose.foundation.layout.a_2.p(base, (float) 22.5, 0.0F, 0.0F, 0.0F, 14), composer, 48);
                composer.p(false);
            }
            f1.r_2 fillWidth = androidx.compose.foundation.layout.d_2.b(base, 1.0F);
            float vertical = 8;
            // The row content starts at 43, to the right of the dot, which spans 22.5 to 29.5. Top
            // and bottom use 8 and the end uses 12.
            f1.r_2 rowPadding = androidx.compose.foundation.layout.a_2.o(fillWidth, 43, vertical, padding, vertical);
            f1.i_2 centerVertically = f1.c_2.n;
            v.c1_2 rowPolicy = v.b1_2.a(v.h_2.a, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.T);
            t0.j1_2 rowLocals = composer.l();
            f1.r_2 rowMaterialized = f1.a_2.c(rowPadding, composer);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(rowPolicy, setMeasurePolicy, composer);
            t0.b_2.B(rowLocals, setLocals, composer);
            if (composer.S || !r5.k_2.b(composer.O(), rowHash)) {
                a1.c_2.s(rowHash, composer, rowHash, setHash);
            }
            t0.b_2.B(rowMaterialized, setModifier, composer);
            // When z5.g_2.A rejects badgeText, both the badge and its trailing 6-wide spacer are
            // left out, so the title column starts at the row's start padding.
            if (!z5.g_2.A(badgeText)) {
                composer.a0(-852189220);
                q2.n0_2 badgeStyle = ((q0.o3_2) composer.j(q0.p3_2.a)).o;
                long badgeColor = colors.textSecondary;
                long badgeBackground = colors.selectedBackground;
                float badgeGap = 6;
                q0.l3_2.b(badgeText,
                        androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(base, badgeBackground,
                        c0.e_2.a(badgeGap)), 5, 2), badgeColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, badgeStyle,
                        composer, dirty >> 12 & 0xe, 0, 131064);
                v.b_2.d(androidx.compose.foundation.layout.d_2.m(base, badgeGap), composer);
            } else {
                composer.a0(-866798218);
            }
            composer.p(false);
            if (!(1.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1.0 gives the title and label column all width not used by the badge and
            // time. The time text therefore stays visible and the title is the part that gets
            // squeezed.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            v.s_2 columnPolicy = v.r_2.a(v.h_2.c, f1.c_2.p, composer, 0);
            int columnHash = Long.hashCode(composer.T);
            t0.j1_2 columnLocals = composer.l();
            f1.r_2 columnMaterialized = f1.a_2.c(weight, composer);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(columnPolicy, setMeasurePolicy, composer);
            t0.b_2.B(columnLocals, setLocals, composer);
            if (composer.S || !r5.k_2.b(composer.O(), columnHash)) {
                a1.c_2.s(columnHash, composer, columnHash, setHash);
            }
            t0.b_2.B(columnMaterialized, setModifier, composer);
            String title = session.title;
            t0.m2_2 localTypography = q0.p3_2.a;
            q2.n0_2 titleStyle = q2.n0_2.a(((q0.o3_2) composer.j(localTypography)).k, 0L, x1.c_2.B(14), null, null, 0L,
                    0L, null, 16777213);
            long titleColor;
            if (selected) {
                titleColor = colors.selectedText;
            } else {
                titleColor = colors.textPrimary;
            }
            q0.l3_2.b(title, null, titleColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, composer, 0,
                    24960, 110586);
            if (!z5.g_2.A(label)) {
                composer.a0(-96402755);
                q2.n0_2 labelStyle = q2.n0_2.a(((q0.o3_2) composer.j(localTypography)).l, 0L, x1.c_2.B(12), null, null,
                        0L, 0L, null, 16777213);
                // dirty >> 3 & 0xe forwards the label slot, the second argument, to the label
                // text.
                q0.l3_2.b(label, null, colors.textSecondary, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, labelStyle,
                        composer, dirty >> 3 & 0xe, 24960, 110586);
            } else {
                composer.a0(-111563956);
            }
            composer.p(false);
            composer.p(true);
            // The time text is shown only when TimeFormat.relative returns a non-empty string.
            // Otherwise no text or start spacing is added.
            String time = TimeFormat.relative(session.timestamp);
            if (time.length() > 0) {
                composer.a0(-851400766);
                q2.n0_2 timeStyle = q2.n0_2.a(((q0.o3_2) composer.j(localTypography)).l, 0L, x1.c_2.B(12), null, null,
                        0L, 0L, null, 16777149);
                long timeColor = colors.textSecondary;
                q0.l3_2.b(time, androidx.compose.foundation.layout.a_2.p(base, vertical, 0.0F, 0.0F, 0.0F, 14), timeColor,
                        0L, null, null, 0L, null, 0L, 0, false, 1, 0, timeStyle, composer, 48, 24576, 114680);
            } else {
                composer.a0(-866798218);
            }
            // These three closes end, in order, the time group, the row node and the outer box
            // node. They must match the opens above them.
            composer.p(false);
            composer.p(true);
            composer.p(true);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            // The restart object receives badgeText and defaults together, so a restart resolves
            // the badge the same way.
            scope.d = new DeviceItemContent(session, label, selected, modifier, badgeText, onClick, changed, defaults);
        }
    }

    /**
     * Draws a 44-high clickable row with an active or inactive icon, the label, an optional action
     * button and a trailing chevron. The action button is shown only when onAction is non-null,
     * and its semantics use actionLabel.
     */
    public static final void menuItem(String label, boolean active, boolean expanded, f1.r_2 modifier,
            q5.a_2 onAction, String actionLabel, q5.a_2 onClick, t0.r_2 composer, int changed) {
        composer.b0(-614933743);
        int dirty = changed | (composer.f(label) ? 4 : 2) | (composer.g(active) ? 32 : 16)
                | (composer.g(expanded) ? 256 : 128) | (composer.f(modifier) ? 2048 : 1024)
                | (composer.h(onAction) ? 16384 : 8192) | (composer.f(actionLabel) ? 131072 : 65536)
                | (composer.h(onClick) ? 1048576 : 524288);
        // 0x92493 is 599187 and the unchanged pattern 599186 is 2+16+128+1024+8192+65536+524288,
        // one lower bit for each of the seven arguments.
        if (composer.R(dirty & 1, (0x92493 & dirty) != 599186)) {
            ThemeColors colors = (ThemeColors) composer.j(AppTheme.LocalColors);
            f1.r_2 sized = androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.layout.d_2.b(modifier,
                    1.0F), 44, 0.0F, 2);
            float padding = 12;
            f1.r_2 clickable = androidx.compose.foundation.a_2.d(t5.a_2.j(sized, c0.e_2.a(padding)), false, null,
                    new n2.i_2(0), onClick, 11);
            // 0x380 isolates expanded's slot. A value of 256 means it changed, so UiStateAction(7,
            // expanded) is rebuilt.
            boolean expandedChanged = (dirty & 0x380) == 256;
            Object semantics = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            if (expandedChanged || semantics == empty) {
                semantics = new UiStateAction(7, expanded);
                composer.k0(semantics);
            }
            f1.r_2 rowModifier = androidx.compose.foundation.layout.a_2.p(n2.n_2.a(clickable, false, (q5.c_2) semantics),
                    padding, 0.0F, padding, 0.0F, 10);
            f1.i_2 centerVertically = f1.c_2.n;
            v.c1_2 rowPolicy = v.b1_2.a(v.h_2.g(9), centerVertically, composer, 54);
            int hash = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 materialized = f1.a_2.c(rowModifier, composer);
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            f2.i_2 setMeasurePolicy = f2.k_2.f;
            t0.b_2.B(rowPolicy, setMeasurePolicy, composer);
            f2.i_2 setLocals = f2.k_2.e;
            t0.b_2.B(locals, setLocals, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hash)) {
                a1.c_2.s(hash, composer, hash, setHash);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(materialized, setModifier, composer);
            t1.f_2 leadingIcon;
            if (active) {
                leadingIcon = (t1.f_2) AppIcons.active.getValue();
            } else {
                leadingIcon = (t1.f_2) AppIcons.inactive.getValue();
            }
            long iconTint;
            // In dark theme the icon uses textSecondary; otherwise it uses the fixed value from
            // m1.m0_2.d.
            if (colors.darkTheme) {
                iconTint = colors.textSecondary;
            } else {
                iconTint = m1.m0_2.d(4284508533L);
            }
            float iconSize = 24;
            f1.o_2 base = f1.o_2.a;
            q0.j0_2.b(leadingIcon, null, androidx.compose.foundation.layout.d_2.i(base, iconSize), iconTint, composer,
                    432);
            q2.n0_2 labelStyle = q2.n0_2.a(((q0.o3_2) composer.j(q0.p3_2.a)).j, 0L, x1.c_2.B(15), u2.k_2.g, null, 0L,
                    0L, null, 16777209);
            long labelColor = colors.textPrimary;
            if (!(1.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            // dirty & 0xe passes label's slot straight through, because label is already the first
            // argument.
            q0.l3_2.b(label, new LayoutWeightElement(1.0F, true), labelColor, 0L, null, null, 0L, null, 0L, 2, false, 1,
                    0, labelStyle, composer, dirty & 0xe, 24960, 110584);
            if (onAction != null) {
                composer.a0(-249360962);
                Object cachedSource = composer.O();
                // The same interaction source goes to both Buttons.pressScale (scale 0.82) and the
                // clickable. The scale effect therefore reacts to the same presses that trigger
                // onAction.
                t.k_2 interactionSource = (t.k_2) (cachedSource == empty ? a1.c_2.r(composer) : cachedSource);
                f1.r_2 actionModifier = androidx.compose.foundation.a_2.c(t5.a_2.j(UiComponentsKt.pressScaleModifier(
                        androidx.compose.foundation.layout.d_2.i(base, 36), interactionSource, 0.82F), c0.e_2.a(10)),
                        interactionSource, null, false, new n2.i_2(0), onAction, 12);
                // 0x70000 isolates actionLabel's slot. A value of 131072 means it changed, which
                // rebuilds LabelSemantics.
                boolean actionLabelChanged = (dirty & 0x70000) == 131072;
                Object labelSemantics = composer.O();
                if (actionLabelChanged || labelSemantics == empty) {
                    labelSemantics = new MessageActions(actionLabel, 5);
                    composer.k0(labelSemantics);
                }
                f1.r_2 described = n2.n_2.a(actionModifier, false, (q5.c_2) labelSemantics);
                d2.q0_2 boxPolicy = v.l_2.d(f1.c_2.h, false);
                int actionHash = Long.hashCode(composer.T);
                t0.j1_2 actionLocals = composer.l();
                f1.r_2 actionMaterialized = f1.a_2.c(described, composer);
                composer.d0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.n0();
                }
                t0.b_2.B(boxPolicy, setMeasurePolicy, composer);
                t0.b_2.B(actionLocals, setLocals, composer);
                if (composer.S || !r5.k_2.b(composer.O(), actionHash)) {
                    a1.c_2.s(actionHash, composer, actionHash, setHash);
                }
                t0.b_2.B(actionMaterialized, setModifier, composer);
                t1.f_2 actionIcon = (t1.f_2) AppIcons.action.getValue();
                long actionTint = colors.textSecondary;
                q0.j0_2.b(actionIcon, null, androidx.compose.foundation.layout.d_2.i(base, 18), actionTint, composer, 432);
                // p(true) closes the action button's box node, and the later p(false) closes the
                // group opened by whichever a0 ran.
                composer.p(true);
            } else {
                composer.a0(-262521547);
            }
            composer.p(false);
            // As in infoRow, dirty >> 6 & 0xe hands expanded's slot to expandChevron, for example
            // 256 >> 6 = 4.
            expandChevron(expanded, composer, dirty >> 6 & 0xe);
            composer.p(true);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new MenuItemRestart(label, active, expanded, modifier, onAction, actionLabel, onClick, changed);
        }
    }

    /**
     * Builds the whole sidebar at the given width. Fold state is loaded from preferences, a
     * counter is reset through an effect keyed on open, and the parsed JSON tree, folds, counter,
     * context and onClose are handed to AppListContent for the scrolling list. A header with a
     * constant title and a close button sits above the list, and a status footer sits below it.
     */
    public static final void drawerSidebar(ReaderState state, ChatViewModel actions, q5.a_2 onClose, float width,
            boolean open, t0.r_2 composer, int changed) {
        // treeJson and selectedComputer are read from state before the dirty check, so each pass
        // uses the values current at that call.
        String treeJson = state.tree;
        Computer computer = state.device;
        composer.b0(229638664);
        int dirty = changed | (composer.h(state) ? 4 : 2) | (composer.h(actions) ? 32 : 16)
                | (composer.h(onClose) ? 256 : 128) | (composer.c(width) ? 2048 : 1024)
                | (composer.g(open) ? 16384 : 8192);
        // 9362 is 2+16+128+1024+8192, the unchanged pattern for state, actions, onClose, width and
        // open.
        if (composer.R(dirty & 1, (dirty & 0x2493) != 9362)) {
            ThemeColors colors = (ThemeColors) composer.j(AppTheme.LocalColors);
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            Object cachedFolds = composer.O();
            t0.s0_2 empty = t0.n_2.a;
            // Folds are read from preferences only when nothing is cached yet, so later changes
            // must go through toggleFold. toggleFold updates this same state object and writes the
            // same file and key.
            if (cachedFolds == empty) {
                SharedPreferences prefs = context.getSharedPreferences("teleply_ui", 0);
                Set emptySet = d5.y_2.d;
                Set<String> storedFolds = prefs.getStringSet("folds", emptySet);
                cachedFolds = t0.b_2.u(storedFolds != null ? storedFolds : emptySet);
                composer.k0(cachedFolds);
            }
            t0.w0_2 folds = (t0.w0_2) cachedFolds;
            Object cachedCounter = composer.O();
            if (cachedCounter == empty) {
                // The counter starts at 0 and is created once. It is shared by
                // GroupDelegateContinuation and AppListContent.
                cachedCounter = new t0.b1_2(0);
                composer.k0(cachedCounter);
            }
            t0.b1_2 counter = (t0.b1_2) cachedCounter;
            Boolean openKey = open;
            // 0xe000 isolates open's slot. A value of 16384 means open changed, which rebuilds the
            // effect that receives open and counter.
            boolean openChanged = (0xe000 & dirty) == 16384;
            Object openEffect = composer.O();
            if (openChanged || openEffect == empty) {
                openEffect = new GroupDelegateContinuation(open, counter, null);
                composer.k0(openEffect);
            }
            t0.b_2.i(openKey, (q5.e_2) openEffect, composer);
            boolean jsonChanged = composer.f(treeJson);
            Object cachedTree = composer.O();
            // The JSON is parsed again only when treeJson is reported changed or nothing is
            // cached. Otherwise the JSONObject from the earlier pass is reused.
            if (jsonChanged || cachedTree == empty) {
                Object parsed;
                try {
                    parsed = new JSONObject(treeJson);
                } catch (Throwable e) {
                    // A parse failure is turned by t6.d_2.u into a value, and any c5.i_2 result is
                    // swapped for the fallback, so cachedTree is a JSONObject in both cases.
                    parsed = t6.d_2.u(e);
                }
                // Malformed JSON falls back to an empty object
                JSONObject fallback = new JSONObject();
                cachedTree = (JSONObject) (parsed instanceof c5.i_2 ? fallback : parsed);
                composer.k0(cachedTree);
            }
            JSONObject tree = (JSONObject) cachedTree;
            f1.o_2 base = f1.o_2.a;
            // The column has the given width and is marked with the string sidebar through
            // androidx.compose.ui.platform.a_2.a.
            f1.r_2 sidebar = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.d_2.m(base, width)
                    .d(androidx.compose.foundation.layout.d_2.c), "sidebar");
            WeakHashMap insetsCache = v.k1_2.v_3;
            v.g1_2 insets = v.h0_2.e(composer).k;
            // Only the sides v.b_2.i and v.b_2.d of the insets are applied to the padding.
            int sides = v.b_2.i | v.b_2.d;
            f1.r_2 padded = v.b_2.p(sidebar, new v.s0_2(insets, sides));
            v.s_2 columnPolicy = v.r_2.a(v.h_2.c, f1.c_2.p, composer, 0);
            int hash = Long.hashCode(composer.T);
            t0.j1_2 locals = composer.l();
            f1.r_2 materialized = f1.a_2.c(padded, composer);
            f2.j_2 nodeFactory = f2.k_2.b;
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            f2.i_2 setMeasurePolicy = f2.k_2.f;
            t0.b_2.B(columnPolicy, setMeasurePolicy, composer);
            f2.i_2 setLocals = f2.k_2.e;
            t0.b_2.B(locals, setLocals, composer);
            f2.i_2 setHash = f2.k_2.g;
            if (composer.S || !r5.k_2.b(composer.O(), hash)) {
                a1.c_2.s(hash, composer, hash, setHash);
            }
            f2.i_2 setModifier = f2.k_2.d;
            t0.b_2.B(materialized, setModifier, composer);
            f1.r_2 fillWidth = androidx.compose.foundation.layout.d_2.b(base, 1.0F);
            float startPadding = 20;
            float endPadding = 12;
            float largeGap = 8;
            float smallGap = 4;
            // The header uses 20 at the start, 8 at the top, 12 at the end and 4 at the bottom,
            // which mirrors the footer's vertical values.
            f1.r_2 headerPadding = androidx.compose.foundation.layout.a_2.o(fillWidth, startPadding, largeGap, endPadding,
                    smallGap);
            f1.i_2 centerVertically = f1.c_2.n;
            v.h0_2 arrangement = v.h_2.a;
            v.c1_2 headerPolicy = v.b1_2.a(arrangement, centerVertically, composer, 48);
            int headerHash = Long.hashCode(composer.T);
            t0.j1_2 headerLocals = composer.l();
            f1.r_2 headerMaterialized = f1.a_2.c(headerPadding, composer);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(headerPolicy, setMeasurePolicy, composer);
            t0.b_2.B(headerLocals, setLocals, composer);
            if (composer.S || !r5.k_2.b(composer.O(), headerHash)) {
                a1.c_2.s(headerHash, composer, headerHash, setHash);
            }
            t0.b_2.B(headerMaterialized, setModifier, composer);
            t0.m2_2 localTypography = q0.p3_2.a;
            q2.n0_2 titleStyle = AppTheme.titleStyle((q0.o3_2) composer.j(localTypography));
            long titleColor = colors.textPrimary;
            long warningColor = colors.warning;
            if (!(1.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            LayoutWeightElement titleWeight = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
            Object headingSemantics = composer.O();
            // JsonLambdaDispatcher(17) captures nothing from this call, so the title's semantics
            // block is built once.
            if (headingSemantics == empty) {
                headingSemantics = new JsonLambdaDispatcher(17);
                composer.k0(headingSemantics);
            }
            q0.l3_2.b("\u7535\u8111\u9065\u63a7", n2.n_2.a(titleWeight, false, (q5.c_2) headingSemantics), titleColor, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 0, 131064);
            t1.f_2 closeIcon = AppIcons.close();
            // onClose is the third argument of both drawerSidebar and Buttons.iconButton, so its
            // 0x380 slot passes through unshifted. 0x30 fills iconButton's second slot for the
            // constant description string.
            int onCloseDirty = dirty & 0x380;
            UiComponentsKt.IconActionButton(closeIcon, "\u5173\u95ed\u5bfc\u822a", onClose, null, null, false, 0L, null, 0L, composer,
                    onCloseDirty | 0x30, 504);
            composer.p(true);
            if (!(1.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            f1.r_2 treeModifier = androidx.compose.ui.platform.a_2.a(androidx.compose.foundation.layout.d_2.b(
                    new LayoutWeightElement(1.0F, true), 1.0F), "sidebar-tree");
            v.x0_2 treePadding = androidx.compose.foundation.layout.a_2.c(largeGap, largeGap, endPadding, 2);
            // AppListContent is rebuilt when state, actions, the parsed tree, colors or context is
            // reported changed, or when onClose's slot equals 256.
            boolean treeChanged = composer.h(state) | composer.h(actions) | composer.h(tree) | composer.f(colors)
                    | composer.h(context) | onCloseDirty == 256;
            Object treeContent = composer.O();
            if (treeChanged || treeContent == empty) {
                treeContent = new AppListContent(state, tree, actions, (PairingNavigator) colors, folds, counter, context, onClose);
                composer.k0(treeContent);
            }
            // The list gets weight 1.0 and full width, so it takes the height left between the
            // header and the footer. Its content padding comes from 8, 8 and 12.
            j4.v_2.c(384, 506, null, treeModifier, null, (q5.c_2) treeContent, null, composer, null, treePadding, null,
                    false);
            float statusWeight = 1.0F;
            // The footer mirrors the header, with 20 at the start, 4 at the top, 12 at the end and
            // 8 at the bottom.
            f1.r_2 footerPadding = androidx.compose.foundation.layout.a_2.o(androidx.compose.foundation.layout.d_2.b(base,
                    1.0F), startPadding, smallGap, endPadding, largeGap);
            v.c1_2 footerPolicy = v.b1_2.a(arrangement, centerVertically, composer, 48);
            int footerHash = Long.hashCode(composer.T);
            t0.j1_2 footerLocals = composer.l();
            f1.r_2 footerMaterialized = f1.a_2.c(footerPadding, composer);
            composer.d0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.n0();
            }
            t0.b_2.B(footerPolicy, setMeasurePolicy, composer);
            t0.b_2.B(footerLocals, setLocals, composer);
            if (composer.S || !r5.k_2.b(composer.O(), footerHash)) {
                a1.c_2.s(footerHash, composer, footerHash, setHash);
            }
            t0.b_2.B(footerMaterialized, setModifier, composer);
            // Connection status: dot color and text
            c5.g_2 status;
            // The cases are checked in order, and the first match wins. Demo mode uses warning, an
            // expired login uses danger, no selected computer uses textSecondary, a connection
            // error uses warning, and otherwise positive is used. For example, demo mode with an
            // expired login shows the demo text.
            if (state.fixture) {
                m1.u_2 statusColor = new m1.u_2(warningColor);
                status = new c5.g_2(statusColor, "\u793a\u4f8b\u6a21\u5f0f\uff0c\u672a\u8fde\u63a5\u7535\u8111");
            } else if (state.expired) {
                long dangerColor = colors.danger;
                m1.u_2 statusColor = new m1.u_2(dangerColor);
                status = new c5.g_2(statusColor, "\u767b\u5f55\u5df2\u5931\u6548");
            } else if (computer == null) {
                long secondaryColor = colors.textSecondary;
                m1.u_2 statusColor = new m1.u_2(secondaryColor);
                status = new c5.g_2(statusColor, "\u6ca1\u6709\u9009\u62e9\u7535\u8111");
            } else {
                String computerName = computer.label;
                if (state.error != null) {
                    m1.u_2 statusColor = new m1.u_2(warningColor);
                    // The computer name is joined with a suffix through a1.c_2.i, so the name is
                    // shown first in the footer.
                    String text = a1.c_2.i(computerName, " \u00b7 \u8fde\u63a5\u6709\u95ee\u9898");
                    status = new c5.g_2(statusColor, text);
                } else {
                    long positiveColor = colors.positive;
                    m1.u_2 statusColor = new m1.u_2(positiveColor);
                    String text = a1.c_2.i(computerName, " \u00b7 \u5df2\u8fde\u63a5");
                    status = new c5.g_2(statusColor, text);
                }
            }
            // The pair built above is unpacked from fields d and e, with the color in d and the
            // text in e.
            long dotColor = ((m1.u_2) status.d).a;
            String statusText = (String) status.e;
            float dotSize = 10;
            v.l_2.a(androidx.compose.foundation.a_2.b(t5.a_2.j(androidx.compose.foundation.layout.d_2.i(base, dotSize),
                    c0.e_2.a), dotColor, m1.m0_2.a), composer, 0);
            // The spacer width equals dotSize, so the gap between dot and text matches the dot's
            // width.
            v.b_2.d(androidx.compose.foundation.layout.d_2.m(base, dotSize), composer);
            q2.n0_2 statusStyle = AppTheme.captionStyle((q0.o3_2) composer.j(localTypography));
            long statusTextColor = colors.textSecondary;
            if (!(1.0F > 0.0)) {
                w.a_2.a("invalid weight; must be greater than zero");
            }
            q0.l3_2.b(statusText, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : statusWeight, true),
                    statusTextColor, 0L, null, null, 0L, null, 0L, 0, false, 2, 0, statusStyle, composer, 0, 24576,
                    114680);
            t1.f_2 settingsIcon = (t1.f_2) AppIcons.settings.getValue();
            boolean onCloseChanged = onCloseDirty == 256;
            // The settings click is rebuilt when actions is reported changed or when onClose's
            // slot equals 256. ClickAction(9, onClose, actions) captures both.
            boolean settingsChanged = composer.h(actions) | onCloseChanged;
            Object settingsClick = composer.O();
            if (settingsChanged || settingsClick == empty) {
                settingsClick = new ActionCallback2(9, onClose, actions);
                composer.k0(settingsClick);
            }
            UiComponentsKt.IconActionButton(settingsIcon, "\u8bbe\u7f6e", (q5.a_2) settingsClick, null, null, false, 0L, null, 0L,
                    composer, 48, 504);
            // The first p(true) closes the footer row and the second closes the outer column.
            composer.p(true);
            composer.p(true);
        } else {
            composer.U();
        }
        t0.o1_2 scope = composer.t();
        if (scope != null) {
            // SidebarRestart receives all five arguments plus changed, so a restart rebuilds the
            // sidebar from the same inputs.
            scope.d = new SidebarRestart(state, actions, onClose, width, open, changed);
        }
    }

    /**
     * Flips one key in the fold set. If key is present, the new set comes from d5.g0_2.Y;
     * otherwise it comes from d5.g0_2.a0. The value read back after setValue is then written under
     * the same file and key that drawerSidebar loads. apply() writes asynchronously, so the
     * in-memory state changes first.
     */
    public static final void toggleFold(Context context, t0.w0_2 folds, String key) {
        folds.setValue(((Set) folds.getValue()).contains(key) ? d5.g0_2.Y((Set) folds.getValue(), key)
                : d5.g0_2.a0((Set) folds.getValue(), key));
        context.getSharedPreferences("teleply_ui", 0).edit().putStringSet("folds", (Set) folds.getValue()).apply();
    }

    /**
     * itemScope is not read. The element is built from two specs from n.c_2.t with 200 and 120,
     * and a middle spec from n.c_2.s with 0.9 and 500.0, in the order fadeIn, placement, fadeOut.
     */
    public static final f1.r_2 animateItemPlacement(x.c_2 itemScope) {
        n.k1_2 fadeIn = n.c_2.t(200, 0, null, 6);
        n.s0_2 placement = n.c_2.s(0.9F, 500.0F, null, 4);
        n.k1_2 fadeOut = n.c_2.t(120, 0, null, 6);
        return new LazyLayoutAnimateItemElement(fadeIn, placement, fadeOut);
    }
}
