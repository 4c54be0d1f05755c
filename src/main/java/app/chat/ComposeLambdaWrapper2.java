/*
 * Compose restart lambda that draws MessageSenderContent again with the stored sender, action and
 * change flags; the composer arrives as the first argument and the second argument is not read.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper2 implements Function2 {
    public final int variant;
    public final ChatSendController state;
    public final Function1 action;
    public final int changed;

    public ComposeLambdaWrapper2(ChatSendController messageSender, Function1 action, int changed, int variant) {
        this.variant = variant;
        this.state = messageSender;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        t0.r_2 composer = (t0.r_2) obj;
        // both variants recompose the same content with updated change flags
        switch (i) {
            case 0:
                // The lowest bit is forced on before the flags are passed through t0.b_2.E; a
                // stored value of 4 becomes 5 and one of 5 stays 5.
                int r = t0.b_2.E(this.changed | 1);
                AppUtils.MessageSenderContent(this.state, this.action, composer, r);
                break;
            default:
                int r2 = t0.b_2.E(this.changed | 1);
                AppUtils.MessageSenderContent(this.state, this.action, composer, r2);
                break;
        }
        return Unit.INSTANCE;
    }
}
