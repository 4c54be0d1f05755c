/*
 * Replays one Sidebar.infoRow call with the captured arguments when the composition restarts it:
 * changed is passed as E(changed | 1).
 */
package ui;

import app.chat.*;

public final class InfoRowRestart implements q5.e_2 {
    public final String label;
    public final String value;
    public final boolean expanded;
    public final q5.a_2 onClick;
    public final int changed;

    public InfoRowRestart(String label, String value, boolean expanded, q5.a_2 onClick, int changed) {
        this.label = label;
        this.value = value;
        this.expanded = expanded;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        Sidebar.infoRow(this.label, this.value, this.expanded, this.onClick, composer, t0.b_2.E(this.changed | 1));
        return c5.o_2.a;
    }
}
