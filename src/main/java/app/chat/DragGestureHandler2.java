/*
 * Pointer input handler that runs a gesture detector via r.x2_2.d on the pointer scope. It gives
 * the detector an AudioLevelJob built from three callbacks over the shared states: StateUpdater3
 * on positionState, FloatStateUpdater on dragState and StateUpdateLambda on scrollState. The
 * result is reduced to either the suspension marker or Unit.
 */
package app.chat;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DragGestureHandler2 implements PointerInputEventHandler {
    public final t0.w0_2 positionState;
    public final t0.a1_2 dragState;
    public final t0.w0_2 scrollState;

    public DragGestureHandler2(t0.w0_2 positionState, t0.a1_2 dragState, t0.w0_2 scrollState) {
        this.positionState = positionState;
        this.dragState = dragState;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(PointerInputScope pointerScope, Continuation continuation) {
        StateUpdater3 stateUpdater3 = new StateUpdater3(this.positionState, 14);
        FloatStateUpdater floatStateUpdater = new FloatStateUpdater(this.dragState, 1);
        StateUpdateLambda stateUpdateLambda = new StateUpdateLambda(this.scrollState, 16);
        
        Object result = r.x2_2.d(pointerScope, new AudioLevelJob(stateUpdater3, floatStateUpdater, stateUpdateLambda, null), continuation);
        Unit success = Unit.INSTANCE;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        
        // Any non-suspended result, whatever its value, is turned into Unit; COROUTINE_SUSPENDED
        // is passed through so the caller knows to wait.
        if (result != suspended) {
            result = success;
        }
        return result == suspended ? result : success;
    }
}
