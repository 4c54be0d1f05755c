/*
 * Replays one UiComponentsKt.MenuItemActions call with the captured arguments when the composition
 * restarts it: changed is passed as E(changed | 1).
 */
package app.chat;

public final class MenuItemActionsRestart implements q5.e_2 {
    public final FloatingPanelSpec spec;
    public final RequestController controller;
    public final n.g1_2 transition;
    public final q5.a_2 scale;
    public final q5.a_2 alpha;
    public final q5.a_2 elevation;
    public final q5.a_2 transformOrigin;
    public final int changed;

    public MenuItemActionsRestart(FloatingPanelSpec spec, RequestController controller, n.g1_2 transition, q5.a_2 scale, q5.a_2 alpha, q5.a_2 elevation, q5.a_2 transformOrigin, int changed) {
        this.spec = spec;
        this.controller = controller;
        this.transition = transition;
        this.scale = scale;
        this.alpha = alpha;
        this.elevation = elevation;
        this.transformOrigin = transformOrigin;
        this.changed = changed;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        UiComponentsKt.MenuItemActions(this.spec, this.controller, this.transition, this.scale, this.alpha, this.elevation, this.transformOrigin, composer, t0.b_2.E(this.changed | 1));
        return c5.o_2.a;
    }
}
