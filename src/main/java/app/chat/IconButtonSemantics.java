/*
 * The semantics of the UI kit's icon button (UiComponentsKt.IconActionButton): the button is
 * described by its description, and an optional label is read out as its state. enabled is kept
 * so that the block is rebuilt when the button is switched on or off (the clickable below marks a
 * disabled button). kind is the block's number (0).
 */
package app.chat;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IconButtonSemantics implements Function1 {
    public final String description;
    public final boolean enabled;
    public final String label;
    public final int kind;

    public IconButtonSemantics(String description, boolean enabled, String label, int kind) {
        this.description = description;
        this.enabled = enabled;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
        SemanticsPropertiesKt.setContentDescription(semantics, this.description);
        if (this.label != null) {
            SemanticsPropertiesKt.setStateDescription(semantics, this.label);
        }
        return Unit.INSTANCE;
    }
}
