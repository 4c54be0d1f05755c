/*
 * Records whether the node is attached, which becomes true once l receives an event. When m is
 * called with coordinates and a bounds source, it wraps them in an ActionTask and a kind 0
 * CacheWriteJob run through b6.z_2.h. computeBounds gives null until both q and attached are true.
 */
package app.actions;

import c5.o_2;

import d2.w_2;

import f1.q_2;

import f2.k0_2;
import f2.k1_2;
import f2.z_2;

import r.v_2;

public final class PrefetchTask extends q_2 implements k2.a_2, z_2 {
    public v_2 cache;
    public boolean attached;

    // Bounds supplied by the source, moved into this node's coordinates; null when either side is not attached.
    public static final l1.c_2 computeBounds(PrefetchTask task, k1_2 coordinates, k0_2 boundsSource) {
        if (task.q && task.attached) {
            k1_2 ownCoordinates = f2.g_2.x(task);
            // Coordinates whose X0().q is false count as missing, which also yields null.
            if (!coordinates.X0().q) {
                coordinates = null;
            }
            if (coordinates != null) {
                l1.c_2 bounds = (l1.c_2) boundsSource.a();
                if (bounds != null) {
                    return bounds.i(ownCoordinates.l(coordinates, false).d());
                }
            }
        }
        return null;
    }

    @Override
    public final boolean D0() {
        return false;
    }

    @Override
    public final void l(w_2 event) {
        this.attached = true;
    }

    @Override
    public final Object m(d2.w_2 coordinates, k0_2 boundsSource, g5.c_2 continuation) {
        ActionTask action = new ActionTask(this, coordinates, boundsSource, 0);
        Object outcome = b6.z_2.h(new CacheWriteJob(this, coordinates, boundsSource, action, null, 0), continuation);
        // A suspended result is handed straight back so the caller suspends; any completed result
        // is replaced by o_2.a.
        if (outcome == h5.a_2.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return o_2.a;
    }
}
