/*
 * Opens a floating panel anchored below the start of anchor's bounds, with a width taken from
 * those bounds but never under 280dp, and only when sheetOpener is present.
 */
package app.chat;

public final class SizedSheetAction implements q5.Function0 {
    public final c3.c_2 density;
    public final RequestController sheetOpener;
    public final LocaleHolder anchor;
    public final String title;
    public final boolean expanded;
    public final float cornerRadius;
    public final b1.d_2 shape;

    public SizedSheetAction(c3.c_2 density, RequestController sheetOpener, LocaleHolder anchor, String title, boolean expanded, float cornerRadius, b1.d_2 shape) {
        this.density = density;
        this.sheetOpener = sheetOpener;
        this.anchor = anchor;
        this.title = title;
        this.expanded = expanded;
        this.cornerRadius = cornerRadius;
        this.shape = shape;
    }

    @Override
    public final java.lang.Object invoke() {
        l1.c_2 state = anchor.getState();
        // Width is c minus a of the bounds, converted by density.y0; if that yields 200 the panel
        // uses 280, while 320 is kept.
        float width = state.c - state.a;
        float px = density.y0(width);
        c3.Dp coerceAtLeast = new c3.Dp(px);
        // the panel is at least 280dp wide
        c3.Dp floor = new c3.Dp(280);
        if (coerceAtLeast.compareTo(floor) < 0) {
            coerceAtLeast = floor;
        }
        // With no sheetOpener nothing opens and the width computed above is dropped; the bounds
        // are read again for the spec.
        if (sheetOpener != null) {
            l1.c_2 bounds = anchor.getState();
            HitPosition below = HitPosition.BelowStart;
            FloatingPanelSpec spec = new FloatingPanelSpec(bounds, below, title, coerceAtLeast.value, expanded, cornerRadius, shape, 16);
            sheetOpener.submitRequest(spec);
        }
        return c5.Unit.INSTANCE;
    }
}
