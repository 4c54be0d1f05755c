/*
 * The button labels of the found-update dialog (ToolbarContent): download the release, or skip
 * its version.
 */
package app.chat;

public final class ToolbarSingletons {
    /** The download button (ToolbarContent variant 0, ItemAction mode 1). */
    public static final b1.d_2 firstButtonContent = ControlParser.textContent(1021645931, "下载更新");

    /** The skip button (ToolbarContent's other variant, ItemAction mode 2). */
    public static final b1.d_2 secondButtonContent = ControlParser.textContent(-1634117398, "跳过此版本");
}
