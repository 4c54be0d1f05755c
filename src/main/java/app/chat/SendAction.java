/*
 * Action that sends to target. When target is set, it wraps onSend, the target and the input state
 * in an ActionSuspendLambda, then hands that lambda, along with enabled, the scope and three
 * further states, to AppUtils.launchAction. A null target makes the action do nothing, and the
 * result is always unit.
 */
package app.chat;

public final class SendAction implements q5.a_2 {
    public final LearnedTerm target;
    public final q5.f_2 onSend;
    public final t0.w0_2 inputState;
    public final boolean enabled;
    public final b6.w_2 scope;
    public final t0.w0_2 firstState;
    public final t0.w0_2 secondState;
    public final t0.w0_2 thirdState;

    public SendAction(LearnedTerm target, q5.f_2 onSend, t0.w0_2 inputState, boolean enabled, b6.w_2 scope,
            t0.w0_2 firstState, t0.w0_2 secondState, t0.w0_2 thirdState) {
        this.target = target;
        this.onSend = onSend;
        this.inputState = inputState;
        this.enabled = enabled;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object a() {
        LearnedTerm target = this.target;
        if (target != null) {
            ActionSuspendLambda action = new ActionSuspendLambda(1, this.onSend, target, this.inputState);
            AppUtils.launchAction(this.enabled, this.scope, this.firstState, this.secondState, this.thirdState,
                    action);
        }
        return c5.o_2.a;
    }
}
