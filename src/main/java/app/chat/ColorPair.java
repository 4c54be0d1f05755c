/*
 * One tone of the theme's extra colours (AppThemeKt.buildExtraColors): a container colour, the
 * content colour drawn on it, an accent colour, and whether the tone is drawn filled (emphasised).
 */
package app.chat;

public final class ColorPair {
    public final long container;
    public final long content;
    public final long accent;
    public final boolean filled;

    public ColorPair(long container, long content, long accent, boolean filled) {
        this.container = container;
        this.content = content;
        this.accent = accent;
        this.filled = filled;
    }
}
