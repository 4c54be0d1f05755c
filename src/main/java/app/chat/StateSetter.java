/*
 * On every call, writes the captured VersionEntry into the result state. Both switch branches do
 * the same thing, so kind never changes the outcome, and repeated calls write the same captured
 * value again.
 * Built over a state alone (kinds 2, 13, 23, 25 and 29: a text field's onValueChange, a new-chat
 * choice's result, a layout's onGloballyPositioned, a menu request's result, a search bar's
 * onValueChange), it is a setter
 * instead: each call writes its argument into the state.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateSetter implements Function0, Function1 {
    public final int kind;
    public final t0.w0_2 result;
    public final VersionEntry cachedVersion;

    public StateSetter(VersionEntry cachedVersion, t0.w0_2 result, int kind) {
        this.kind = kind;
        this.cachedVersion = cachedVersion;
        this.result = result;
    }

    public StateSetter(t0.w0_2 result, int kind) {
        this.kind = kind;
        this.cachedVersion = null;
        this.result = result;
    }

    /** The setter form: the argument (the new text, the placed coordinates, the chosen result) becomes the state's value. */
    @Override
    public final Object invoke(Object value) {
        result.setValue(value);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    VersionEntry value = this.cachedVersion;
                    result.setValue(value);
                    break;
                }
            default:
                {
                    VersionEntry value = this.cachedVersion;
                    result.setValue(value);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
