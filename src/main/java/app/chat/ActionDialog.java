/*
 * Emits one dialog piece from a stored string, choosing the content by kind. Most kinds call R on
 * the t0.r_2 with bits of the changed mask and, when it returns true, pass a string to q0.l3_2.b;
 * otherwise they call U. Kinds 2 to 4 hand the text to MessageRenderer.renderImage instead.
 */
package app.chat;

import app.util.CommonUtils;

public final class ActionDialog implements q5.e_2 {
    public final int kind;
    public final String text;

    /**
     * The first int argument is not stored; kind comes from the second.
     */
    public ActionDialog(int i, int kind, String str) {
        this.kind = kind;
        this.text = str;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                t0.r_2 composer = (t0.r_2) obj;
                int changed = (Integer) obj2;
                // changed & 1 is the low bit, and (changed & 3) != 2 is false only when the two
                // low bits are exactly binary 10; for example changed 2 passes false, while
                // changed 3 passes true.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    q0.l3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            case 1:
                t0.r_2 composer1 = (t0.r_2) obj;
                int changed1 = (Integer) obj2;
                if (composer1.R(changed1 & 1, (changed1 & 3) != 2)) {
                    String str2 = this.text;
                    // The stored text is inserted twice, once before the fixed Chinese sentence
                    // and once inside it.
                    q0.l3_2.b(str2 + " 正在跑的这条命令会被结束，它的结果作废；你的话会马上交给 " + str2 + "。", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer1, 0, 0, 262142);
                } else {
                    composer1.U();
                }
                return c5.o_2.a;
            case 2:
                // Cases 2 to 4 ignore obj2 and always pass t0.b_2.E(1).
                MessageRenderer.renderImage(this.text, (t0.r_2) obj, t0.b_2.E(1));
                return c5.o_2.a;
            case 3:
                MessageRenderer.renderImage(this.text, (t0.r_2) obj, t0.b_2.E(1));
                return c5.o_2.a;
            case 4:
                MessageRenderer.renderImage(this.text, (t0.r_2) obj, t0.b_2.E(1));
                return c5.o_2.a;
            case 5:
                t0.r_2 composer2 = (t0.r_2) obj;
                int changed2 = (Integer) obj2;
                if (composer2.R(changed2 & 1, (changed2 & 3) != 2)) {
                    q0.l3_2.b(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.U();
                }
                return c5.o_2.a;
            case 6:
                t0.r_2 composer3 = (t0.r_2) obj;
                int changed3 = (Integer) obj2;
                if (composer3.R(changed3 & 1, (changed3 & 3) != 2)) {
                    // CommonUtils.concat3 receives the text between fixed Chinese corner brackets
                    // and a question mark.
                    q0.l3_2.b(CommonUtils.concat3("删除「", this.text, "」？"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.U();
                }
                return c5.o_2.a;
            default:
                t0.r_2 composer4 = (t0.r_2) obj;
                int changed4 = (Integer) obj2;
                if (composer4.R(changed4 & 1, (changed4 & 3) != 2)) {
                    String str3 = this.text;
                    // When z5.g_2.A reports true for the text, a fixed Chinese fallback label is
                    // shown instead.
                    q0.l3_2.b(z5.g_2.A(str3) ? "未分类" : str3, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.U();
                }
                return c5.o_2.a;
        }
    }

    /**
     * Fills the same fields as the three-argument constructor, but takes the text first.
     */
    public ActionDialog(String str, int i) {
        this.kind = i;
        this.text = str;
    }
}
