/*
 * R8 merged several suspend blocks into one class picked by kind. Kind 10 is the coroutineScope
 * block of detectTapGestures over a pointer scope (CombinedClickableNode's tap handling, run by
 * PointerInputHandler kind 5): it waits for each gesture and reports presses, long presses,
 * double taps and taps to the given callbacks (a null callback is not reported).
 */
package app.chat;

import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ChatActionCoroutine implements Function2 {
    public final int kind;
    public final PointerInputScope pointerScope;
    public final Function3 onPress;
    public final Function1 onLongPress;
    public final Function1 onDoubleTap;
    public final Function1 onTap;

    public ChatActionCoroutine(Object pointerScope, Object onPress, Object onLongPress, Object onDoubleTap, Object onTap, Continuation completion, int kind) {
        if (kind != 10) {
            throw new IllegalArgumentException("ChatActionCoroutine kind " + kind + " is not written yet");
        }
        this.kind = kind;
        this.pointerScope = (PointerInputScope) pointerScope;
        this.onPress = (Function3) onPress;
        this.onLongPress = (Function1) onLongPress;
        this.onDoubleTap = (Function1) onDoubleTap;
        this.onTap = (Function1) onTap;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        // detectTapGestures runs this same block in its own coroutineScope; nesting it under the
        // caller's scope changes nothing but the parent job.
        return TapGestureDetectorKt.detectTapGestures(pointerScope, onDoubleTap, onLongPress, onPress, onTap, (Continuation) continuation);
    }
}
