/*
 * The theme's values under the names the dialogs and the sidebar read them by: the palette local
 * (AppThemeKt.localSpacing), the title and caption text styles derived from a Typography, and the
 * shape of cards (the medium corner of AppThemeKt.shapes, 16dp).
 */
package app.chat;

public abstract class AppTheme {
    public static final t0.m2_2 LocalColors = AppThemeKt.localSpacing;
    public static final c0.d_2 cardShape = c0.e_2.a(16);

    public static final q2.n0_2 titleStyle(q0.o3_2 typography) {
        return AppThemeKt.displayStyle(typography);
    }

    public static final q2.n0_2 captionStyle(q0.o3_2 typography) {
        return AppThemeKt.captionStyle(typography);
    }
}
