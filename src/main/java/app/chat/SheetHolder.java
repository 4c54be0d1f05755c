/*
 * Holds one mutable FloatingPanelSpec, which is null until assigned.
 */
package app.chat;

public final class SheetHolder {
    public FloatingPanelSpec config;
}
