/*
 * The palette (ThemeColors) under the type name the preview, card and sheet screens cast it to when
 * they read it from AppThemeKt.localSpacing, with the names those screens read its colours by.
 */
package app.chat;

public class PairingNavigator extends ThemeColors {
    public final long divider;
    public final long textColor;
    public final long outline;
    public final long errorColor;
    public final long mutedColor;
    public final long contentColor;
    public final long warningColor;
    public final long mutedTextColor;
    public final long mutedText;
    public final long codeBorder;
    public final long accentColor;
    public final long linkColor;
    public final long titleColor;
    public final long headerColor;
    public final long secondaryTextColor;
    public final long successContainer;
    public final long onSuccessContainer;
    public final long error;
    public final long successColor;
    public final long surfaceColor;
    public final long subtitleColor;
    public final long doneColor;
    public final boolean enabled;
    public final long progressColor;
    public final long badgeBackground;
    public final long badgeText;
    public final long tableColor;
    public final long secondaryColor;
    public final long activeColor;
    public final long inactiveColor;
    public final long h;
    public final long i;
    public final long p;

    public PairingNavigator(boolean isDark, long background, long secondarySurface, long surfaceMuted, long surface, long border, long outlineLarge, long textPrimary, long textSecondary, long accent, long onAccent, long accentContainer, long onAccentContainer, long success, long warning, long danger, long tertiary, long pendingText, long warningBase, long warningText, long dangerContainer, long onDangerContainer, long codeBackground, long glassTint, long glassTintCard, long glassTintLarge, long surfaceLarge, long trackColor, long inputBackground, long rowPressed, long pressedBackground, long surfaceContainer, long surfaceContainerHigh, long scrim, long bubble, long onBubble, long bubbleBorder, long groupBackground, long surfaceContainerHighest, long outlineVariant) {
        super(isDark, background, secondarySurface, surfaceMuted, surface, border, outlineLarge, textPrimary, textSecondary, accent, onAccent, accentContainer, onAccentContainer, success, warning, danger, tertiary, pendingText, warningBase, warningText, dangerContainer, onDangerContainer, codeBackground, glassTint, glassTintCard, glassTintLarge, surfaceLarge, trackColor, inputBackground, rowPressed, pressedBackground, surfaceContainer, surfaceContainerHigh, scrim, bubble, onBubble, bubbleBorder, groupBackground, surfaceContainerHighest, outlineVariant);
        this.divider = border;
        this.textColor = textPrimary;
        this.outline = border;
        this.errorColor = danger;
        this.mutedColor = textSecondary;
        this.contentColor = textPrimary;
        this.warningColor = warning;
        this.mutedTextColor = textSecondary;
        this.mutedText = textSecondary;
        this.codeBorder = border;
        this.accentColor = accent;
        this.linkColor = accent;
        this.titleColor = textPrimary;
        this.headerColor = textPrimary;
        this.secondaryTextColor = textSecondary;
        this.successContainer = surfaceMuted;
        this.onSuccessContainer = success;
        this.error = danger;
        this.successColor = success;
        this.surfaceColor = surface;
        this.subtitleColor = textSecondary;
        this.doneColor = success;
        this.enabled = isDark;
        this.progressColor = accent;
        this.badgeBackground = accentContainer;
        this.badgeText = onAccentContainer;
        this.tableColor = border;
        this.secondaryColor = textSecondary;
        this.activeColor = accent;
        this.inactiveColor = trackColor;
        this.h = textPrimary;
        this.i = textSecondary;
        this.p = danger;
    }
}
