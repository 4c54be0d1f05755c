/*
 * Compose content lambda with two variants, chosen by which constructor built it. Variant 0 runs
 * in a GlassScreen scope and emits one column, padded by system insets, whose top padding comes
 * from sizeState's d. The content flag picks between a plain full-size column and a scrollable
 * column with extra padding and item spacing; both then call body in the column scope. Variant 1
 * runs in a CardSection and shows a "类别" list item with the term's category and a remembered click
 * handler.
 */
package app.chat;

import androidx.compose.foundation.layout.FillElement;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.util.CommonUtils;

public final class SectionLambda implements Function3 {

    public final int variant;
    /**
     * In variant 0 this picks the plain or the scrollable column; in variant 1 it is passed on as
     * LabeledListItem's last boolean.
     */
    public final boolean content;
    /**
     * Variant 0 reads its d as top padding, and variant 1 hands it to the click handler.
     */
    public final t0.w0_2 sizeState;
    public final Object value;

    public SectionLambda(boolean content, b1.d_2 composable, t0.w0_2 sizeState) {
        this.variant = 0;
        this.content = content;
        this.value = composable;
        this.sizeState = sizeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        Object value = this.value;
        t0.w0_2 sizeState = this.sizeState;
        switch (variant) {
            case 0:
                b1.d_2 body = (b1.d_2) value;
                v.o_2 boxScope = (v.o_2) obj;
                t0.r_2 composer = (t0.r_2) obj2;
                int intValue = (Integer) obj3;
                f1.h_2 horizontalAlignment = f1.c_2.p;
                int spacingFlags = v.b_2.h;
                Integer changed = 6;
                Intrinsics.checkNotNullParameter(boxScope, "$this$GlassScreen");
                // When composer.R returns false, nothing is emitted and composer.U() is called
                // instead.
                if (composer.R(intValue & 1, (intValue & 0x11) != 16)) {
                    v.t_2 columnScope = v.t_2.a;
                    if (this.content) {
                        composer.a0(632388988);
                        FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.c;
                        WeakHashMap insetsHolders = v.k1_2.v_3;
                        v.g1_2 systemInsets = v.h0_2.e(composer).k;
                        f1.r_2 modifier = androidx.compose.foundation.layout.a_2.p(v.b_2.p(fillMaxSize,
                                new v.s0_2(systemInsets, 0xf | 0x20)), 0.0f, ((c3.f_2) sizeState.getValue()).d, 0.0f, 0.0f, 13);
                        v.s_2 measurePolicy = v.r_2.a(v.h_2.c, horizontalAlignment, composer, 0);
                        int hashCode = Long.hashCode(composer.T);
                        t0.j1_2 locals = composer.l();
                        f1.r_2 materialized = f1.a_2.c(modifier, composer);
                        f2.j_2 constructor = f2.k_2.b;
                        // If composer.S is set, a new node is built from constructor; otherwise
                        // the existing one is reused via n0. The measure policy, locals, hash and
                        // modifier are then set before body runs, and p(true) and p(false) close
                        // the node. The scrollable branch follows the same sequence.
                        composer.d0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.n0();
                        }
                        t0.b_2.B(measurePolicy, f2.k_2.f, composer);
                        t0.b_2.B(locals, f2.k_2.e, composer);
                        f2.i_2 setHash = f2.k_2.g;
                        // The hash is written only when inserting or when the stored slot value
                        // differs, so an unchanged recomposition skips it.
                        if (composer.S || !Intrinsics.areEqual(composer.O(), hashCode)) {
                            CommonUtils.recordAndBind(hashCode, composer, hashCode, setHash);
                        }
                        t0.b_2.B(materialized, f2.k_2.d, composer);
                        body.invoke(columnScope, composer, changed);
                        composer.p(true);
                        composer.p(false);
                    } else {
                        composer.a0(632395926);
                        f1.r_2 scrollable = v.b_2.j(t6.l_2.R(androidx.compose.foundation.layout.d_2.c, t6.l_2.O(composer), true));
                        WeakHashMap insetsHolders = v.k1_2.v_3;
                        v.g1_2 systemInsets = v.h0_2.e(composer).k;
                        f1.r_2 padded = v.b_2.p(scrollable, new v.s0_2(systemInsets, 0xf | 0x20));
                        float horizontal = 16;
                        f1.r_2 modifier = androidx.compose.foundation.layout.a_2.o(padded, horizontal,
                                ((c3.f_2) sizeState.getValue()).d + 8, horizontal, 24);
                        v.s_2 measurePolicy = v.r_2.a(v.h_2.g(12), horizontalAlignment, composer, 6);
                        int hashCode = Long.hashCode(composer.T);
                        t0.j1_2 locals = composer.l();
                        f1.r_2 materialized = f1.a_2.c(modifier, composer);
                        f2.j_2 constructor = f2.k_2.b;
                        composer.d0();
                        if (composer.S) {
                            composer.k(constructor);
                        } else {
                            composer.n0();
                        }
                        t0.b_2.B(measurePolicy, f2.k_2.f, composer);
                        t0.b_2.B(locals, f2.k_2.e, composer);
                        f2.i_2 setHash = f2.k_2.g;
                        if (composer.S || !Intrinsics.areEqual(composer.O(), hashCode)) {
                            CommonUtils.recordAndBind(hashCode, composer, hashCode, setHash);
                        }
                        t0.b_2.B(materialized, f2.k_2.d, composer);
                        body.invoke(columnScope, composer, changed);
                        composer.p(true);
                        composer.p(false);
                    }
                } else {
                    composer.U();
                }
                return unit;
            default:
                t0.l2_2 termState = (t0.w0_2) value;
                v.t_2 cardScope = (v.t_2) obj;
                t0.r_2 composer2 = (t0.r_2) obj2;
                int intValue2 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(cardScope, "$this$CardSection");
                if (composer2.R(intValue2 & 1, (intValue2 & 0x11) != 16)) {
                    Object remembered = composer2.O();
                    // t0.n_2.a marks an empty slot, so the handler is built and stored with k0
                    // only on the first pass and reused afterwards.
                    if (remembered == t0.n_2.a) {
                        remembered = new StateUpdater3(sizeState, 8);
                        composer2.k0(remembered);
                    }
                    Function0 onClick = (Function0) remembered;
                    String category = ((VoiceTerm) termState.getValue()).category;
                    // If z5.g_2.A(category) holds, "未分类" is shown instead of the category; either
                    // way " ▾" is appended, so "工作" shows as "工作 ▾".
                    UiComponentsKt.LabeledListItem("类别", onClick, null,
                            String.valueOf(z5.g_2.A(category) ? "未分类" : category) + " ▾", false, null, false,
                            this.content, composer2, 54, 116);
                } else {
                    composer2.U();
                }
                return unit;
        }
    }

    /**
     * Builds variant 1, where value is the state holding the VoiceTerm whose category is shown.
     */
    public SectionLambda(boolean content, t0.w0_2 sizeState, t0.w0_2 value) {
        this.variant = 1;
        this.content = content;
        this.sizeState = sizeState;
        this.value = value;
    }
}
