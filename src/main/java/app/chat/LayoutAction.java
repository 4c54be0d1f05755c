/*
 * Adapts ControlParser.messageItem to a two-argument callback. The first argument is cast to the
 * composer, the second is only cast to Integer, and every call reuses the captured message,
 * modifier, flags and index.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutAction implements Function2 {
    public final int slot;
    public final ChatMessage viewModel;
    public final f1.r_2 modifier;
    public final int flags;
    public final int index;

    public LayoutAction(ChatMessage viewModel, f1.r_2 modifier, int flags, int index, int slot) {
        this.slot = slot;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both slot values lead to the same call. flags is passed with bit 1 set, whatever Integer
        // arrives in p2.
        switch (this.slot) {
            case 0:
                t0.r_2 composer = (t0.r_2) p1;
                ((Integer) p2).getClass();
                ControlParser.messageItem(this.viewModel, this.modifier, composer, t0.b_2.E(this.flags | 1), this.index);
                break;
            default:
                t0.r_2 composer2 = (t0.r_2) p1;
                ((Integer) p2).getClass();
                ControlParser.messageItem(this.viewModel, this.modifier, composer2, t0.b_2.E(this.flags | 1), this.index);
                break;
        }
        return Unit.INSTANCE;
    }
}
