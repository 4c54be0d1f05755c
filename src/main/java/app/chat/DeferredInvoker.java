/*
 * Adapts UiComponentsKt.OptionList to the two-argument f of e_2, using a card, entries, label,
 * flag, callback and bit flags captured at construction. f casts its first argument to r_2 and
 * passes b_2.E of flags with bit 0 set as the last argument. It always returns o_2.a, and both
 * switch branches do the same thing, so mode never changes the outcome.
 */
package app.chat;

import java.util.List;
import c5.o_2;
import q5.c_2;
import q5.e_2;
import t0.b_2;
import t0.r_2;

public final class DeferredInvoker implements e_2 {
    public final int mode;
    public final ConfigHolder source;
    public final Object entries;
    public final String label;
    public final boolean retainState;
    public final c_2 callback;
    public final int flags;

    public DeferredInvoker(ConfigHolder source, List entries, String label, boolean retainState, c_2 callback, int flags, int mode) {
        this.mode = mode;
        this.source = source;
        this.entries = entries;
        this.label = label;
        this.retainState = retainState;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object f(Object first, Object second) {
        switch (mode) {
            case 0:
                r_2 composer = (r_2) first;
                ((Integer) second).getClass();
                int changed = b_2.E(flags | 1);
                UiComponentsKt.OptionList(source, (List) entries, label, retainState, this.callback, composer, changed);
                return o_2.a;
            default:
                r_2 composer1 = (r_2) first;
                ((Integer) second).getClass();
                int changed1 = b_2.E(flags | 1);
                UiComponentsKt.OptionList(source, (List) entries, label, retainState, this.callback, composer1, changed1);
                return o_2.a;
        }
    }
}
