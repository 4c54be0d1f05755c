/*
 * Replays one Sidebar.deviceItem call with the captured arguments when the composition restarts it:
 * changed is passed as E(changed | 1), and defaults unchanged.
 */
package ui;

import app.chat.*;

/**
 * Holds the arguments of one Sidebar.deviceItem call as final fields and, whenever f is invoked
 * with a composer, calls it again with them. The Integer second argument of f is unboxed but not
 * used, so every replay passes the stored changed value rather than the incoming one.
 */
public final class DeviceItemContent implements q5.e_2 {
    public final Session session;
    public final String label;
    public final boolean selected;
    public final f1.r_2 modifier;
    public final String badge;
    public final q5.a_2 onClick;
    public final int changed;
    public final int defaults;

    public DeviceItemContent(Session session, String label, boolean selected, f1.r_2 modifier, String badge, q5.a_2 onClick, int changed, int defaults) {
        this.session = session;
        this.label = label;
        this.selected = selected;
        this.modifier = modifier;
        this.badge = badge;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        // The low bit is forced on before E: a stored changed of 6 becomes 7, and 7 stays 7, while
        // defaults goes through exactly as captured.
        Sidebar.deviceItem(this.session, this.label, this.selected, this.modifier, this.badge, this.onClick, composer, t0.b_2.E(this.changed | 1), this.defaults);
        return c5.o_2.a;
    }
}
