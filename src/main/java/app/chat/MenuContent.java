/*
 * Supplies content for a receiver scope labeled "$this$MenuRequest": e takes a ConfigHolder, a
 * composer and change bits, and passes the holder with the captured ViewModelState and Message to
 * ApprovalContent.renderCopyActions. The composer call R decides whether anything is drawn.
 */
package app.chat;

public final class MenuContent implements q5.f_2 {
    public final int kind;
    public final ViewModelState viewModelState;
    public final Message message;

    public MenuContent(ViewModelState viewModelState, Message message, int i) {
        this.kind = i;
        this.viewModelState = viewModelState;
        this.message = message;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        // Both kinds run identical code, so kind does not change the result.
        switch (this.kind) {
            case 0: {
                ConfigHolder configHolder = (ConfigHolder) obj;
                t0.r_2 composer = (t0.r_2) obj2;
                int changed = (Integer) obj3;
                r5.k_2.f(configHolder, "$this$MenuRequest");
                // When bits 2 and 4 are both clear, one of them is added from f or h on the
                // holder, chosen by bit 8; e.g. changed 0 with f returning true becomes 4, with
                // false becomes 2.
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.f(configHolder) : composer.h(configHolder)) ? 4 : 2;
                }
                // (changed & 19) != 18 is false only when bits 2 and 16 are set and bit 1 is
                // clear, e.g. 18. The flags passed on keep bits 14 of changed and add 520.
                if (composer.R(changed & 1, (changed & 19) != 18)) {
                    ApprovalContent.renderCopyActions(configHolder, this.viewModelState, this.message, composer, (changed & 14) | 520);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            }
            default: {
                ConfigHolder configHolder = (ConfigHolder) obj;
                t0.r_2 composer = (t0.r_2) obj2;
                int changed = (Integer) obj3;
                r5.k_2.f(configHolder, "$this$MenuRequest");
                if ((changed & 6) == 0) {
                    changed |= ((changed & 8) == 0 ? composer.f(configHolder) : composer.h(configHolder)) ? 4 : 2;
                }
                if (composer.R(changed & 1, (changed & 19) != 18)) {
                    ApprovalContent.renderCopyActions(configHolder, this.viewModelState, this.message, composer, (changed & 14) | 520);
                } else {
                    composer.U();
                }
                return c5.o_2.a;
            }
        }
    }
}
