/*
 * One reader row's body (ItemRenderer wraps it for ApprovalContent.ItemFrame): the message with
 * its timeline row, the reader's busy flag, the answer label, the approval and action flags, the
 * pending choice and the entry's responses, handed on to ApprovalContent.renderItem.
 */
package app.chat;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class MessageItemContent implements q5.e_2 {
    public final Message message;
    public final TimelineRow row;
    public final boolean busy;
    public final String responseText;
    public final boolean showActionButton;
    public final boolean actionsVisible;
    public final boolean containsIntent;
    public final JSONObject choice;
    public final List responses;
    public final ChatViewModel viewModel;
    public final d1.w_2 lookup;
    public final ViewModelState callbacks;
    public final ThreeStateHolder shapes;

    public MessageItemContent(Message message, TimelineRow row, boolean busy, String responseText, boolean showActionButton, boolean actionsVisible, boolean containsIntent, JSONObject choice, List responses, ChatViewModel viewModel, d1.w_2 lookup, ViewModelState callbacks, ThreeStateHolder shapes) {
        this.message = message;
        this.row = row;
        this.busy = busy;
        this.responseText = responseText;
        this.showActionButton = showActionButton;
        this.actionsVisible = actionsVisible;
        this.containsIntent = containsIntent;
        this.choice = choice;
        this.responses = responses;
        this.viewModel = viewModel;
        this.lookup = lookup;
        this.callbacks = callbacks;
        this.shapes = shapes;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        int changed = ((Number) obj2).intValue();
        if (composer.R(changed & 1, (changed & 3) != 2)) {
            ApprovalContent.renderItem(this.message, this.row, this.busy, this.responseText, this.showActionButton, this.actionsVisible, this.containsIntent, this.choice, this.responses, this.viewModel, (Map) this.lookup, this.callbacks, this.shapes, composer, 8);
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }
}
