/*
 * Drawer callback that launches DrawerStateJob variants on the stored coroutine scope. Modes 0, 1
 * and 2 always launch a job. Mode 3 launches one only while the drawer's state check for Closed
 * returns true.
 */
package app.chat;

public final class ConnectionOpenAction implements q5.a_2 {
    public final int mode;
    public final b6.w_2 lifecycle;
    public final q0.g0_2 store;

    public ConnectionOpenAction(b6.w_2 coroutineScope, q0.g0_2 drawerState, int i) {
        this.mode = i;
        this.lifecycle = coroutineScope;
        this.store = drawerState;
    }

    /**
     * Sets mode 3, which the first constructor can also produce; any mode outside 0 to 2 takes the
     * default branch.
     */
    public ConnectionOpenAction(q0.g0_2 drawerState, b6.w_2 coroutineScope) {
        this.mode = 3;
        this.store = drawerState;
        this.lifecycle = coroutineScope;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                b6.z_2.u(this.lifecycle, null, new DrawerStateJob(this.store, null, 0), 3);
                return c5.o_2.a;
            case 1:
                // Mode 1 launches variant 2, and mode 2 launches variant 1, so the mode and
                // variant numbers differ here.
                b6.z_2.u(this.lifecycle, null, new DrawerStateJob(this.store, null, 2), 3);
                return c5.o_2.a;
            case 2:
                b6.z_2.u(this.lifecycle, null, new DrawerStateJob(this.store, null, 1), 3);
                return c5.o_2.a;
            default:
                q0.g0_2 drawerState = this.store;
                if (((Boolean) drawerState.a.j(q0.h0_2.Closed)).booleanValue()) {
                    b6.z_2.u(this.lifecycle, null, new DrawerStateJob(drawerState, null, 4), 3);
                }
                // Returns TRUE whether or not a job was launched, while the other modes return
                // c5.o_2.a.
                return Boolean.TRUE;
        }
    }
}
