/*
 * The message menu (MessageMenuHandler's floating panel, "$this$MenuRequest"): 复制 puts the
 * message's text on the clipboard through the screen's content renderer (ActionTask 4), 分享 hands
 * it to the system's share sheet (ActionTask 5, UiActionHandler 0). Kind 0 is the long press on a
 * message, kind 1 the menu opened without a touch point; both show the same rows.
 */
package app.chat;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.actions.ActionTask;

public final class MessageMenuContent implements q5.f_2 {
    public final ViewModelState callbacks;
    public final Message message;
    public final int kind;

    public MessageMenuContent(ViewModelState callbacks, Message message, int kind) {
        this.callbacks = callbacks;
        this.message = message;
        this.kind = kind;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        ConfigHolder holder = (ConfigHolder) obj;
        t0.r_2 composer = (t0.r_2) obj2;
        int changed = (Integer) obj3;
        r5.k_2.f(holder, "$this$MenuRequest");
        if ((changed & 6) == 0) {
            changed |= ((changed & 8) == 0 ? composer.f(holder) : composer.h(holder)) ? 4 : 2;
        }
        if (composer.R(changed & 1, (changed & 19) != 18)) {
            // A menu opened without the screen's callbacks (kind 1) copies and shares through fresh ones.
            ViewModelState callbacks = this.callbacks != null ? this.callbacks : new ViewModelState();
            g2.m1_2 clipboard = (g2.m1_2) composer.j(g2.q1_2.e);
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            UiComponentsKt.MenuItem(holder, "复制", new ActionTask(callbacks, this.message, clipboard, 4), null, null, null, 0, false, true, true, composer, changed & 14, 0x1FC);
            UiComponentsKt.MenuItem(holder, "分享", new ActionTask(callbacks, this.message, context, 5), null, null, null, 0, false, true, true, composer, changed & 14, 0x1FC);
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }
}
