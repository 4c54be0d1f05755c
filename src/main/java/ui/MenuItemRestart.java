/*
 * Replays one Sidebar.menuItem call with the captured arguments when the composition restarts it:
 * changed is passed as E(changed | 1).
 */
package ui;

import app.chat.*;

/**
 * Captures the eight values of one Sidebar.menuItem call, including its two callbacks onAction and
 * onClick, and on each invocation of f passes them back with the composer it is given. The Integer
 * second argument is read and discarded.
 */
public final class MenuItemRestart implements q5.e_2 {
    public final String label;
    public final boolean active;
    public final boolean expanded;
    public final f1.r_2 modifier;
    public final q5.a_2 onAction;
    public final String actionLabel;
    public final q5.a_2 onClick;
    public final int changed;

    public MenuItemRestart(String label, boolean active, boolean expanded, f1.r_2 modifier, q5.a_2 onAction, String actionLabel, q5.a_2 onClick, int changed) {
        this.label = label;
        this.active = active;
        this.expanded = expanded;
        this.modifier = modifier;
        this.onAction = onAction;
        this.actionLabel = actionLabel;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        // menuItem takes no defaults mask, so only changed is passed on, with its low bit set: 2
        // becomes 3.
        Sidebar.menuItem(this.label, this.active, this.expanded, this.modifier, this.onAction, this.actionLabel, this.onClick, composer, t0.b_2.E(this.changed | 1));
        return c5.o_2.a;
    }
}
