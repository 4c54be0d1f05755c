/*
 * Serves two unrelated callbacks chosen by constructor. The one-argument form (tag 0) adds an
 * accessibility description stating that about usagePercent percent of the context is used, with a
 * prompt to view session status. The two-argument form (tag 1) ignores its state argument and
 * treats usagePercent as a start index for prefetching.
 */
package app.chat;

public final class UsageSemanticsAction implements q5.Function1 {
    public final int tag;
    public final int usagePercent;

    public UsageSemanticsAction(int usagePercent) {
        this.tag = 0;
        this.usagePercent = usagePercent;
    }

    public UsageSemanticsAction(x.s_2 state, int usagePercent) {
        this.tag = 1;
        this.usagePercent = usagePercent;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.tag) {
            case 0:
                n2.l_2 semantics = (n2.l_2) obj;
                r5.Intrinsics.f(semantics, "$this$semantics");
                n2.w_2.c(semantics, "上下文已用约 " + this.usagePercent + "%，查看会话状态");
                return c5.Unit.a;
            default:
                y.j0_2 prefetchScope = (y.j0_2) obj;
                d1.g_2 previousSnapshot = a4.d_2.h();
                q5.Function1 applyObserver = previousSnapshot != null ? previousSnapshot.e() : null;
                a4.d_2.u(previousSnapshot, a4.d_2.l(previousSnapshot), applyObserver);
                int count = prefetchScope.a;
                // A count of -1 falls back to 2, so with a start of 5 the loop prefetches indexes
                // 5 and 6.
                if (count == -1) {
                    count = 2;
                }
                for (int i = 0; i < count; i++) {
                    prefetchScope.a(this.usagePercent + i);
                }
                return c5.Unit.a;
        }
    }
}
