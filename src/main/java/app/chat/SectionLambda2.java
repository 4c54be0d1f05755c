/*
 * A single Function3 class holding four composable content blocks. The index picks one, and all of
 * them read or pass on one t0.w0_2 state. Each receives a receiver scope, the composer and a
 * changed-bits int. Case 0 shows an action row whose click runs a StateAction on the state. Case 1
 * shows button text chosen by the boolean state. Case 2 draws a RequestResult message on a
 * coloured box. The default case shows a row whose click toggles the state and whose trailing text
 * reflects it.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import outline.Outlines;

public final class SectionLambda2 implements Function3 {
    public final int index;
    /**
     * What the state holds depends on the index: a Boolean in case 1 and the default case, and a
     * RequestResult or null in case 2. Case 0 only hands it to StateAction.
     */
    public final t0.w0_2 state;

    public SectionLambda2(t0.w0_2 state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (index) {
            case 0:
                {
                    v.t_2 section = (v.t_2) first;
                    t0.r_2 composer = (t0.r_2) second;
                    int intValue = (Integer) third;
                    Intrinsics.checkNotNullParameter(section, "$this$CardSection");
                    // When the 0x11 bits equal 16 and the composer allows it, the block is skipped
                    // through composer.U() and nothing is re-emitted.
                    if (composer.R(intValue & 1, (intValue & 0x11) != 16)) {
                        // The click lambda is created only while its slot is empty and then reused
                        // on every recomposition. It captures the state object itself, not its
                        // value.
                        Object onClick = composer.O();
                        if (onClick == t0.n_2.a) {
                            onClick = new StateAction(this.state, 1);
                            composer.k0(onClick);
                        }
                        SettingsRows.actionRow("\u5220\u9664\u8d26\u53f7", (Function0) onClick, null, null, false, null, true,
                                false, composer, 1572918, 188);
                    } else {
                        composer.U();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    v.d1_2 rowScope = (v.d1_2) first;
                    t0.r_2 composer = (t0.r_2) second;
                    int intValue = (Integer) third;
                    Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                    if (composer.R(intValue & 1, (intValue & 0x11) != 16)) {
                        // Re-read on every run, so the label switches between its two fixed texts
                        // as soon as the boolean flips.
                        q0.l3_2.b(((Boolean) this.state.getValue()).booleanValue() ? "\u6536\u8d77\u8be6\u60c5"
                                : "\u8be6\u7ec6\u4fe1\u606f", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                null, composer, 0, 0, 262142);
                    } else {
                        composer.U();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    m.j_2 visibilityScope = (m.j_2) first;
                    t0.r_2 composer = (t0.r_2) second;
                    ((Integer) third).getClass();
                    Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
                    RequestResult value = (RequestResult) this.state.getValue();
                    // With a null result, nothing is emitted. Unlike the other cases, this block
                    // has no skip branch.
                    if (value != null) {
                        // Green background for success statuses, red otherwise.
                        boolean contains = t6.l_2.G(new String[]{"\u6210\u529f", "\u8bf7\u6c42\u5b8c\u6210"})
                                .contains(value.status);
                        // The status check decides only which of the two background colours is
                        // used. The padding and shape around it are the same for every status.
                        f1.r_2 background = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.a_2.b(t5.a_2.j(androidx.compose.foundation.layout.a_2.n(f1.o_2.a,
                                24, 0.0F, 2), c0.e_2.a(14)), m1.m0_2.d(contains ? 3859878161L : 3870891036L), m1.m0_2.a),
                                16, 10);
                        // The semantics lambda is remembered once and passed unchanged to n2.n_2.a
                        // on later runs.
                        Object semantics = composer.O();
                        if (semantics == t0.n_2.a) {
                            semantics = new SemanticsLambda(21);
                            composer.k0(semantics);
                        }
                        f1.r_2 withSemantics = n2.n_2.a(background, false, (Function1) semantics);
                        d2.q0_2 measurePolicy = v.l_2.d(f1.c_2.d, false);
                        int hashCode = Long.hashCode(composer.T);
                        t0.j1_2 localMap = composer.l();
                        f1.r_2 materialized = f1.a_2.c(withSemantics, composer);
                        f2.l_2.b.getClass();
                        f2.j_2 nodeFactory = f2.k_2.b;
                        // Emits the box node: it is created while inserting and reused otherwise.
                        // The node is then updated in the order measure policy, locals, hash,
                        // modifier.
                        composer.d0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        t0.b_2.B(measurePolicy, f2.k_2.f, composer);
                        t0.b_2.B(localMap, f2.k_2.e, composer);
                        f2.i_2 setHash = f2.k_2.g;
                        if (composer.S || !Intrinsics.areEqual(composer.O(), hashCode)) {
                            Outlines.setCompositeHash(hashCode, composer, hashCode, setHash);
                        }
                        t0.b_2.B(materialized, f2.k_2.d, composer);
                        String message = ResultTexts.describe(value);
                        // Copies the theme text style and changes only the font size, to 13 sp.
                        // The text is drawn in white on top of the box.
                        q2.n0_2 textStyle = q2.n0_2.a(((q0.o3_2) composer.j(q0.p3_2.a)).k, 0L, x1.c_2.B(13), null, null, 0L, 0L,
                                null, 16777213);
                        q0.l3_2.b(message, null, m1.u_2.c, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 384, 0,
                                131066);
                        composer.p(true);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    v.t_2 section = (v.t_2) first;
                    t0.r_2 composer = (t0.r_2) second;
                    int intValue = (Integer) third;
                    Intrinsics.checkNotNullParameter(section, "$this$CardSection");
                    if (composer.R(intValue & 1, (intValue & 0x11) != 16)) {
                        Object onClick = composer.O();
                        t0.s0_2 empty = t0.n_2.a;
                        t0.w0_2 state = this.state;
                        if (onClick == empty) {
                            // Remembered once, like the case 0 click. Each click runs
                            // StateAction(state, 12), which flips the Boolean state.
                            onClick = new StateAction(state, 12);
                            composer.k0(onClick);
                        }
                        // The trailing text shows one of two fixed strings, depending on the
                        // boolean state.
                        SettingsRows.actionRow("\u9ad8\u7ea7", (Function0) onClick, null,
                                ((Boolean) state.getValue()).booleanValue() ? "\u6536\u8d77" : "\u5c55\u5f00", false, null,
                                false, false, composer, 54, 244);
                    } else {
                        composer.U();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
