/*
 * What the UI kit's menu host (UiComponentsKt.ConditionalLocalHost) remembers across runs: the last
 * floating panel request it drew, so the menu still has content while it animates out after the
 * request was cleared.
 */
package app.chat;

public final class RetainedPanel {
    public FloatingPanelSpec spec;
}
