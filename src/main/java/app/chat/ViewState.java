/*
 * Per-id set of UI state cells, each created through t0.b_2.u. The defaults are empty text, no
 * error, Opaque, Clock(9) (a dismissal that does nothing), ControlParser.DEFAULT and closed. flow starts from the same
 * FALSE as open.
 */
package app.chat;

public final class ViewState {
    public final long id;
    public final t0.e1_2 text;
    public final t0.e1_2 error;
    public final t0.e1_2 mode;
    public final t0.e1_2 state;
    public final t0.e1_2 selection;
    public final t0.e1_2 open;
    public final n.j0_2 flow;

    public ViewState(long id) {
        this.id = id;
        this.text = t0.b_2.u("");
        this.error = t0.b_2.u(null);
        this.mode = t0.b_2.u(PanelStyle.Opaque);
        this.state = t0.b_2.u(new Clock(9));
        this.selection = t0.b_2.u(ControlParser.DEFAULT);
        Boolean initial = Boolean.FALSE;
        this.open = t0.b_2.u(initial);
        this.flow = new n.j0_2(initial);
    }

    public final boolean isOpen() {
        return ((Boolean) this.open.getValue()).booleanValue();
    }
}
