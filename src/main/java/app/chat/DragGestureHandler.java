/*
 * Pointer-input handler that, when enabled, starts gesture detection through r.x2_2.d with a
 * DragGestureLambda. That lambda gets one StateResetAction over the offset state, one over the
 * size state, and the onGesture callback. When disabled, it returns at once and watches nothing.
 */
package app.chat;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class DragGestureHandler implements PointerInputEventHandler {
    public final boolean $enabled;
    public final q5.e_2 $onGesture;
    public final t0.w0_2 $offset$delegate;
    public final t0.w0_2 $size$delegate;

    public DragGestureHandler(boolean enabled, q5.e_2 onGesture, t0.w0_2 offsetState, t0.w0_2 sizeState) {
        this.$enabled = enabled;
        this.$onGesture = onGesture;
        this.$offset$delegate = offsetState;
        this.$size$delegate = sizeState;
    }

    @Override
    public final Object invoke(z1.v_2 scope, g5.c_2 continuation) {
        c5.o_2 unit = c5.o_2.a;
        if (this.$enabled) {
            StateResetAction onStart = new StateResetAction(this.$offset$delegate, 15);
            StateResetAction onEnd = new StateResetAction(this.$size$delegate, 16);
            Object d = r.x2_2.d(scope, new PinchZoomSuspendLambda(() -> (Float) onStart.a(), () -> (l1.b_2) onEnd.a(), this.$onGesture), continuation);
            // The suspension marker is passed up unchanged so the coroutine can resume later. Any
            // other result becomes unit.
            return d == h5.a_2.COROUTINE_SUSPENDED ? d : unit;
        }
        return unit;
    }
}
