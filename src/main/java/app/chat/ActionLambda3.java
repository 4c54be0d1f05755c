/*
 * Holds one of four small draw calls, chosen by kind, each built from the captured value and
 * param. Kinds 0, 2 and 3 forward value to their callee with E(param | 1). Kind 1 looks up the
 * list entry at index param and shows a notice that the named item will be deleted from this
 * phone.
 */
package app.chat;

import java.util.List;

public final class ActionLambda3 implements q5.e_2 {
    public final int kind;
    public final Object value;
    public final int param;

    /**
     * The arguments are stored out of order: the first int becomes param and the second becomes
     * kind.
     */
    public ActionLambda3(int i, int i7, Object obj) {
        this.kind = i7;
        this.value = obj;
        this.param = i;
    }

    /**
     * Fixes kind at 1, so value must be the state holder that case 1 casts back.
     */
    public ActionLambda3(int i, t0.w0_2 stateFlowHolder) {
        this.kind = 1;
        this.param = i;
        this.value = stateFlowHolder;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int i = this.param;
        switch (this.kind) {
            case 0:
                String str = (String) this.value;
                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                ApprovalContent.showLabel(str, composer, t0.b_2.E(i | 1));
                return c5.o_2.a;
            case 1:
                t0.l2_2 stateFlowHolder = (t0.w0_2) this.value;
                t0.r_2 composer2 = (t0.r_2) obj;
                // Same R check as elsewhere. When R returns false only U runs and no text is
                // shown.
                if (composer2.R(((Integer) obj2).intValue() & 1, (((Integer) obj2).intValue() & 3) != 2)) {
                    List list = (List) stateFlowHolder.getValue();
                    // The entry comes from d5.n_2.n0 at index param. Its d part is read only when
                    // n0 returns non-null. A null entry or a null d gives an empty name, so the
                    // sentence is still shown, with empty brackets.
                    c5.g_2 pair = (c5.g_2) d5.n_2.n0(i, list);
                    String name = pair != null ? (String) pair.d : null;
                    if (name == null) {
                        name = "";
                    }
                    q0.l3_2.b(a1.c_2.A("「", name, "」会从这台手机上删除。"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.U();
                }
                return c5.o_2.a;
            case 2:
                ConfigHolder card = (ConfigHolder) this.value;
                ((Integer) obj2).intValue();
                UiComponentsKt.ReceiverDivider(card, (t0.r_2) obj, t0.b_2.E(i | 1));
                return c5.o_2.a;
            // Every kind other than 0, 1 and 2 lands here and casts value to Notice.
            default:
                Notice notice = (Notice) this.value;
                ((Integer) obj2).intValue();
                AppUtils.showNotice(notice, (t0.r_2) obj, t0.b_2.E(i | 1));
                return c5.o_2.a;
        }
    }
}
