/*
 * Dismiss and consent callbacks, chosen by kind, that feed a fixed value into one Function1. Kinds
 * 0 and 1 return Boolean.TRUE, other kinds return Unit, and the default builds an object instead
 * of calling back.
 */
package app.chat;

import c5.Unit;
import q5.Function0;
import q5.Function1;

public final class DismissAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    public DismissAction(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }
    @Override // q5.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(null);
                // Both kinds 0 and 1 send null and return TRUE, unlike kinds 2 and 6, which return
                // Unit.
                return Boolean.TRUE;
            case 1:
                this.callback.invoke(null);
                return Boolean.TRUE;
            case 2:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke("decline");
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke("accept");
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            default:
                // Here the callback is not invoked; it is stored in a new q0.g0_2 together with
                // q0.h0_2.Closed.
                return new q0.g0_2(q0.h0_2.Closed, this.callback);
        }
    }

    /**
     * The one-argument constructor always uses kind 7, which goes to the default branch.
     */
    public DismissAction(Function1 callback) {
        this.kind = 7;
        this.callback = callback;
    }
}
