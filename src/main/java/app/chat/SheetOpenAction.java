/*
 * Opens a floating panel when a RequestController is present, submitting a FloatingPanelSpec
 * anchored to bounds from a LocaleHolder, with content drawn by a ComposableSectionRenderer over
 * the view model.
 */
package app.chat;

public final class SheetOpenAction implements q5.a_2 {

    /**
     * 0 gives the panel titled 模型, placed below the anchor's start; any other value gives 列表显示,
     * placed below its end.
     */
    public final int variant;
    public final RequestController sheet;
    public final LocaleHolder contentProvider;
    public final ChatViewModel siteChooser;

    public SheetOpenAction(RequestController sheet, LocaleHolder contentProvider, ChatViewModel siteChooser, int variant) {
        this.variant = variant;
        this.sheet = sheet;
        this.contentProvider = contentProvider;
        this.siteChooser = siteChooser;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                // With a null sheet the action does nothing and contentProvider is never read, so
                // contentProvider may also be null in that case.
                if (sheet != null) {
                    // The bounds are read each time a() runs, not when the action is created.
                    l1.c_2 bounds = contentProvider.getState();

                    ComposableSectionRenderer sectionOp = new ComposableSectionRenderer(siteChooser, 1);
                    b1.d_2 content = new b1.d_2(-1260108100, sectionOp, true);
                    sheet.submitRequest(
                            new FloatingPanelSpec(
                                    bounds,
                                    HitPosition.BelowStart,
                                    "模型",
                                    300,
                                    false,
                                    480,
                                    content,
                                    16));
                }
                return c5.o_2.a;
            default:
                if (sheet != null) {
                    l1.c_2 bounds = contentProvider.getState();

                    // Same flow as variant 0, but with renderer variant 2, a different content
                    // key, BelowEnd and different size arguments.
                    ComposableSectionRenderer sectionOp = new ComposableSectionRenderer(siteChooser, 2);
                    b1.d_2 content = new b1.d_2(-202727135, sectionOp, true);
                    sheet.submitRequest(
                            new FloatingPanelSpec(
                                    bounds,
                                    HitPosition.BelowEnd,
                                    "列表显示",
                                    0.0f,
                                    false,
                                    0.0f,
                                    content,
                                    120));
                }
                return c5.o_2.a;
        }
    }
}
