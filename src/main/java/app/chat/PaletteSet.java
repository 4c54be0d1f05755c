/*
 * The theme's extra colours that AppTheme provides through AppThemeKt.localElevation, built from
 * the palette by AppThemeKt.buildExtraColors: five tones taken by position (plain, success,
 * warning, neutral and done).
 */
package app.chat;

public final class PaletteSet {
    public final ColorPair plain;
    public final ColorPair success;
    public final ColorPair warning;
    public final ColorPair neutral;
    public final ColorPair done;

    public PaletteSet(ColorPair plain, ColorPair success, ColorPair warning, ColorPair neutral, ColorPair done) {
        this.plain = plain;
        this.success = success;
        this.warning = warning;
        this.neutral = neutral;
        this.done = done;
    }
}
