/*
 * What a menu row (UiComponentsKt.SelectableItemRow) draws at its end, by ordinal: nothing, a
 * chevron, or the check of the selected choice.
 */
package app.chat;

public enum TrailingIndicator {
    None,
    Chevron,
    Checked
}
