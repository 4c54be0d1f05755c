/*
 * Installs pointer handling only when enabled: invoke passes a StateLambda built from block and
 * threshold to r.w2_2.e. When disabled, it returns c5.o_2.a at once without touching the input.
 */
package app.chat;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerDragHandler implements PointerInputEventHandler {
    public final boolean enabled;
    public final q5.e_2 block;
    public final float threshold;

    public PointerDragHandler(boolean enabled, q5.e_2 block, float threshold) {
        this.enabled = enabled;
        this.block = block;
        this.threshold = threshold;
    }

    @Override
    public final Object invoke(z1.v_2 $this$pointerInput, g5.c_2 continuation) {
        if (this.enabled) {
            Object result = r.w2_2.e($this$pointerInput, new StateLambda(this.block, this.threshold, 1), null, null, null, continuation, 14);
            // The COROUTINE_SUSPENDED marker is passed up unchanged; any other result is dropped
            // and c5.o_2.a is returned in its place.
            if (result == h5.a_2.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return c5.o_2.a;
    }
}
