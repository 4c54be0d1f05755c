/*
 * The app's colour palette as the compiled screens read it: whether it is the dark one, and
 * thirty-nine ARGB colours (packed Compose Color values) in the order AppThemeKt's light and dark
 * palettes pass them. Fields of one slot under a second name are the names some callers read it by.
 * PairingNavigator and AppColors extend it; AppThemeKt.localSpacing provides the palette in use.
 * BLACK is the standard easing curve the animated screens read beside the palette.
 */
package app.chat;

/**
 * Holds one palette as values fixed at construction: a dark flag, thirty-nine packed colours in
 * positional slots, and seven alias fields copied from those slots, so a caller can read one
 * colour under either name. Since every field is final and public, screens read the palette
 * directly, with no accessors and no way to change it after the constructor runs; a different
 * palette needs a new object.
 */
public class ThemeColors {
    /** The standard (fast-out, slow-in) easing curve of the app's tweens. */
    public static final n.r_2 BLACK = new n.r_2(0.4f, 0.0f, 0.2f, 1.0f);

    /**
     * isDark tells which of the two palettes built this object; the darkTheme field below carries
     * the same flag.
     */
    public final boolean isDark;
    /**
     * Each colour field holds a Compose Color in its packed long form; a reader turns it back with
     * Color(value.toULong()), as TintDrawer does with its tint.
     */
    public final long background;
    public final long secondarySurface;
    public final long surfaceMuted;
    public final long surface;
    public final long border;
    public final long outlineLarge;
    public final long textPrimary;
    public final long textSecondary;
    public final long accent;
    public final long onAccent;
    public final long accentContainer;
    public final long onAccentContainer;
    public final long success;
    public final long warning;
    public final long danger;
    public final long tertiary;
    public final long pendingText;
    public final long warningBase;
    public final long warningText;
    public final long dangerContainer;
    public final long onDangerContainer;
    public final long codeBackground;
    public final long glassTint;
    public final long glassTintCard;
    public final long glassTintLarge;
    public final long surfaceLarge;
    public final long trackColor;
    public final long inputBackground;
    public final long rowPressed;
    public final long pressedBackground;
    public final long surfaceContainer;
    public final long surfaceContainerHigh;
    public final long scrim;
    public final long bubble;
    public final long onBubble;
    public final long bubbleBorder;
    public final long groupBackground;
    public final long surfaceContainerHighest;
    public final long outlineVariant;
    // Second names of slots above.
    public final long positive;
    public final long selectedBackground;
    public final long selectedText;
    public final boolean darkTheme;
    public final long removeColor;
    public final long primary;
    public final long secondary;

    /**
     * Every colour parameter is a plain long, so the compiler cannot catch two arguments passed in
     * swapped positions; callers must follow this exact order, one value per slot. The alias
     * assignments at the end read the parameters themselves, so they hold whatever was passed for
     * their slot regardless of assignment order.
     */
    public ThemeColors(boolean isDark, long background, long secondarySurface, long surfaceMuted, long surface, long border, long outlineLarge, long textPrimary, long textSecondary, long accent, long onAccent, long accentContainer, long onAccentContainer, long success, long warning, long danger, long tertiary, long pendingText, long warningBase, long warningText, long dangerContainer, long onDangerContainer, long codeBackground, long glassTint, long glassTintCard, long glassTintLarge, long surfaceLarge, long trackColor, long inputBackground, long rowPressed, long pressedBackground, long surfaceContainer, long surfaceContainerHigh, long scrim, long bubble, long onBubble, long bubbleBorder, long groupBackground, long surfaceContainerHighest, long outlineVariant) {
        this.isDark = isDark;
        this.background = background;
        this.secondarySurface = secondarySurface;
        this.surfaceMuted = surfaceMuted;
        this.surface = surface;
        this.border = border;
        this.outlineLarge = outlineLarge;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.accent = accent;
        this.onAccent = onAccent;
        this.accentContainer = accentContainer;
        this.onAccentContainer = onAccentContainer;
        this.success = success;
        this.warning = warning;
        this.danger = danger;
        this.tertiary = tertiary;
        this.pendingText = pendingText;
        this.warningBase = warningBase;
        this.warningText = warningText;
        this.dangerContainer = dangerContainer;
        this.onDangerContainer = onDangerContainer;
        this.codeBackground = codeBackground;
        this.glassTint = glassTint;
        this.glassTintCard = glassTintCard;
        this.glassTintLarge = glassTintLarge;
        this.surfaceLarge = surfaceLarge;
        this.trackColor = trackColor;
        this.inputBackground = inputBackground;
        this.rowPressed = rowPressed;
        this.pressedBackground = pressedBackground;
        this.surfaceContainer = surfaceContainer;
        this.surfaceContainerHigh = surfaceContainerHigh;
        this.scrim = scrim;
        this.bubble = bubble;
        this.onBubble = onBubble;
        this.bubbleBorder = bubbleBorder;
        this.groupBackground = groupBackground;
        this.surfaceContainerHighest = surfaceContainerHighest;
        this.outlineVariant = outlineVariant;
        // Each alias copies its slot's value once, here; since all fields are final, positive
        // equals success, selectedBackground equals accentContainer and selectedText equals
        // onAccentContainer for the object's whole life.
        this.positive = success;
        this.selectedBackground = accentContainer;
        this.selectedText = onAccentContainer;
        // darkTheme is the only boolean alias; it copies isDark, not any colour slot.
        this.darkTheme = isDark;
        this.removeColor = danger;
        this.primary = accent;
        // secondary copies textSecondary, not accent or tertiary, so reading secondary gives the
        // same value as textSecondary; primary likewise equals accent.
        this.secondary = textSecondary;
    }
}
