/*
 * Replays one of the menu text rows of UiComponentsKt (on the menu's ConfigHolder) with the
 * captured holder and tag, taking a composer and an int. Kinds 0 and 1 both call
 * ReceiverLabeledRow, kind 2 calls ReceiverSubtitle, and kind 3 and every other value call
 * ReceiverTitle (each pair is two call sites in one function). The caller's int is unboxed and
 * then ignored. The value passed on is always the captured flags with bit 0 set, run through
 * t0.b_2.E.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {
    /**
     * Carried into every call after bit 0 is forced on; for example, flags 6 is passed to t0.b_2.E
     * as 7.
     */
    public final int flags;
    public final ConfigHolder holder;
    public final String tag;
    public final int kind;

    public ComposableLambda(ConfigHolder displayItem, String tag, int flags, int kind) {
        this.kind = kind;
        this.holder = displayItem;
        this.tag = tag;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int kind = this.kind;
        t0.r_2 composer = (t0.r_2) o1;
        ((Integer) o2).intValue();
        switch (kind) {
            case 0:
                {
                    int changed = t0.b_2.E(this.flags | 1);
                    UiComponentsKt.ReceiverLabeledRow(this.holder, this.tag, composer, changed);
                    break;
                }
            case 1:
                {
                    int changed = t0.b_2.E(this.flags | 1);
                    UiComponentsKt.ReceiverLabeledRow(this.holder, this.tag, composer, changed);
                    break;
                }
            case 2:
                {
                    int changed = t0.b_2.E(this.flags | 1);
                    UiComponentsKt.ReceiverSubtitle(this.holder, this.tag, composer, changed);
                    break;
                }
            case 3:
                {
                    int changed = t0.b_2.E(this.flags | 1);
                    UiComponentsKt.ReceiverTitle(this.holder, this.tag, composer, changed);
                    break;
                }
            default:
                {
                    int changed = t0.b_2.E(this.flags | 1);
                    UiComponentsKt.ReceiverTitle(this.holder, this.tag, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
