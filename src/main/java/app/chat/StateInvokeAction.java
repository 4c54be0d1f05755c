/*
 * Runs whatever Function0 the ViewState currently holds, looking it up at call time so that a
 * replaced callback is the one invoked; both variants behave the same.
 */
package app.chat;

import core.Unit;
import functions.Function0;

public final class StateInvokeAction implements Function0 {
    public final int variant;
    public final ViewState stateSource;

    public StateInvokeAction(ViewState state, int variant) {
        this.variant = variant;
        this.stateSource = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                ((Function0) stateSource.state.getValue()).invoke();
                return Unit.INSTANCE;
            default:
                ((Function0) stateSource.state.getValue()).invoke();
                return Unit.INSTANCE;
        }
    }
}
