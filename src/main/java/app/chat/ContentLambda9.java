/*
 * Forwards a reader scope and a ChatViewModel to AppUtils.readerContent. f casts its first
 * argument to t0.r_2, unboxes the second only to force the Integer cast, and passes flags with bit
 * 0 set through t0.b_2.E.
 */
package app.chat;

public final class ContentLambda9 implements q5.e_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ ReaderState scope;
    public final /* synthetic */ ChatViewModel store;
    public final /* synthetic */ int flags;

    public /* synthetic */ ContentLambda9(ReaderState readerState, ChatViewModel chatViewModel, int flags, int kind) {
        this.kind = kind;
        this.scope = readerState;
        this.store = chatViewModel;
        this.flags = flags;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        int kind = this.kind;
        t0.r_2 composer = (t0.r_2) composerArg;
        ((Integer) changedArg).intValue();
        // All three branches make the same call, so kind never changes the result; for example
        // flags 6 becomes 7 in every branch.
        switch (kind) {
            case 0:
                AppUtils.readerContent(t0.b_2.E(this.flags | 1), this.scope, this.store, composer);
                break;
            case 1:
                AppUtils.readerContent(t0.b_2.E(this.flags | 1), this.scope, this.store, composer);
                break;
            default:
                AppUtils.readerContent(t0.b_2.E(this.flags | 1), this.scope, this.store, composer);
                break;
        }
        return c5.o_2.a;
    }
}
