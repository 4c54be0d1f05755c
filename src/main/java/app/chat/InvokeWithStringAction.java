/*
 * Defers calling callback with a fixed string until invoke runs; every kind makes the same call,
 * so kind never changes the behavior.
 */
package app.chat;

import core.Unit;
import functions.Action0;
import functions.Action1;

public final class InvokeWithStringAction implements Action0 {
    public final int kind;
    public final Action1 callback;
    public final String value;

    /**
     * The stored string comes from the id parameter, and kind is last in the argument order.
     */
    public InvokeWithStringAction(Action1 callback, String id, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = id;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.value);
                break;
            case 1:
                this.callback.invoke(this.value);
                break;
            default:
                this.callback.invoke(this.value);
                break;
        }
        return Unit.INSTANCE;
    }
}
