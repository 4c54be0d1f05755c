/*
 * Writes a float into target through h. Mode 0 takes the high 32 bits of a packed long; any other
 * mode takes a Float argument as it is.
 */
package app.chat;

import c5.Unit;
import q5.Function1;

public final class FloatStateUpdater implements Function1 {
    public final t0.a1_2 target;
    public final int mode;

    public FloatStateUpdater(t0.a1_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        float floatValue;
        switch (this.mode) {
            case 0:
                long packed = ((c3.l_2) value).a;
                // The high 32 bits hold the width as an integer.
                floatValue = (int) (packed >> 32);

                target.h(floatValue);
                break;
            default:
                // A non-Float argument here throws ClassCastException.
                float newValue = (Float) value;
                floatValue = newValue;
                target.h(floatValue);
                break;
        }
        return Unit.INSTANCE;
    }
}
