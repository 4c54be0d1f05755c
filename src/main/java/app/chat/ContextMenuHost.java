/*
 * The tap callback of a floating menu's dismiss layer, picked by kind: kind 5 is the onTap that the
 * full-screen layer under the menu hands to detectTapGestures (PointerInputHandler kind 0), which
 * closes the menu by clearing the RequestController's current panel.
 */
package app.chat;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContextMenuHost implements Function1<Offset, Unit> {
    public final int kind;
    public final RequestController controller;

    public ContextMenuHost(int kind, RequestController controller) {
        if (kind != 5) {
            throw new IllegalArgumentException("ContextMenuHost kind " + kind + " is not one the app creates");
        }
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public Unit invoke(Offset tapPosition) {
        // A tap anywhere outside the menu closes it.
        controller.setCurrent(null);
        return Unit.INSTANCE;
    }
}
