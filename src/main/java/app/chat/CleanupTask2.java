/*
 * Runs one of fourteen teardown actions chosen by kind, each acting on the one target object it
 * was built with. The actions clear or reset UI state, unregister an activity-result launcher and
 * drop results it will never deliver, cancel registered callbacks, dispose dialog or popup
 * compositions and detach the popup window, finish an action mode, or close a resource. Kind and
 * target are fixed at construction and must agree, because each branch casts target to its own
 * type and a mismatch throws ClassCastException.
 */
package app.chat;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CleanupTask2 implements t0.f0_2 {
    /**
     * Selects the branch in a(): values 0 to 12 have their own cases and every other value falls
     * to default.
     */
    public final int kind;
    public final Object target;

    public CleanupTask2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // t0.f0_2
    public final void a() {
        switch (this.kind) {
            case 0:
                ((t0.w0_2) this.target).setValue("");
                return;
            case 1:
                ViewState command = (ViewState) this.target;
                t0.e1_2 lazyValue = command.open;
                Boolean bool = Boolean.FALSE;
                lazyValue.setValue(bool);
                command.flow.c.setValue(bool);
                return;
            case 2:
                // The launcher must have been set up before this runs; a null launcher ends in
                // IllegalStateException, not a silent no-op.
                f.d_2 launcher = ((d.a_2) this.target).a;
                if (launcher != null) {
                    c.o_2 registry = launcher.a;
                    String key = launcher.b;
                    Bundle bundle = registry.g;
                    LinkedHashMap pendingResults = registry.f;
                    r5.k_2.f(key, "key");
                    Integer num;
                    // A key still listed in d keeps its request-code mapping; otherwise the code
                    // removed from b for this key is also removed from a, dropping both directions
                    // of the mapping.
                    if (!registry.d.contains(key) && (num = (Integer) registry.b.remove(key)) != null) {
                        registry.a.remove(num);
                    }
                    registry.e.remove(key);
                    // Results that arrived for this key but were never consumed are logged and
                    // discarded, first from the pending map f and then from the saved bundle g.
                    if (pendingResults.containsKey(key)) {
                        Log.w("ActivityResultRegistry", "Dropping pending result for request " + key + ": " + pendingResults.get(key));
                        pendingResults.remove(key);
                    }
                    if (bundle.containsKey(key)) {
                        StringBuilder sb = new StringBuilder("Dropping pending result for request ");
                        sb.append(key);
                        sb.append(": ");
                        Object parcelable;
                        // From API 34 the typed lookup in c.j_2 is used; earlier levels read the
                        // raw parcelable and keep it only if it is an f.b_2, so a value of another
                        // type is logged as null.
                        if (Build.VERSION.SDK_INT >= 34) {
                            parcelable = c.j_2.b(key, bundle);
                        } else {
                            Class<f.b_2> jClass = f.b_2.class;
                            Object parcelable2 = bundle.getParcelable(key);
                            if (!jClass.isInstance(parcelable2)) {
                                parcelable2 = null;
                            }
                            parcelable = parcelable2;
                        }
                        sb.append((f.b_2) parcelable);
                        Log.w("ActivityResultRegistry", sb.toString());
                        bundle.remove(key);
                    }
                    if (registry.c.get(key) != null) {
                        throw new ClassCastException();
                    }
                    return;
                }
                throw new IllegalStateException("Launcher has not been initialized");
            case 3:
                // The copy-on-write list iterates over a snapshot, so a cancel() that changes the
                // list does not disturb this loop.
                Iterator<c.d_2> it = ((CopyOnWriteArrayList<c.d_2>) ((d.c_2) this.target).b).iterator();
                while (it.hasNext()) {
                    it.next().cancel();
                }
                return;
            case 4:
                ((o0.o1_2) this.target).n();
                return;
            case 5:
                ((g2.t1_2) this.target).e.a();
                return;
            case 6:
                g3.s_2 dialog = (g3.s_2) this.target;
                dialog.dismiss();
                // The dialog is dismissed before its content's composition is disposed, and
                // clearing f afterwards means a second run skips disposal.
                g3.q_2 dialogLayout = dialog.j;
                g2.h3_2 composition = dialogLayout.f;
                if (composition != null) {
                    composition.a();
                }
                dialogLayout.f = null;
                dialogLayout.requestLayout();
                return;
            case 7:
                g3.u_2 popup = (g3.u_2) this.target;
                g2.h3_2 popupComposition = popup.f;
                if (popupComposition != null) {
                    popupComposition.a();
                }
                popup.f = null;
                popup.requestLayout();
                // The popup's composition is disposed and cleared first, then j0_2.h is given null
                // for the view, and only then is the view removed immediately from the window
                // manager in q.
                androidx.lifecycle.j0_2.h(popup, null);
                popup.q.removeViewImmediate(popup);
                return;
            case 8:
                i0.f_2 owner = (i0.f_2) this.target;
                // The callback in e.h runs before e.a(), and the action mode is finished and its
                // reference cleared so a later run leaves it alone.
                d.b_2 callback = owner.e.h;
                if (callback != null) {
                    callback.a();
                }
                owner.e.a();
                ActionMode actionMode = owner.h;
                if (actionMode != null) {
                    actionMode.finish();
                }
                owner.h = null;
                return;
            case 9:
                // The value held in c may be null, and in that case nothing is closed.
                k0.b_2 resource = (k0.b_2) ((k0.c_2) this.target).c.getValue();
                if (resource != null) {
                    resource.close();
                    return;
                }
                return;
            case 10:
                o0.w0_2 state = (o0.w0_2) this.target;
                state.j();
                state.i.setValue(Boolean.FALSE);
                return;
            case 11:
                ((y.a0_2) this.target).d = null;
                return;
            case 12:
                y.l0_2 holder = (y.l0_2) this.target;
                androidx.compose.foundation.lazy.layout.PrefetchHandleProvider pushNotifier = holder.c;
                if (pushNotifier != null) {
                    pushNotifier.onDisposed();
                }
                holder.c = null;
                return;
            default:
                ((y.h0_2) this.target).f = true;
                return;
        }
    }
}
