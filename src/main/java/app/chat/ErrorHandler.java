/*
 * Function1 that ignores its argument and, whatever the variant, calls d() on the held p6.i_2 and
 * returns Unit.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandler implements Function1 {

    public final int variant;
    public final p6.i_2 val$call;

    public ErrorHandler(p6.i_2 call, int variant) {
        this.variant = variant;
        this.val$call = call;
    }

    @Override
    public final Object invoke(Object obj) {
        // All four branches do the same thing, so the variant does not change behaviour.
        switch (this.variant) {
            case 0:
                this.val$call.d();
                return Unit.INSTANCE;
            case 1:
                this.val$call.d();
                return Unit.INSTANCE;
            case 2:
                this.val$call.d();
                return Unit.INSTANCE;
            default:
                this.val$call.d();
                return Unit.INSTANCE;
        }
    }
}
