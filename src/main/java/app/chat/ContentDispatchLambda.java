/*
 * Holds a modifier and a content block and, when called with a composer, hands both to one
 * container composable chosen by variant.
 */
package app.chat;

public final class ContentDispatchLambda implements q5.e_2 {

    /**
     * 0 picks PaddedSlotBox, 1 and 2 both pick ConditionalLocalHost, 3 picks LeadingContentRow,
     * and every other value, negatives included, goes to o0.y0_2.f.
     */
    public final int variant;
    public final f1.r_2 modifier;
    public final b1.d_2 content;

    public ContentDispatchLambda(f1.r_2 modifier, b1.d_2 content, int unused, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.content = content;
    }

    /**
     * obj must be the t0.r_2 composer and obj2 an Integer, or the casts throw ClassCastException;
     * each branch passes a value from t0.b_2.E, and the result is always c5.o_2.a.
     */
    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0: {
                UiComponentsKt.PaddedSlotBox(
                        modifier,
                        content,
                        composer,
                        t0.b_2.E(49));
                break;
            }
            case 1: {
                UiComponentsKt.ConditionalLocalHost(
                        modifier,
                        content,
                        composer,
                        t0.b_2.E(55));
                break;
            }
            case 2: {
                UiComponentsKt.ConditionalLocalHost(
                        modifier,
                        content,
                        composer,
                        t0.b_2.E(55));
                break;
            }
            case 3: {
                UiComponentsKt.LeadingContentRow(
                        modifier,
                        content,
                        composer,
                        t0.b_2.E(49));
                break;
            }
            default: {
                o0.y0_2.f(
                        modifier,
                        content,
                        composer,
                        t0.b_2.E(49));
                break;
            }
        }
        return c5.o_2.a;
    }
}
