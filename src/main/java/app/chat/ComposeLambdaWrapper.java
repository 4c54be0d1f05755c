/*
 * A two-argument function object that picks one of thirteen render calls by kind. f casts its
 * first argument to t0.r_2 and forwards the stored first and second objects, plus a value derived
 * from flags, to that call. All three constructors fill the same four final fields: the second
 * always sets kind to 1, and the third takes kind last and stores a y.d0_2 as first. Nothing is
 * reassigned after construction, so an instance always routes to the same branch, and every branch
 * returns c5.o_2.a.
 */
package app.chat;

import java.util.List;

public final class ComposeLambdaWrapper implements q5.e_2 {
    /**
     * Kinds 0 to 11 have their own case; any other value falls to the default, which casts first
     * to z.p_2.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Feeds t0.b_2.E in most branches after ORing in 1. Branches 1, 11 and the default instead
     * pass flags as a plain leading argument and give E the constant 1.
     */
    public final int flags;

    public ComposeLambdaWrapper(int flags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object f(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                {
                    // The second argument must be an Integer, because the cast throws
                    // ClassCastException otherwise, before any render call runs.
                    t0.r_2 composer = (t0.r_2) p0;
                    ((Integer) p1).intValue();
                    int i = this.flags;
                    // Worked example: flags 0 passes E(0 | 1) = E(1), and flags 6 passes E(7).
                    ApprovalContent.renderToolCall((ChatMessage) this.first, (ChatViewModel) this.second, composer, t0.b_2.E(i | 1));
                    break;
                }
            case 1:
                {
                    t0.r_2 composer2 = (t0.r_2) p0;
                    ((Integer) p1).intValue();
                    int i2 = this.flags;
                    // flags is CountBadge's first argument here, which matches the second
                    // constructor, the one that fixes kind to 1.
                    UiComponentsKt.CountBadge(i2, (q5.a_2) this.first, (f1.r_2) this.second, composer2, t0.b_2.E(1));
                    break;
                }
            case 2:
                {
                    ((Integer) p1).intValue();
                    int i3 = this.flags;
                    UiComponentsKt.HintText((String) this.first, (f1.r_2) this.second, (t0.r_2) p0, t0.b_2.E(i3 | 1));
                    break;
                }
            case 3:
                ((Integer) p1).intValue();
                ((b1.d_2) this.first).h(this.second, (t0.r_2) p0, t0.b_2.E(this.flags) | 1);
                break;
            case 4:
                ((Integer) p1).intValue();
                d0.i_2.a((q2.g_2) this.first, (List) this.second, (t0.r_2) p0, t0.b_2.E(this.flags | 1));
                break;
            case 5:
                {
                    t0.r_2 composer3 = (t0.r_2) p0;
                    ((Integer) p1).intValue();
                    int i4 = this.flags;
                    d0.u0_2.d((o0.o1_2) this.first, (b1.d_2) this.second, composer3, t0.b_2.E(i4 | 1));
                    break;
                }
            case 6:
                ((Integer) p1).intValue();
                ((n.g1_2) this.first).a(this.second, (t0.r_2) p0, t0.b_2.E(this.flags | 1));
                break;
            case 7:
                {
                    t0.r_2 composer4 = (t0.r_2) p0;
                    ((Integer) p1).intValue();
                    int i5 = this.flags;
                    a.a_2.b((f1.r_2) this.first, (q5.c_2) this.second, composer4, t0.b_2.E(i5 | 1));
                    break;
                }
            case 8:
                {
                    t0.r_2 composer5 = (t0.r_2) p0;
                    ((Integer) p1).intValue();
                    int i6 = this.flags;
                    q0.l3_2.a((q2.n0_2) this.first, (b1.d_2) this.second, composer5, t0.b_2.E(i6 | 1));
                    break;
                }
            case 9:
                ((Integer) p1).intValue();
                // Branch 9 passes a single t0.n1_2 and branch 10 an array of them; both take the
                // nested q5.e_2 from second.
                t0.b_2.a((t0.n1_2) this.first, (q5.e_2) this.second, (t0.r_2) p0, t0.b_2.E(this.flags | 1));
                break;
            case 10:
                ((Integer) p1).intValue();
                t0.b_2.b((t0.n1_2[]) this.first, (q5.e_2) this.second, (t0.r_2) p0, t0.b_2.E(this.flags | 1));
                break;
            case 11:
                {
                    t0.r_2 composer6 = (t0.r_2) p0;
                    ((Integer) p1).intValue();
                    // flags becomes the leading int argument of e, while E receives the constant
                    // 1.
                    int i7 = this.flags;
                    ((x.j_2) this.first).e(i7, this.second, composer6, t0.b_2.E(1));
                    break;
                }
            // Any kind outside 0 to 11 lands here, so the cast of first to z.p_2 fails with
            // ClassCastException if kind and first disagree.
            default:
                {
                    t0.r_2 composer7 = (t0.r_2) p0;
                    ((Integer) p1).intValue();
                    int i8 = this.flags;
                    ((z.p_2) this.first).e(i8, this.second, composer7, t0.b_2.E(1));
                    break;
                }
        }
        return c5.o_2.a;
    }

    public ComposeLambdaWrapper(int flags, q5.a_2 first, f1.r_2 second, int changed) {
        this.kind = 1;
        this.flags = flags;
        this.first = first;
        this.second = second;
    }

    /**
     * kind comes last and the y.d0_2 item host becomes first, so the branch for the chosen kind
     * must cast first to a type that host satisfies.
     */
    public ComposeLambdaWrapper(y.d0_2 itemHost, int flags, Object second, int extra, int kind) {
        this.kind = kind;
        this.first = itemHost;
        this.flags = flags;
        this.second = second;
    }
}
