/*
 * Renders HeaderViews.Header with the captured subtitle and title when given a composer. Both
 * switch branches are identical, so kind never changes the output, and the mask constructor
 * argument is not stored.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledLambda implements Function2 {
    public final String subtitle;
    public final String title;
    public final int kind;

    public TitledLambda(int mask, int kind, String subtitle, String title) {
        this.kind = kind;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        int kind = this.kind;
        t0.r_2 composer = (t0.r_2) o1;
        ((Integer) o2).getClass();
        switch (kind) {
            case 0:
                {
                    // The changed value always comes from the constant 55 through t0.b_2.E,
                    // whatever int the caller passed.
                    int changed = t0.b_2.E(55);
                    HeaderViews.Header(this.subtitle, this.title, composer, changed);
                    break;
                }
            default:
                {
                    int changed = t0.b_2.E(55);
                    HeaderViews.Header(this.subtitle, this.title, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
