/*
 * Pointer-input handler that, when enabled, runs a gesture loop through awaitEachGesture. For each
 * gesture it builds a RecordGestureJob from the voice controller, result launcher, context and
 * state holder.
 */
package app.chat;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerActionHandler implements PointerInputEventHandler {

    public final boolean enabled;

    public final VoiceInputController state;
    public final ManagedActivityResultLauncher callback;
    public final Context context;
    public final MutableState scope;

    public PointerActionHandler(final VoiceInputController state, final Context context, final ManagedActivityResultLauncher callback, final MutableState scope, final boolean enabled) {
        super();
        this.enabled = enabled;
        this.state = state;
        this.callback = callback;
        this.context = context;
        this.scope = scope;
    }

    @Override
    public final Object invoke(final PointerInputScope pointerScope, final Continuation<? super Unit> continuation) {
        Object result = Unit.INSTANCE;
        // When disabled, no gesture loop is installed and the call completes with Unit at once.
        if (this.enabled) {
            Object gestureResult = ForEachGestureKt.awaitEachGesture(
                    pointerScope,
                    new RecordGestureJob(this.state, this.callback, this.context, this.scope),
                    continuation
            );
            // COROUTINE_SUSPENDED must be passed up unchanged so the caller suspends and resumes
            // later. Any other value means the loop ended, and Unit is returned.
            if (gestureResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return gestureResult;
            }
        }
        return result;
    }
}
