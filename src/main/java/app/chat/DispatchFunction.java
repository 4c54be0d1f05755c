/*
 * Adapts one delegate function to four uses picked by kind: 0 adds a semantics action, 1 runs the
 * delegate and folds its result into shared state, 2 forwards a Long, and any other kind wraps the
 * delegate in q0.g0_2.
 */
package app.chat;

import java.util.List;

public final class DispatchFunction implements q5.c_2 {
    public final int kind;
    public final q5.c_2 delegate;

    public DispatchFunction(int kind, q5.c_2 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object j(Object arg) {
        switch (this.kind) {
            case 0: {
                q5.c_2 delegate = this.delegate;
                n2.l_2 semanticsScope = (n2.l_2) arg;
                r5.k_2.f(semanticsScope, "$this$semantics");
                // The list holds one entry labelled "More actions" whose DismissAction captures
                // the delegate; it is written onto the scope through n2.k_2.w.
                List list = t6.l_2.F(new n2.d_2("更多操作", new DismissAction(0, delegate)));
                x5.e_2[] properties = n2.w_2.a;
                n2.x_2 actionsKey = n2.k_2.w;
                x5.e_2 property = n2.w_2.a[28];
                actionsKey.a(semanticsScope, list);
                return c5.o_2.a;
            }
            case 1: {
                d1.g_2 snapshot = (d1.g_2) this.delegate.j((d1.m_2) arg);
                // d1.o_2.d is read, combined with snapshot.g() and written back while holding the
                // lock on d1.o_2.c, so the read and write form one step for any other code locking
                // the same object.
                synchronized (d1.o_2.c) {
                    d1.o_2.d = d1.o_2.d.f(snapshot.g());
                }
                return snapshot;
            }
            case 2: {
                q5.c_2 delegate = this.delegate;
                long value = ((Long) arg).longValue();
                return delegate.j(Long.valueOf(value));
            }
            default: {
                q5.c_2 delegate = this.delegate;
                q0.h0_2 scope = (q0.h0_2) arg;
                return new q0.g0_2(scope, delegate);
            }
        }
    }
}
