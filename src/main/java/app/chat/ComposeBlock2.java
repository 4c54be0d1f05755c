/*
 * Holds a modifier, a content block and a key, and on each call to f renders them onto the t0.r_2
 * first argument through one of six renderers chosen by kind. The second argument must be an
 * Integer; it is unboxed and then ignored. Kinds 1 to 4 have fixed targets, and every kind outside
 * 0 to 4 falls to t6.l_2.c.
 */
package app.chat;

public final class ComposeBlock2 implements q5.e_2 {
    public final f1.r_2 modifier;
    public final b1.d_2 content;
    public final int key;
    public final int kind;

    @Override // q5.e_2
    public final Object f(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                // Unlike the other kinds, this one passes a fixed t0.b_2.E(49) and hands the raw
                // key over as a separate last argument, instead of folding it in as key | 1.
                ControlParser.render(this.modifier, this.content, composer, t0.b_2.E(49), this.key);
                return c5.o_2.a;
            case 1:
                t0.r_2 composer2 = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                // The key is ORed with 1 first, so key 6 reaches t0.b_2.E as 7; the same holds for
                // kinds 2 to 5.
                t6.d_2.d(this.modifier, this.content, composer2, t0.b_2.E(this.key | 1));
                return c5.o_2.a;
            case 2:
                t0.r_2 composer3 = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                t6.d_2.e(this.modifier, this.content, composer3, t0.b_2.E(this.key | 1));
                return c5.o_2.a;
            case 3:
                t0.r_2 composer4 = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                i0.m_2.d(this.modifier, this.content, composer4, t0.b_2.E(this.key | 1));
                return c5.o_2.a;
            case 4:
                t0.r_2 composer5 = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                t6.l_2.d(this.modifier, this.content, composer5, t0.b_2.E(this.key | 1));
                return c5.o_2.a;
            default:
                t0.r_2 composer6 = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                t6.l_2.c(this.modifier, this.content, composer6, t0.b_2.E(this.key | 1));
                return c5.o_2.a;
        }
    }

    /**
     * The marker byte is never read; it only keeps this signature apart from the four-argument
     * constructor.
     */
    public ComposeBlock2(f1.r_2 modifier, b1.d_2 content, int key, int kind, byte marker) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.key = key;
    }

    /**
     * Always produces kind 0; the third parameter is ignored and the fourth becomes the key.
     */
    public ComposeBlock2(f1.r_2 modifier, b1.d_2 content, int ignored, int key) {
        this.kind = 0;
        this.modifier = modifier;
        this.content = content;
        this.key = key;
    }
}
