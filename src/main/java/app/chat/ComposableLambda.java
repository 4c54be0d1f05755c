/*
 * Replays one of the ChatComposables info composables with the captured DisplayItem and tag,
 * taking a composer and an int. Kinds 0 and 1 both call InfoSection, kind 2 calls InfoCard, and
 * kind 3 and every other value call InfoBanner. The caller's int is unboxed and then ignored. The
 * value passed on is always the captured flags with bit 0 set, run through t0.b_2.E.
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
    public final DisplayItem holder;
    public final String tag;
    public final int kind;

    public ComposableLambda(DisplayItem displayItem, String tag, int flags, int kind) {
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
                    ChatComposables.InfoSection(this.holder, this.tag, composer, changed);
                    break;
                }
            case 1:
                {
                    int changed = t0.b_2.E(this.flags | 1);
                    ChatComposables.InfoSection(this.holder, this.tag, composer, changed);
                    break;
                }
            case 2:
                {
                    int changed = t0.b_2.E(this.flags | 1);
                    ChatComposables.InfoCard(this.holder, this.tag, composer, changed);
                    break;
                }
            case 3:
                {
                    int changed = t0.b_2.E(this.flags | 1);
                    ChatComposables.InfoBanner(this.holder, this.tag, composer, changed);
                    break;
                }
            default:
                {
                    int changed = t0.b_2.E(this.flags | 1);
                    ChatComposables.InfoBanner(this.holder, this.tag, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
