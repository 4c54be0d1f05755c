/*
 * The theme's values as the chat package's dialogs read them: the palette local
 * (AppThemeKt.localSpacing) and the body text style derived from a Typography.
 */
package chat;

import app.chat.AppThemeKt;

public abstract class ChatTheme {
    public static final t0.m2_2 LocalColors = AppThemeKt.localSpacing;

    public static final q2.n0_2 bodyStyle(q0.o3_2 typography) {
        return AppThemeKt.bodyStyle(typography);
    }
}
