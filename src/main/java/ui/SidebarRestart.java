/*
 * Replays one Sidebar.drawerSidebar call with the captured arguments when the composition restarts it:
 * changed is passed as E(changed | 1).
 */
package ui;

import app.chat.*;

public final class SidebarRestart implements q5.e_2 {
    public final ReaderState state;
    public final ChatViewModel actions;
    public final q5.a_2 onClose;
    public final float width;
    public final boolean open;
    public final int changed;

    public SidebarRestart(ReaderState state, ChatViewModel actions, q5.a_2 onClose, float width, boolean open, int changed) {
        this.state = state;
        this.actions = actions;
        this.onClose = onClose;
        this.width = width;
        this.open = open;
        this.changed = changed;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        Sidebar.drawerSidebar(this.state, this.actions, this.onClose, this.width, this.open, composer, t0.b_2.E(this.changed | 1));
        return c5.o_2.a;
    }
}
