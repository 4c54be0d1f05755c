/*
 * The content UiComponentsKt.ConditionalLocalHost composes under its providers: the menu host
 * (MenuHostKt.MenuHost) with the host's modifier, anchor offset state, blur availability, whether
 * the menu is shown, backdrop, controller, retained menu spec, glass style, content and the menu's
 * visibility state.
 */
package app.chat;

public final class z9 implements q5.e_2 {
    public final f1.r_2 modifier;
    public final t0.w0_2 anchorOffset;
    public final boolean blurAvailable;
    public final boolean menuShown;
    public final b5.r_2 backdrop;
    public final RequestController controller;
    public final RetainedPanel retained;
    public final GlassStyle glassType;
    public final b1.d_2 content;
    public final n.j0_2 menuVisibility;

    public z9(f1.r_2 modifier, t0.w0_2 anchorOffset, boolean blurAvailable, boolean menuShown, b5.r_2 backdrop, RequestController controller, RetainedPanel retained, GlassStyle glassType, b1.d_2 content, n.j0_2 menuVisibility) {
        this.modifier = modifier;
        this.anchorOffset = anchorOffset;
        this.blurAvailable = blurAvailable;
        this.menuShown = menuShown;
        this.backdrop = backdrop;
        this.controller = controller;
        this.retained = retained;
        this.glassType = glassType;
        this.content = content;
        this.menuVisibility = menuVisibility;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        int changed = ((Integer) obj2).intValue();
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            MenuHostKt.MenuHost(this.modifier, this.anchorOffset, this.blurAvailable, this.menuShown, this.backdrop, this.controller, this.retained, this.glassType, this.content, this.menuVisibility, composer, 0);
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }
}
