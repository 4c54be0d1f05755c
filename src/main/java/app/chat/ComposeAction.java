/*
 * Composable lambda that holds a message, its timeline row, flags, a payload and view-model
 * references, and forwards them all unchanged to ApprovalContent.renderItem whenever it is invoked
 * with a composer.
 */
package app.chat;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ComposeAction implements q5.e_2 {
    public final Message message;
    public final TimelineRow row;
    public final boolean firstFlag;
    public final String text;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final JSONObject payload;
    public final List items;
    public final ChatViewModel viewModel;
    public final Map lookup;
    public final ViewModelState viewModelState;
    public final ThreeStateHolder holder;

    public ComposeAction(Message message, TimelineRow row, boolean firstFlag, String text, boolean secondFlag,
            boolean thirdFlag, boolean fourthFlag, JSONObject payload, List items, ChatViewModel viewModel, Map lookup,
            ViewModelState viewModelState, ThreeStateHolder holder, int changed) {
        this.message = message;
        this.row = row;
        this.firstFlag = firstFlag;
        this.text = text;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.payload = payload;
        this.items = items;
        this.viewModel = viewModel;
        this.lookup = lookup;
        this.viewModelState = viewModelState;
        this.holder = holder;
    }

    @Override
    public final Object f(final Object o, final Object o2) {
        final t0.r_2 composer = (t0.r_2)o;
        ((Integer)o2).intValue();
        // The composer goes in next to last, and the final argument is always t0.b_2.E(9),
        // whatever the constructor received.
        ApprovalContent.renderItem(this.message, this.row, this.firstFlag, this.text, this.secondFlag, this.thirdFlag, this.fourthFlag, this.payload, this.items, this.viewModel, this.lookup, this.viewModelState, this.holder, composer, t0.b_2.E(9));
        // Returns c5.o_2.a on every call.
        return c5.o_2.a;
    }
}
