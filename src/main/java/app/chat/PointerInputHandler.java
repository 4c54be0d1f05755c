/*
 * Provides ten pointer-input handlers behind one class, selected by kind and fed the payload
 * captured at construction. Each branch wraps the payload in a helper object and awaits a gesture
 * call on the pointer scope. Every branch follows the suspend convention: when the awaited call
 * returns the COROUTINE_SUSPENDED marker, that marker is handed straight back so the coroutine can
 * resume later; otherwise the handler finishes with Unit.
 */
package app.chat;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.chat.SuspendLambdaImpl;

public final class PointerInputHandler implements PointerInputEventHandler {
    /**
     * Values 0 to 8 have their own branches, and any other value is treated as the z.b_2 case in
     * default.
     */
    public final int kind;
    /**
     * Its expected type depends on kind, and a mismatch shows up as a ClassCastException only when
     * the pointer scope runs the handler.
     */
    public final Object payload;

    public PointerInputHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(PointerInputScope param1, Continuation param2) {
        int handlerIndex = kind;
        Unit result = Unit.INSTANCE;
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        Object handler = payload;
        switch (handlerIndex) {
            case 0: {
                ContextMenuHost handler2 = new ContextMenuHost(5, (RequestController) handler);
                Object awaitedResult = r.w2_2.e(param1, null, null, null, handler2, param2, 7);
                // Returning the marker instead of Unit tells the caller that the work has
                // suspended rather than finished.
                return awaitedResult == marker ? awaitedResult : result;
            }
            case 1: {
                j0.e_2 contextMenu = (j0.e_2) handler;
                EventDispatcher host2 = new EventDispatcher(1, contextMenu, j0.e_2.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 0, 8);
                Object awaitedResult = r.x2_2.d(param1, new h0.b_2(host2, null, 0), param2);
                // This reassignment already maps every non-marker result to Unit, so the following
                // check only repeats it.
                if (awaitedResult != marker) {
                    awaitedResult = result;
                }
                return awaitedResult == marker ? awaitedResult : result;
            }
            case 2: {
                Object awaitedResult = r.x2_2.d(param1, new l0.a_2((l0.b_2) handler, null, 0), param2);
                return awaitedResult == marker ? awaitedResult : result;
            }
            case 3: {
                // Unlike the other branches, this calls O0 on the scope cast to z1.e0_2, so the
                // scope must be of that type.
                h0.b_2 host3 = new h0.b_2((Function1) handler, null, 1);
                Object awaitedResult = ((z1.e0_2) param1).O0(host3, param2);
                return awaitedResult == marker ? awaitedResult : result;
            }
            case 4: {
                Object awaitedResult = r.x2_2.d(param1, new h0.b_2((p.i_2) handler, null, 2), param2);
                return awaitedResult == marker ? awaitedResult : result;
            }
            case 5: {
                p.z_2 gesture = (p.z_2) handler;
                // The first handler exists only when gesture.y is true and gesture.O is set;
                // otherwise null is passed in its place.
                p.x_2 gestureHandler = gesture.y && gesture.O != null ? new p.x_2(gesture, 0) : null;
                p.y_2 detector = new p.y_2(gesture, null);
                p.x_2 secondHandler = new p.x_2(gesture, 1);
                SuspendLambdaImpl coroutineContext = r.w2_2.a;
                Object awaitedResult = b6.z_2.h(new ChatActionCoroutine(param1, detector, gestureHandler, null, secondHandler, null, 10), param2);
                if (awaitedResult != marker) {
                    awaitedResult = result;
                }
                return awaitedResult == marker ? awaitedResult : result;
            }
            case 6: {
                SwitchableUiLambda host6 = new SwitchableUiLambda(7, (Function0) handler);
                Object awaitedResult = r.w2_2.e(param1, null, null, null, host6, param2, 7);
                return awaitedResult == marker ? awaitedResult : result;
            }
            case 7: {
                q0.y2_2 scroller = (q0.y2_2) handler;
                Object awaitedResult = r.w2_2.e(param1, null, null, new q0.v2_2(scroller, null), new q0.q2_2(scroller, 2), param2, 3);
                return awaitedResult == marker ? awaitedResult : result;
            }
            case 8: {
                Continuation c2 = param2;
                a2.e_2 tracker = new a2.e_2();
                r5.u_2 ref = new r5.u_2();
                r.u0_2 state = (r.u0_2) handler;
                // ref.d is set before any helper is built, so ActionHandler, which holds ref,
                // starts from this value.
                ref.d = f2.g_2.x(state).b(0L);
                ComposeScreenContent stepper = new ComposeScreenContent(12, state, tracker);
                ConversationUpdate cancellation4 = new ConversationUpdate(tracker, param1, state, 23);
                r.o0_2 submitUserText = new r.o0_2(state, 0);
                r.o0_2 refreshInputs = new r.o0_2(state, 1);
                ActionHandler handleAction16 = new ActionHandler(state, ref, tracker, 12);
                // stepper, cancellation4 and handleAction16 all receive the same tracker instance
                // created above, and every helper shares one state.
                Object awaitedResult = b6.z_2.h(new r.p0_2(param1, state, stepper, cancellation4, submitUserText, refreshInputs, handleAction16, null), c2);
                return awaitedResult == marker ? awaitedResult : result;
            }
            default: {
                // Any kind above 8 lands here, so the payload must be a z.b_2.
                Object awaitedResult = b6.z_2.h(new l4.n_2(param1, (z.b_2) handler, null, 22), param2);
                return awaitedResult == marker ? awaitedResult : result;
            }
        }
    }
}
