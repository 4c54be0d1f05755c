/*
 * Adapts thirteen stored values into a two-argument composable call: f unpacks the composer and
 * the changed bits and, when the check passes, renders ApprovalContent.tool_group_card with every
 * captured value in declaration order.
 */
package app.chat;

import java.util.List;

import org.json.JSONObject;

public final class ChatInputInvoker implements q5.e_2 {

    public final ThreeStateHolder callback;
    public final ChatMessage card;
    public final String label;
    public final ChatViewModel status;
    public final List items;
    public final boolean enabled;
    public final boolean compact;
    public final boolean expanded;
    public final JSONObject payload;
    public final TimelineRow session;
    public final d1.w_2 listener;
    public final ViewModelState lifecycle;
    public final boolean visible;

    /**
     * All values are captured once and never reassigned; the invoker keeps no other state.
     */
    public ChatInputInvoker(ChatMessage card, TimelineRow session, boolean enabled, String label, boolean compact, boolean expanded, boolean visible, JSONObject payload, List items, ChatViewModel status, d1.w_2 listener, ViewModelState lifecycle, ThreeStateHolder callback) {
        this.card = card;
        this.session = session;
        this.enabled = enabled;
        this.label = label;
        this.compact = compact;
        this.expanded = expanded;
        this.visible = visible;
        this.payload = payload;
        this.items = items;
        this.status = status;
        this.listener = listener;
        this.lifecycle = lifecycle;
        this.callback = callback;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        int changed = ((Number) obj2).intValue();
        // The check receives changed & 1 and whether the two low bits differ from 2. For changed =
        // 2 the second argument is false, and the else branch calls composer.U instead of
        // rendering.
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            ThreeStateHolder callback = this.callback;
            // The trailing 8 is a fixed value, passed whatever changed holds.
            ApprovalContent.tool_group_card(this.card, this.session, this.enabled, this.label, this.compact, this.expanded, this.visible, this.payload, this.items, this.status, this.listener, this.lifecycle, callback, composer, 8);
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }
}
