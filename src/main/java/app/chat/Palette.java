/*
 * The colours of the sign-in and computer-list screens (AppComposables.currentColors builds one
 * for the dark or the light palette): page background, ink (text and filled buttons), the text on
 * ink, card surface, muted text, the error red, borders and the online dot.
 */
package app.chat;

public final class Palette {
    public final long background;
    public final long ink;
    public final long onInk;
    public final long surface;
    public final long muted;
    public final long error;
    public final long border;
    public final long online;

    public Palette(long background, long ink, long onInk, long surface, long muted, long error, long border, long online) {
        this.background = background;
        this.ink = ink;
        this.onInk = onInk;
        this.surface = surface;
        this.muted = muted;
        this.error = error;
        this.border = border;
        this.online = online;
    }
}
