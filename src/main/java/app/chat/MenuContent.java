/*
 * Supplies content for a receiver scope labeled "$this$MenuRequest": e takes a ConfigHolder, a
 * composer and change bits, and passes the holder with the captured ViewModelState and Message to
 * ApprovalContent.renderCopyActions. The composer call R decides whether anything is drawn.
 * Built without a message (ActionRunner's menus) it draws the account menu (kind 0: reload the
 * computer list, sign out) or a computer's menu (kind 1: rename, remove) instead.
 */
package app.chat;

public final class MenuContent implements q5.f_2 {
    public final int kind;
    public final ViewModelState viewModelState;
    public final Message message;
    /** The account menu's view model (kind 0), whose computer list the first row reloads. */
    public final ChatViewModel controller;
    /** The menu rows' actions: sign out (kind 0); rename and remove (kind 1). */
    public final q5.a_2 firstAction;
    public final q5.a_2 secondAction;
    /** Kind 1: while true, the computer's rows are shown disabled. */
    public final boolean busy;

    public MenuContent(ViewModelState viewModelState, Message message, int i) {
        this(i, viewModelState, message, null, null, null, false);
    }

    /** The account menu (kind 0): reload the computer list through controller; onSignOut signs out. */
    public MenuContent(int kind, ChatViewModel controller, q5.a_2 onSignOut) {
        this(kind, null, null, controller, onSignOut, null, false);
    }

    /** A computer's menu (kind 1): onRename, then onRemove in the danger colour. */
    public MenuContent(int kind, q5.a_2 onRename, q5.a_2 onRemove, boolean busy) {
        this(kind, null, null, null, onRename, onRemove, busy);
    }

    private MenuContent(int kind, ViewModelState viewModelState, Message message, ChatViewModel controller, q5.a_2 firstAction,
            q5.a_2 secondAction, boolean busy) {
        this.kind = kind;
        this.viewModelState = viewModelState;
        this.message = message;
        this.controller = controller;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.busy = busy;
    }

    /** The account menu and a computer's menu: two rows, each closing the menu before it runs. */
    private Object menuRows(ConfigHolder holder, t0.r_2 composer, int changed) {
        r5.k_2.f(holder, "$this$MenuRequest");
        if ((changed & 6) == 0) {
            changed |= ((changed & 8) == 0 ? composer.f(holder) : composer.h(holder)) ? 4 : 2;
        }
        if (composer.R(changed & 1, (changed & 19) != 18)) {
            if (this.kind == 0) {
                // 0x1FC leaves every row option (icon to closeOnClick) at its default; 0x1BC
                // passes highlighted (the danger colour) for signing out.
                UiComponentsKt.MenuItem(holder, "刷新电脑列表", new ControllerRef(0, this.controller, ChatViewModel.class, "computers", "computers()V", 0, 0, 3),
                        null, null, null, 0, false, true, true, composer, changed & 14, 0x1FC);
                UiComponentsKt.MenuItem(holder, "退出登录", this.firstAction, null, null, null, 0, true, true, true, composer, changed & 14, 0x1BC);
            } else {
                // Both rows pass enabled (0x17C), the remove row highlighted too (0x13C), so busy
                // greys both rows out.
                UiComponentsKt.MenuItem(holder, "重命名", this.firstAction, null, null, null, 0, false, !this.busy, true, composer, changed & 14, 0x17C);
                UiComponentsKt.MenuItem(holder, "移除", this.secondAction, null, null, null, 0, true, !this.busy, true, composer, changed & 14, 0x13C);
            }
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        if (this.message == null) {
            return menuRows((ConfigHolder) obj, (t0.r_2) obj2, (Integer) obj3);
        }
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
