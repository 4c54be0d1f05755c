/*
 * The palette AppThemeKt builds (light and dark) and AppTheme provides: the ThemeColors values with
 * the names the Java screens read them by (packed colours, as longs), and the same colours as
 * Compose Colors for the Kotlin screens. LocalAppColors (LocalAppColors.kt)
 * is the composition local that holds it.
 */
package app.chat

import androidx.compose.ui.graphics.Color

class AppColors(
    isDark: Boolean,
    background: Long,
    secondarySurface: Long,
    surfaceMuted: Long,
    surface: Long,
    border: Long,
    outlineLarge: Long,
    textPrimary: Long,
    textSecondary: Long,
    accent: Long,
    onAccent: Long,
    accentContainer: Long,
    onAccentContainer: Long,
    success: Long,
    warning: Long,
    danger: Long,
    tertiary: Long,
    pendingText: Long,
    warningBase: Long,
    warningText: Long,
    dangerContainer: Long,
    onDangerContainer: Long,
    codeBackground: Long,
    glassTint: Long,
    glassTintCard: Long,
    glassTintLarge: Long,
    surfaceLarge: Long,
    trackColor: Long,
    inputBackground: Long,
    rowPressed: Long,
    pressedBackground: Long,
    surfaceContainer: Long,
    surfaceContainerHigh: Long,
    scrim: Long,
    bubble: Long,
    onBubble: Long,
    bubbleBorder: Long,
    groupBackground: Long,
    surfaceContainerHighest: Long,
    outlineVariant: Long,
) : PairingNavigator(isDark, background, secondarySurface, surfaceMuted, surface, border, outlineLarge, textPrimary, textSecondary, accent, onAccent, accentContainer, onAccentContainer, success, warning, danger, tertiary, pendingText, warningBase, warningText, dangerContainer, onDangerContainer, codeBackground, glassTint, glassTintCard, glassTintLarge, surfaceLarge, trackColor, inputBackground, rowPressed, pressedBackground, surfaceContainer, surfaceContainerHigh, scrim, bubble, onBubble, bubbleBorder, groupBackground, surfaceContainerHighest, outlineVariant) {
    // These initializers run after the PairingNavigator constructor has stored its arguments, so
    // every read below sees the values just passed in. dark and bordered both copy isDark, so a
    // dark palette is also the bordered one.
    @JvmField val dark: Boolean = (this as ThemeColors).isDark
    // onBackground, text, onSurface and primaryText are four names for textPrimary, so the text
    // colour changes only through that one constructor argument.
    @JvmField val onBackground: Long = (this as ThemeColors).textPrimary
    @JvmField val primaryContainer: Long = (this as ThemeColors).accentContainer
    @JvmField val onPrimaryContainer: Long = (this as ThemeColors).onAccentContainer
    @JvmField val text: Long = (this as ThemeColors).textPrimary
    @JvmField val secondaryText: Long = (this as ThemeColors).textSecondary
    @JvmField val successText: Long = (this as ThemeColors).success
    @JvmField val onPrimary: Long = (this as ThemeColors).onAccent
    // The warning pair: tertiaryContainer is warningBase and onTertiaryContainer is warningText,
    // the fill and tint SelectorChip draws a warning chip in.
    @JvmField val tertiaryContainer: Long = (this as ThemeColors).warningBase
    @JvmField val onTertiaryContainer: Long = (this as ThemeColors).warningText
    @JvmField val hint: Long = (this as ThemeColors).textSecondary
    @JvmField val bordered: Boolean = (this as ThemeColors).isDark
    @JvmField val errorText: Long = (this as ThemeColors).onDangerContainer
    // selectedColor, primaryColor, cursor, accentPrimary and actionText all resolve to accent.
    @JvmField val selectedColor: Long = (this as ThemeColors).accent
    @JvmField val primaryColor: Long = (this as ThemeColors).accent
    // successBase comes from surfaceMuted, not from success; successText, successAccent and
    // diffAdded are the ones tied to success.
    @JvmField val successBase: Long = (this as ThemeColors).surfaceMuted
    @JvmField val errorContainer: Long = (this as ThemeColors).dangerContainer
    @JvmField val onSurface: Long = (this as ThemeColors).textPrimary
    @JvmField val accentTrack: Long = (this as ThemeColors).trackColor
    @JvmField val cursor: Long = (this as ThemeColors).accent
    @JvmField val primaryText: Long = (this as ThemeColors).textPrimary
    @JvmField val labelColor: Long = (this as ThemeColors).textSecondary
    @JvmField val accentPrimary: Long = (this as ThemeColors).accent
    @JvmField val successAccent: Long = (this as ThemeColors).success
    @JvmField val neutralBase: Long = (this as ThemeColors).codeBackground
    @JvmField val neutralAccent: Long = (this as ThemeColors).textSecondary
    @JvmField val diffRemoved: Long = (this as ThemeColors).danger
    @JvmField val diffAdded: Long = (this as ThemeColors).success
    @JvmField val E: Long = (this as ThemeColors).pressedBackground
    @JvmField val errorBubble: Long = (this as ThemeColors).dangerContainer
    @JvmField val cardBackground: Long = (this as ThemeColors).surface
    @JvmField val actionText: Long = (this as ThemeColors).accent

    // Compose views for the Kotlin screens (primary and secondary are the text colours there).
    val accent: Color get() = Color((this as ThemeColors).accent.toULong())
    // The cast to ThemeColors picks the inherited Long member of the same name rather than this
    // class's Color property, so accent, border, surface and codeBackground read the stored value.
    val border: Color get() = Color((this as ThemeColors).border.toULong())
    val primary: Color get() = Color((this as ThemeColors).textPrimary.toULong())
    val secondary: Color get() = Color((this as ThemeColors).textSecondary.toULong())
    val surface: Color get() = Color((this as ThemeColors).surface.toULong())
    val codeBackground: Color get() = Color((this as ThemeColors).codeBackground.toULong())
    val muted: Color get() = Color((this as ThemeColors).textSecondary.toULong())
    val divider: Color get() = Color((this as ThemeColors).border.toULong())
    // For example, a palette whose surfaceMuted holds packed value p gives surfaceVariant equal to
    // Color(p.toULong()), the same bits, so it matches successBase exactly.
    val surfaceVariant: Color get() = Color((this as ThemeColors).surfaceMuted.toULong())
}

