/*
 * The theme's composition locals and text styles under the names the sheet and list screens read
 * them by: the palette local (AppThemeKt.localSpacing) as LocalAppColors and LocalColors, the
 * Material shapes and typography AppThemeKt builds, the text styles derived from a Typography, and
 * h, which puts the theme's drop shadow on a modifier (none for the dark palette).
 */
package app.chat;

public abstract class ComposeLocals {
    public static final t0.m2_2 LocalAppColors = AppThemeKt.localSpacing;
    public static final t0.m2_2 LocalColors = AppThemeKt.localSpacing;
    public static final q0.f2_2 shapes = AppThemeKt.shapes;
    public static final q0.o3_2 typography = AppThemeKt.typography;

    /** Text of sheets and their rows: the label style (15/24). */
    public static final q2.n0_2 sheetTextStyle(q0.o3_2 typography) {
        return AppThemeKt.labelStyle(typography);
    }

    /** A row's main line: the display style (17/24). */
    public static final q2.n0_2 primaryTextStyle(q0.o3_2 typography) {
        return AppThemeKt.displayStyle(typography);
    }

    /** A row's second line: the caption style (13/19). */
    public static final q2.n0_2 secondaryTextStyle(q0.o3_2 typography) {
        return AppThemeKt.captionStyle(typography);
    }

    public static final q2.n0_2 captionStyle(q0.o3_2 typography) {
        return AppThemeKt.captionStyle(typography);
    }

    /** The modifier with the given drop shadow in the given shape, unless the palette is dark. */
    public static final f1.r_2 h(f1.r_2 modifier, m1.q0_2 shape, AppColors palette, s1.d_2 shadow) {
        return AppThemeKt.withDropShadow(modifier, shape, palette, shadow);
    }
}
