/*
 * Draw callback that redraws one message bubble with the arguments it captured. Each invoke calls
 * ApprovalContent.MessageBubble with the thirteen stored values in constructor order.
 */
package app.chat;

import c5.Unit;
import q5.Function0;
import q5.Function2;
import q5.Function3;

import java.util.List;

public final class MessageBubbleRenderer implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final RequestController style;
    public final ViewModelState palette;
    public final List items;
    public final Message options;
    public final Function0 onClick;
    public final boolean dismissible;
    public final Long duration;
    public final String tag;
    public final Function3 content;
    public final int mask;
    public final int flagsBits;

    public MessageBubbleRenderer(String str, String str2, boolean z, RequestController requestController, ViewModelState viewModelState, List list, Message message, Function0 function0, boolean z2, Long l, String str3, Function3 callback, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.enabled = z;
        this.style = requestController;
        this.palette = viewModelState;
        this.items = list;
        this.options = message;
        this.onClick = function0;
        this.dismissible = z2;
        this.duration = l;
        this.tag = str3;
        this.content = callback;
        this.mask = i;
        this.flagsBits = i2;
    }

    @Override // q5.Function2
    public final Object invoke(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).getClass();
        // Only mask is adjusted: bit 0 is forced on before t0.b_2.E, so a mask of 6 is passed as
        // 7. flagsBits is passed unchanged. The Integer argument's value is ignored.
        ApprovalContent.MessageBubble(this.title, this.subtitle, this.enabled, this.style, this.palette, this.items, this.options, this.onClick, this.dismissible, this.duration, this.tag, this.content, composer, t0.b_2.E(this.mask | 1), this.flagsBits);
        return Unit.a;
    }
}
