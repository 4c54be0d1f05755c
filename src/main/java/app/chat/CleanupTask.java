/*
 * Dispose action whose method a() runs one of twelve cleanups, chosen by kind. target and payload
 * hold the two objects that each cleanup needs, and they are cast to different types in each case.
 * The cleanups release a media player, send a pending interaction event, remove listeners or
 * entries from collections, or unregister component callbacks. Kind 0 instead may start a push
 * coroutine for the open session. The three-argument constructor lets the caller pick any kind;
 * the player constructor always picks kind 1.
 */
package app.chat;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import app.actions.PushCoroutine;

public final class CleanupTask implements t0.f0_2 {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * owner is not stored: only the player becomes target and the state holder becomes payload,
     * and kind is fixed to 1.
     */
    public CleanupTask(t0.g0_2 owner, MediaPlayer player, t0.w0_2 state) {
        kind = 1;
        target = player;
        payload = state;
    }

    public CleanupTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void a() {
        Object paymentOptions = this.payload;
        Object commandCode = this.target;
        switch (kind) {
            case 0: {
                // Kind 0 acts only when r5.k_2.b holds for the target string and "claude.v1".
                if (r5.k_2.b((String) commandCode, "claude.v1")) {
                    ChatSessionManager manager = (ChatSessionManager) paymentOptions;
                    ChatKey key = manager.session;
                    // With no open session key there is nothing to push, so the method returns
                    // early.
                    if (key == null) {
                        return;
                    }
                    ChatBackend api = manager.api;
                    // The coroutine starts only when a backend exists, the allow list gives
                    // "claude.v1" as the label for the session's app, and the chat is not the
                    // "@new" placeholder.
                    if (api != null
                            && r5.k_2.b(((AllowList) manager.providerRegistry.a()).label(key.app), "claude.v1")
                            && !r5.k_2.b(key.chat, "@new")) {
                        b6.z_2.u(manager.scope, null,
                                new PushCoroutine(api, key, null, 15), 3);
                    }
                }
                return;
            }
            case 1: {
                MediaPlayer old = (MediaPlayer) commandCode;
                // If release() throws, the error is caught and passed to t6.d_2.u, so the state
                // below is still set to null.
                try {
                    old.release();
                } catch (Throwable error) {
                    t6.d_2.u(error);
                }
                ((t0.w0_2) paymentOptions).setValue(null);
                return;
            }
            case 2: {
                t0.w0_2 state = (t0.w0_2) commandCode;
                t.m_2 run = (t.m_2) state.getValue();
                // An event is built only when the state holds a value. If the interaction source
                // is null, that event is never sent, but the state is still cleared.
                if (run != null) {
                    t.l_2 event = new t.l_2(run);
                    t.k_2 interactionSource = (t.k_2) paymentOptions;
                    if (interactionSource != null) {
                        interactionSource.b(event);
                    }
                    state.setValue(null);
                }
                return;
            }
            case 3: {
                d0.d2_2 state = (d0.d2_2) commandCode;
                // Kind 3 removes the payload callback from the target's collection c.
                state.c.remove((q5.c_2) paymentOptions);
                return;
            }
            // Kinds 4 and 5 differ only in the callback type that the payload is cast to; both go
            // through the application context.
            case 4: {
                ((Context) commandCode).getApplicationContext().unregisterComponentCallbacks((g2.q0_2) paymentOptions);
                return;
            }
            case 5: {
                ((Context) commandCode).getApplicationContext().unregisterComponentCallbacks((g2.r0_2) paymentOptions);
                return;
            }
            case 6: {
                n.f0_2 paymentManager = (n.f0_2) commandCode;
                n.d0_2 paymentOp = (n.d0_2) paymentOptions;
                paymentManager.a.j(paymentOp);
                return;
            }
            // Kind 7 removes the payload from the target's own j collection; target and payload
            // have the same type.
            case 7: {
                ((n.g1_2) commandCode).j.remove((n.g1_2) paymentOptions);
                return;
            }
            case 8: {
                n.g1_2 paymentManager = (n.g1_2) commandCode;
                n.d1_2 paymentOptionsImpl = (n.d1_2) paymentOptions;
                n.c1_2 info =
                        (n.c1_2) paymentOptionsImpl.b.getValue();
                if (info != null) {
                    n.f1_2 newError = info.d;
                    paymentManager.i.remove(newError);
                }
                return;
            }
            case 9: {
                n.g1_2 paymentManager = (n.g1_2) commandCode;
                n.f1_2 previous = (n.f1_2) paymentOptions;
                paymentManager.i.remove(previous);
                return;
            }
            case 10: {
                v.k1_2 materialTheme = (v.k1_2) commandCode;
                View view = (View) paymentOptions;
                // The counter t acts as a reference count. Teardown runs only when it drops to
                // zero: for example, with t at 2, the first disposal leaves 1 and the second one
                // clears the view tags and removes listener u.
                int i = materialTheme.t - 1;
                materialTheme.t = i;
                if (i == 0) {
                    r3.j_2.b(view, null);
                    r3.o_2.b(view, null);
                    view.removeOnAttachStateChangeListener(materialTheme.u);
                }
                return;
            }
            // Every kind above 10, or below 0, hands the payload to the target's f.j.
            default: {
                ((y.w0_2) commandCode).f.j(paymentOptions);
            }
        }
    }
}
