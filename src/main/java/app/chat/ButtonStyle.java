/*
 * The look of the UI kit's pill buttons (UiComponentsKt.LabelButton picks its colours by ordinal:
 * accent fill, secondary surface, text only, danger container) and of the plain icon buttons.
 */
package app.chat;

public enum ButtonStyle {
    Primary,
    Secondary,
    Text,
    Danger,
    Plain
}
