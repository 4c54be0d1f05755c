/*
 * The default of AppThemeKt.localSpacing, the composition local that holds the palette: read where
 * no AppTheme provides one, it gives the light palette. kind is the lambda number the theme file
 * creates it with (29), kept as the other supplier lambdas keep theirs.
 */
package app.chat;

import kotlin.jvm.functions.Function0;

public final class SpacingConfig implements Function0 {
    public final int kind;

    public SpacingConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return AppThemeKt.lightPalette;
    }
}
