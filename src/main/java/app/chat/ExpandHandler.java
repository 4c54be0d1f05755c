/*
 * Two-argument callback whose kind selects among unrelated handlers, each reading its bound
 * receiver from this.e, which r5.h_2 holds. Kind 0 runs a message callback either directly or
 * through a SyncTask for pending messages, and kinds 1 and 2 forward to x1.c_2.l. The default
 * reacts to a change in a node's flag by notifying a callback, acquiring or releasing a handle,
 * updating an observer, and emitting paired t.d_2 and t.e_2 values.
 */
package app.chat;

import c5.Unit;
import q5.Function1;
import q5.Function2;
import r5.Intrinsics;

public final class ExpandHandler extends r5.h_2 implements Function2 {
    public final int kind;

    public ExpandHandler(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        super(i, obj, cls, str, str2, i2, i3);
        this.kind = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Message p0 = (Message) obj;
                Function1 p1 = (Function1) obj2;
                Intrinsics.f(p0, "p0");
                Intrinsics.f(p1, "p1");
                ChatViewModel chatViewModel = (ChatViewModel) this.e;
                chatViewModel.getClass();
                // A message that is not pending goes to the callback straight away; a pending one
                // is passed with the callback to a SyncTask, which is dispatched on the view
                // model.
                if (!p0.pending) {
                    p1.invoke(p0);
                    break;
                } else {
                    chatViewModel.dispatch(new SyncTask(chatViewModel, p0, p1, null));
                    break;
                }
            case 1:
                Function1 block = (Function1) obj;
                // Kinds 1 and 2 are identical.
                // x1.c_2.l and j4.s_2 are unmapped (a suspend call with a block on a Room class that withTransaction, withTransactionContext and performInTransactionSuspending all fit: undetermined in stubs/r8map.txt), so kinds 1 and 2 run nothing.
                // return x1.c_2.l((g5.c_2) obj2, (j4.s_2) this.e, block);
                break;
            case 2:
                Function1 block2 = (Function1) obj;
                // return x1.c_2.l((g5.c_2) obj2, (j4.s_2) this.e, block2);
                break;
            default:
                k1.s_2 oldInputs = (k1.s_2) obj;
                k1.s_2 inputs = (k1.s_2) obj2;
                p.e0_2 node = (p.e0_2) this.e;
                // Nothing happens unless node.q is true and the flag read through b() differs
                // between the old and new inputs, so repeated inputs with the same flag are
                // ignored.
                if (node.q) {
                    boolean focused = inputs.b();
                    if (focused != oldInputs.b()) {
                        Function1 callback = node.u;
                        if (callback != null) {
                            callback.invoke(Boolean.valueOf(focused));
                        }
                        if (focused) {
                            // When the flag is gained, a TaskCoroutine is launched from node.C0()
                            // before the handle is fetched.
                            b6.z_2.u(node.C0(), null, new TaskCoroutine(node, null, 11), 3);
                            r5.v_2 holder = new r5.v_2(0);
                            // f2.g_2.t fills holder.d through the d0.s_2 callback; if holder.d
                            // stays null, node.w ends up null and a() is not called.
                            f2.g_2.t(node, new d0.s_2(11, holder, node));
                            y.h0_2 handle = (y.h0_2) holder.d;
                            if (handle != null) {
                                handle.a();
                            } else {
                                handle = null;
                            }
                            // pin() returns the pinnable item itself, which R8 stored as the pinned handle.
                            node.w = (androidx.compose.ui.layout.PinnableContainer.PinnedHandle) handle;
                            f2.k1_2 coordinates = (f2.k1_2) node.x;
                            // The observer is told about node.x only when coordinates exist and
                            // X0().q holds for them.
                            if (coordinates != null && coordinates.X0().q) {
                                p.f0_2 observer = node.S0();
                                if (observer != null) {
                                    observer.O0(node.x);
                                }
                            }
                        } else {
                            // When the flag is lost, the stored handle gets b() and is dropped
                            // before the observer is given null, so no stale handle is left in
                            // node.w.
                            y.h0_2 current = (y.h0_2) node.w;
                            if (current != null) {
                                current.b();
                            }
                            node.w = null;
                            p.f0_2 observer2 = node.S0();
                            if (observer2 != null) {
                                observer2.O0(null);
                            }
                        }
                        // Called on every change, in either direction.
                        f2.g_2.o(node);
                        t.k_2 interactions = node.t;
                        if (interactions != null) {
                            if (focused) {
                                // A still-stored t.d_2 is closed with a t.e_2 before a new t.d_2
                                // is emitted and stored, so at most one is open at a time.
                                t.d_2 previous = node.v;
                                if (previous != null) {
                                    node.R0(interactions, new t.e_2(previous));
                                    node.v = null;
                                }
                                t.d_2 focus = new t.d_2();
                                node.R0(interactions, focus);
                                node.v = focus;
                            } else {
                                // On loss, only the open t.d_2 is closed, and node.v is cleared so
                                // the next gain starts fresh.
                                t.d_2 previous2 = node.v;
                                if (previous2 != null) {
                                    node.R0(interactions, new t.e_2(previous2));
                                    node.v = null;
                                }
                            }
                        }
                    }
                }
                break;
        }
        return Unit.a;
    }
}
