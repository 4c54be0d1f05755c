/*
 * Three panel appearance choices: Opaque, Glass and Page.
 */
package app.chat;

public enum PanelStyle {
    Opaque,
    Glass,
    Page
}
