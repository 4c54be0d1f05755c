/*
 * Runs one of two small suspend steps chosen by mode: mode 0 holds a state object and, when flag
 * is true, calls its h with g() plus one; mode 1 writes flag into a MutablePreferences under the
 * key "group_delegated". invoke builds a fresh copy through p and runs invokeSuspend on it at once
 * with Unit, so every call returns Unit and never suspends. The state field serves both paths:
 * mode 0 gets it from its constructor, mode 1 gets it from the receiver that p passes in.
 */
package app.chat;

public final class GroupDelegateContinuation extends i5.SuspendLambda implements q5.Function2 {
    // 0: bumps the counter state, 1: stores the "group_delegated" preference
    public final int mode;
    public final boolean flag;
    public Object state;

    public GroupDelegateContinuation(boolean flag, g5.Continuation completion) {
        super(2, completion);
        this.mode = 1;
        this.flag = flag;
    }

    /**
     * Mode 0 constructor; state must be set here because p for mode 0 copies this.state and
     * ignores its src argument.
     */
    public GroupDelegateContinuation(boolean flag, t0.b1_2 state, g5.Continuation completion) {
        super(2, completion);
        this.mode = 0;
        this.flag = flag;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0: {
                b6.CoroutineScope p1cast = (b6.CoroutineScope) p1;
                GroupDelegateContinuation continuation = (GroupDelegateContinuation) p((g5.Continuation) p2, p1cast);
                c5.Unit unit = c5.Unit.INSTANCE;
                continuation.invokeSuspend(unit);
                return unit;
            }
            default: {
                z3.MutablePreferences p1cast = (z3.MutablePreferences) p1;
                GroupDelegateContinuation continuation = (GroupDelegateContinuation) p((g5.Continuation) p2, p1cast);
                c5.Unit unit = c5.Unit.INSTANCE;
                continuation.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final g5.Continuation p(g5.Continuation participant, Object src) {
        switch (mode) {
            case 0: {
                t0.b1_2 state = (t0.b1_2) this.state;
                return new GroupDelegateContinuation(flag, state, participant);
            }
            default: {
                GroupDelegateContinuation continuation = new GroupDelegateContinuation(flag, participant);
                continuation.state = src;
                return continuation;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int runes = mode;
        c5.Unit unit = c5.Unit.INSTANCE;
        boolean flag = this.flag;
        switch (runes) {
            case 0: {
                t0.b1_2 state = (t0.b1_2) this.state;
                // A failed result is rethrown before anything is written, so after a failure
                // neither the counter nor the preference changes.
                t6.d_2.throwOnFailure(result);
                if (flag) {
                    n.r_2 expandSpring = UiComponents.expandSpring;
                    state.h(state.g() + 1);
                }
                return unit;
            }
            default: {
                z3.MutablePreferences prefs = (z3.MutablePreferences) this.state;
                t6.d_2.throwOnFailure(result);
                z3.d_2 groupDelegated = new z3.d_2("group_delegated");
                Boolean delegated = flag;
                prefs.getClass();
                prefs.e(groupDelegated, delegated);
                return unit;
            }
        }
    }
}
