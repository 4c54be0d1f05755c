/*
 * Records where the user is in a chat list when its guard holds, by storing a SavedScroll on the
 * ChatViewModel's savedScroll field. The constructor keeps a session key, the list state and nine
 * mutable states. a() reads those states each time it runs. It looks up the message at the current
 * list position, decides a follow flag, and packages the key, limit, index, message id, count and
 * flag together.
 */
package app.chat;

import java.util.List;
import r5.k_2;
import t0.w0_2;
import x.s_2;

public final class ItemSelectionUpdater implements t0.f0_2 {
    public final SessionKey context;
    public final s_2 session;
    public final ChatViewModel holder;
    public final w0_2 items;
    public final w0_2 selection;
    public final w0_2 enabled;
    public final w0_2 offset;
    public final w0_2 limit;
    public final w0_2 options;
    public final w0_2 reverseOrder;

    public ItemSelectionUpdater(SessionKey sessionKey, s_2 chatListState, ChatViewModel chatViewModel, w0_2 mutableState, w0_2 mutableState2, w0_2 mutableState3,
                         w0_2 mutableState4, w0_2 mutableState5, w0_2 mutableState6, w0_2 mutableState7) {
        this.context = sessionKey;
        this.session = chatListState;
        this.holder = chatViewModel;
        this.items = mutableState;
        this.selection = mutableState2;
        this.enabled = mutableState3;
        this.offset = mutableState4;
        this.limit = mutableState5;
        this.options = mutableState6;
        this.reverseOrder = mutableState7;
    }

    @Override
    public final void a() {
        List value = (List) this.items.getValue();
        SessionKey sessionKey = this.context;
        // Only records a position while the selected key still matches and the list has entries
        if (sessionKey != null && k_2.b((SessionKey) this.selection.getValue(), sessionKey) && (Boolean) this.enabled.getValue() && !value.isEmpty()) {
            s_2 obj = this.session;
            // currentIndex and count below come from two different states held in session.e, and
            // both are read at the time of the call.
            int currentIndex = ((t0.b1_2) obj.e.b).g();
            // The list position is shifted by offset before the lookup, so currentIndex 7 with
            // offset 2 looks up entry 5; a null result leaves messageId null.
            Message message = (Message) d5.n_2.n0(currentIndex - ((Number) this.offset.getValue()).intValue(), value);
            String messageId;
            if (message != null) {
                messageId = message.id;
            } else {
                messageId = null;
            }
            int intValue = ((Number) this.limit.getValue()).intValue();
            int count = ((t0.b1_2) obj.e.c).g();
            boolean follow;
            // follow is false whenever following is off and always true when reverseOrder is set;
            // otherwise k_2.b decides it from messageId and the id of the entry d5.n_2.s0 yields.
            if (((ReadingFollowState) this.options.getValue()).following) {
                if (!(Boolean) this.reverseOrder.getValue()) {
                    Message lastMessage = (Message) d5.n_2.s0(value);
                    if (!k_2.b(messageId, lastMessage != null ? lastMessage.id : null)) {
                        follow = false;
                    } else {
                        follow = true;
                    }
                } else {
                    follow = true;
                }
            } else {
                follow = false;
            }
            SessionKey replyContext = this.context;
            SavedScroll target = new SavedScroll(replyContext, intValue, messageId, currentIndex, count, follow);
            this.holder.savedScroll = target;
        }
    }
}
