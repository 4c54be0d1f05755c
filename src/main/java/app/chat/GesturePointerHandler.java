/*
 * Runs one of five pointer-input routines chosen by kind, treating first and second as the types
 * that kind expects. Kinds 0 and 1 wrap them in a DispatchingLambda for r.w2_2.e, and kind 2 wraps
 * them in a SuspendAction awaited through b6.z_2.h. Kinds 3 and 4 build an action and pass it to
 * r.x2_2.d.
 */
package app.chat;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import app.chat.ConfigHolder;

public final class GesturePointerHandler implements PointerInputEventHandler {

    public final int kind;
    public final Object first;
    public final Object second;

    public GesturePointerHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(z1.v_2 syncTarget, g5.c_2 continuation) {
        switch (this.kind) {
            case 0: {
                v1.a_2 source = (v1.a_2) this.first;
                t0.w0_2 owner = (t0.w0_2) this.second;

                // Kinds 0 and 1 differ only in the DispatchingLambda variant, 7 or 8, and in what
                // second holds. Both pass the same null arguments and 13 to r.w2_2.e.
                DispatchingLambda reparent = new DispatchingLambda(7, source, owner);
                Object result = r.w2_2.e(syncTarget, null, reparent, null, null, continuation, 13);
                return result != h5.a_2.COROUTINE_SUSPENDED ? c5.o_2.a : result;
            }
            case 1: {
                v1.a_2 source = (v1.a_2) this.first;
                q5.c_2 scrollState = (q5.c_2) this.second;

                DispatchingLambda collector = new DispatchingLambda(8, source, scrollState);
                Object result = r.w2_2.e(syncTarget, null, collector, null, null, continuation, 13);
                return result != h5.a_2.COROUTINE_SUSPENDED ? c5.o_2.a : result;
            }
            case 2: {
                d0.i1_2 options = (d0.i1_2) this.first;
                o0.o1_2 releaser = (o0.o1_2) this.second;

                SuspendAction wrapper = new SuspendAction(syncTarget, options, releaser, null, 5);
                Object result = b6.z_2.h(wrapper, continuation);
                return result != h5.a_2.COROUTINE_SUSPENDED ? c5.o_2.a : result;
            }
            case 3: {
                z1.e0_2 receiver = (z1.e0_2) syncTarget;
                // Kind 3 is the only one that reads from the receiver: it casts syncTarget to
                // z1.e0_2 and wraps field C of f2.g_2.y(receiver) in a ConfigHolder for the
                // action.
                g2.t2_2 config = f2.g_2.y(receiver).C;
                ConfigHolder provider = new ConfigHolder(config);

                o0.m_2 sendMessage = (o0.m_2) this.first;
                d0.i1_2 syncMessage = (d0.i1_2) this.second;

                l0.a_2 action = new l0.a_2(sendMessage, provider, syncMessage, null);
                Object result = r.x2_2.d(syncTarget, action, continuation);
                return result != h5.a_2.COROUTINE_SUSPENDED ? c5.o_2.a : result;
            }
            default: {
                o0.w0_2 deleteMessage = (o0.w0_2) this.first;
                o0.f0_2 loadMessages = (o0.f0_2) this.second;

                // Kind 4 follows the same pattern as kind 3 but without a receiver lookup: first
                // and second go straight into d0.d1_2.
                d0.d1_2 action = new d0.d1_2(deleteMessage, loadMessages, null, 1);
                Object result = r.x2_2.d(syncTarget, action, continuation);
                return result != h5.a_2.COROUTINE_SUSPENDED ? c5.o_2.a : result;
            }
        }
    }
}
