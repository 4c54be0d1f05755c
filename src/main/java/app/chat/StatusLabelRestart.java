/*
 * Replays one UiComponentsKt.StatusLabel call with the captured arguments when the composition
 * restarts it: changed is passed as E(changed | 1), and changed1 unchanged.
 */
package app.chat;

/**
 * Holds every argument of one StatusLabel call, the text, kind, modifier, action label, enabled
 * flag and action callback, plus its two change masks, so that f can make the same call again with
 * the composer it receives and then return unit.
 */
public final class StatusLabelRestart implements q5.e_2 {
    public final String text;
    public final StatusKind kind;
    public final f1.r_2 modifier;
    public final String actionLabel;
    public final boolean actionEnabled;
    public final q5.a_2 onAction;
    public final int changed;
    public final int changed1;

    public StatusLabelRestart(String text, StatusKind kind, f1.r_2 modifier, String actionLabel, boolean actionEnabled, q5.a_2 onAction, int changed, int changed1) {
        this.text = text;
        this.kind = kind;
        this.modifier = modifier;
        this.actionLabel = actionLabel;
        this.actionEnabled = actionEnabled;
        this.onAction = onAction;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // The first argument is the composer to recompose with; the Integer second argument is
        // unboxed but never used.
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        // Only changed gets its lowest bit forced on before E; changed1 goes through exactly as it
        // was captured.
        UiComponentsKt.StatusLabel(this.text, this.kind, this.modifier, this.actionLabel, this.actionEnabled, this.onAction, composer, t0.b_2.E(this.changed | 1), this.changed1);
        return c5.o_2.a;
    }
}
