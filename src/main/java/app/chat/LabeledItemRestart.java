/*
 * Replays one AgentSupport.renderLabeledItem call (an attachment or list row) with the captured
 * icon, texts, selection, preview key, callbacks and badge when the composition restarts it:
 * changed is passed as E(changed | 1), changed1 as E(changed1).
 */
package app.chat;

public final class LabeledItemRestart implements q5.e_2 {
    public final t1.f_2 session;
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final String value;
    public final String valueKey;
    public final q5.c_2 onValueChange;
    public final String badge;
    public final q5.a_2 onArrow;
    public final int changed;
    public final int changed1;

    public LabeledItemRestart(t1.f_2 session, String title, String subtitle, boolean selected, String value,
            String valueKey, q5.c_2 onValueChange, String badge, q5.a_2 onArrow, int changed, int changed1) {
        this.session = session;
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.value = value;
        this.valueKey = valueKey;
        this.onValueChange = onValueChange;
        this.badge = badge;
        this.onArrow = onArrow;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        AgentSupport.renderLabeledItem(this.session, this.title, this.subtitle, this.selected, this.value,
                this.valueKey, this.onValueChange, this.badge, this.onArrow, composer, t0.b_2.E(this.changed | 1),
                t0.b_2.E(this.changed1));
        return c5.o_2.a;
    }
}
