/*
 * Captures every argument of ApprovalContent.renderMessage (the message, expansion flag, view
 * model, actions, callbacks and width) and forwards them when invoked with a composer. The Integer
 * argument is only null-checked through getClass. The flags come from the captured changed value
 * with its lowest bit set, passed through t0.b_2.E.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamsContent implements Function2 {
    public final Message info;
    public final boolean expanded;
    public final ChatViewModel viewModel;
    public final ChatActions actions;
    public final ApprovalCallbacks callbacks;
    public final float width;
    public final int changed;

    public ParamsContent(Message info, boolean expanded, ChatViewModel viewModel, ChatActions actions, ApprovalCallbacks callbacks, float width, int changed) {
        this.info = info;
        this.expanded = expanded;
        this.viewModel = viewModel;
        this.actions = actions;
        this.callbacks = callbacks;
        this.width = width;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).getClass();
        int updatedChangedFlags = t0.b_2.E(this.changed | 1);
        ApprovalContent.renderMessage(this.info, this.expanded, this.viewModel, this.actions, this.callbacks, this.width, composer, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}
