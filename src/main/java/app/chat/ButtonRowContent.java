/*
 * Packs the arguments of one of two composable calls so the call can be replayed later as a
 * two-argument lambda taking a Composer and an int. The constructor used fixes variant, and invoke
 * switches on it: variant 0 forwards its fields to ChatUi.sessionRow, variant 1 forwards them to
 * a_2.b. Both variants share the same generic fields, so what each field holds depends on which
 * constructor filled it.
 */
package app.chat;

import core.Unit;
import functions.Function0;
import functions.Function2;
import graphics.Holder;
import interaction.ButtonElevation;
import material.ButtonStyle;
import runtime.ChangedFlags;
import runtime.Composer;
import ui.Modifier;

public final class ButtonRowContent implements Function2 {
    public final int variant;
    /**
     * Holds a Chat in variant 0 and a ButtonStyle in variant 1; $option and $extra change type the
     * same way, and invoke casts them to match the constructor that set them.
     */
    public final Object $subject;
    public final boolean $enabled;
    public final boolean $active;
    public final Object $option;
    public final Modifier $modifier;
    public final Object $extra;
    public final int $flags;

    public ButtonRowContent(Chat chat, boolean enabled, boolean showClose, Boolean showAttach, Modifier modifier, Function0 onManageMcpTool, int changed, int flags) {
        this.variant = 0;
        this.$subject = chat;
        this.$enabled = enabled;
        this.$active = showClose;
        this.$option = showAttach;
        this.$modifier = modifier;
        this.$extra = onManageMcpTool;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Chat chat = (Chat) this.$subject;
                Boolean showAttach = (Boolean) this.$option;
                Function0 onManageMcpTool = (Function0) this.$extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = ChangedFlags.changedFlags(9);
                ChatUi.sessionRow(chat, this.$enabled, this.$active, showAttach, this.$modifier, onManageMcpTool, composer, changed, this.$flags);
                break;
            }
            default: {
                ButtonStyle buttonStyle = (ButtonStyle) this.$subject;
                ButtonElevation buttonElevation = (ButtonElevation) this.$option;
                Holder holder = (Holder) this.$extra;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Variant 1 forwards its stored flags with bit 0 forced on.
                int changed = ChangedFlags.changedFlags(this.$flags | 1);
                androidx.compose.material3.a_2.b(this.$modifier, this.$enabled, this.$active, buttonStyle, buttonElevation, holder, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ButtonRowContent(Modifier modifier, boolean enabled, boolean visible, ButtonStyle style, ButtonElevation elevation, Holder holder, int changed) {
        this.variant = 1;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$active = visible;
        this.$subject = style;
        this.$option = elevation;
        this.$extra = holder;
        this.$flags = changed;
    }
}
