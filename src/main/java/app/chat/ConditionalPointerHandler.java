/*
 * Pointer input handler that installs a tap detector only while enabled is false.
 */
package app.chat;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class ConditionalPointerHandler implements PointerInputEventHandler {
    public final boolean enabled;
    public final ViewState onTap;

    public ConditionalPointerHandler(boolean enabled, ViewState onTap) {
        this.enabled = enabled;
        this.onTap = onTap;
    }

    @Override
    public final java.lang.Object invoke(z1.PointerInputScope target, g5.Continuation continuation) {
        ActionLambda2 action;
        // When enabled is true the block returns Unit at once and no gestures are detected;
        // otherwise r.w2_2.e runs with an ActionLambda2 wrapping onTap, and a suspended result is
        // passed up so the coroutine can resume later.
        if (!this.enabled) {
            action = new ActionLambda2(this.onTap, 1);
            Object e = r.w2_2.e(target, null, null, null, action, continuation, 7);
            if (e == h5.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return e;
            }
        }
        return c5.Unit.INSTANCE;
    }
}
