/*
 * An anchor on the screen that a popup panel opens from: the bounds of the row (or field) it is
 * attached to, as its holder last measured them. LocaleHolder is one.
 */
package app.chat;

import androidx.compose.ui.geometry.Rect;

public abstract class ChatRow {
    // The anchor's last measured bounds in the root.
    public abstract Rect getState();

    public final Rect bounds() {
        return getState();
    }
}
