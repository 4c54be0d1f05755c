/*
 * Two-argument content callback with three modes. Mode 0 draws AppComposables.SitePicker, mode 1
 * draws UiComponents.infoRow, and mode 2 draws one block per ViewState taken from the
 * PlaybackState's gate. The trailing int given to the mode 0 and 1 constructors is not stored, and
 * those modes always pass t0.b_2.E(1) as their changed value.
 */
package app.chat;

public final class ContentBinder implements q5.e_2 {
    public final int mode;
    public final Object target;
    public final boolean enabled;
    public final Object content;
    public final Object action;

    public ContentBinder(PlaybackState playbackState, boolean enabled, GlassStyle surfaceMode, ViewState viewState) {
        this.mode = 2;
        this.target = playbackState;
        this.enabled = enabled;
        this.content = surfaceMode;
        this.action = viewState;
    }

    public ContentBinder(Site region, String str, boolean enabled, q5.c_2 function1, int i) {
        this.mode = 0;
        this.target = region;
        this.content = str;
        this.enabled = enabled;
        this.action = function1;
    }

    /**
     * Mode 1 stores str in content and value in target, and infoRow gets them back in the order
     * str, value.
     */
    public ContentBinder(String str, String value, boolean enabled, q5.a_2 function0, int i) {
        this.mode = 1;
        this.content = str;
        this.target = value;
        this.enabled = enabled;
        this.action = function0;
    }

    @Override
    public final Object f(Object o1, Object o2) {
        switch (this.mode) {
            case 0: {
                t0.r_2 composer = (t0.r_2) o1;
                ((Integer) o2).getClass();
                int changed = t0.b_2.E(1);
                AppComposables.SitePicker((Site) this.target, (String) this.content, this.enabled, (q5.c_2) this.action, composer, changed);
                break;
            }
            case 1: {
                t0.r_2 composer = (t0.r_2) o1;
                ((Integer) o2).getClass();
                int changed = t0.b_2.E(1);
                UiComponents.infoRow((String) this.content, (String) this.target, this.enabled, (q5.a_2) this.action, composer, changed);
                break;
            }
            default: {
                PlaybackState playbackState = (PlaybackState) this.target;
                GlassStyle surfaceMode = (GlassStyle) this.content;
                ViewState selected = (ViewState) this.action;
                t0.r_2 composer = (t0.r_2) o1;
                int intValue = (Integer) o2;
                if (composer.R(intValue & 1, (intValue & 3) != 2)) {
                    d1.t_2 gate = playbackState.gate;
                    gate.getClass();
                    // Each ViewState is bracketed by composer.Y keyed on its id and by
                    // composer.p(false), one pair per item.
                    for (ViewState viewState : (Iterable<ViewState>) d1.u_2.e(gate).c) {
                        long id = viewState.id;
                        n.j0_2 visibility = viewState.flow;
                        composer.Y(461433517, id);
                        // Surface mode becomes Solid only when enabled is false and the view's
                        // style is Glass; with enabled true, surfaceMode is always used.
                        // placeholderEnabled is true only if the view is active, visibility.b
                        // holds true and visibility.a() is true.
                        t0.b_2.b(new t0.n1_2[]{GlassKt.LocalGlassStyle.a(!this.enabled && (PanelStyle) viewState.mode.getValue() == PanelStyle.Glass ? GlassStyle.Solid : surfaceMode),
                                WebViewUtils.placeholderEnabled.a(viewState.isOpen() && (Boolean) visibility.b.getValue() && visibility.a())},
                                b1.j_2.d(369345334, new ActionHandler(playbackState, viewState, selected, 7), composer), composer, 56);
                        composer.p(false);
                    }
                } else {
                    // When composer.R returns false, no item is drawn and composer.U() is called
                    // instead.
                    composer.U();
                }
                return c5.o_2.a;
            }
        }
        return c5.o_2.a;
    }
}
