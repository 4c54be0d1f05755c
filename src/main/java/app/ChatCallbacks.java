/*
 * Holds two callbacks, selected by mode, that act for a MenuEntry and a SessionKey. Mode 0 takes a
 * Frame and merges its messages into owner.state, but only while that state is in the Reading
 * phase and its session, chat, chat-reference and branch ids all match filterKey. Any other mode
 * takes a String and writes it to the editor's first_message field when the editor is on filterKey
 * in "new" mode. Both return c5.o_2.a.
 */
package app;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import app.chat.ChatViewModel;
import app.chat.DeviceState;
import app.chat.SessionKey;

public final class ChatCallbacks implements q5.c_2 {
    /**
     * A value of 0 selects the frame merge; every other value selects the editor update.
     */
    public final int mode;
    // The first commit's MenuEntry is ChatViewModel: its editor is deviceController (EditorState is
    // DeviceState, mode its selected section), its applyMessages filterMessages, its state stateFlow.
    public final ChatViewModel owner;
    public final SessionKey filterKey;

    public ChatCallbacks(ChatViewModel owner, SessionKey filterKey, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.filterKey = filterKey;
    }

    @Override
    public final Object j(Object obj) {
        switch (this.mode) {
            case 0: {
                // Mode 0 is left out: Frame (the stream frame it takes) and MessageLists.merge exist
                // nowhere and only this file names them. Its other names have counterparts: phase is the
                // state's screen (AppScreen.Reading), StreamInfo is Message (replacedIds its aliases),
                // ItemComparator(1) ChatItemComparator(1), owner.applyMessages filterMessages.
//                Frame frame = (Frame) obj;
//                r5.k_2.f(frame, "frame");
//                MenuEntry owner = this.owner;
//                e6.o0_2 stateFlow = owner.state;
//                // The loop reads the state, builds a replacement and retries stateFlow.h(expected,
//                // chatState) until it returns true, so a concurrent update reruns the whole check
//                // and merge on the fresh value. When a filter fails, chatState is still the value
//                // just read, so it is stored back unchanged.
//                Object expected;
//                ReaderState chatState;
//                // Merge the incoming frame into the current chat state while it is still reading the same chat.
//                do {
//                    Object value;
//                    expected = value = stateFlow.getValue();
//                    chatState = (ReaderState) value;
//                    if (chatState.phase == ChatPhase.Reading) {
//                        String sessionId = chatState.sessionId;
//                        SessionKey filterKey = this.filterKey;
//                        String branchId = null;
//                        // Ids are compared with r5.k_2.b on values that may be null; a missing
//                        // chatRef or branchRef counts as null and so matches only a null id in
//                        // filterKey.
//                        if (r5.k_2.b(sessionId, filterKey != null ? filterKey.sessionId : null) && r5.k_2.b(chatState.chatId, filterKey.chatId)) {
//                            ChatRef chatRef = chatState.chatRef;
//                            if (r5.k_2.b(chatRef != null ? chatRef.id : null, filterKey.refId)) {
//                                BranchRef branchRef = chatState.branchRef;
//                                if (branchRef != null) {
//                                    branchId = branchRef.id;
//                                }
//                                if (r5.k_2.b(branchId, filterKey.branchId)) {
//                                    Iterable oldMessages = chatState.messages;
//                                    Object incoming = frame.messages;
//                                    // Every id listed in any incoming message's replacedIds goes
//                                    // into one set, and old messages with those ids are dropped
//                                    // before the merge. For example, old [a, b, c] with one
//                                    // incoming x whose replacedIds is [b] leaves kept as [a, c],
//                                    // which is then merged with [x].
//                                    ArrayList replaced = new ArrayList<>();
//                                    Iterator iterator = ((Iterable) incoming).iterator();
//                                    while (iterator.hasNext()) {
//                                        d5.t_2.f0(((StreamInfo) iterator.next()).replacedIds, replaced);
//                                    }
//                                    Set replacedSet = d5.n_2.H0(replaced);
//                                    ArrayList kept = new ArrayList<>();
//                                    for (Object item : oldMessages) {
//                                        if (!replacedSet.contains(((StreamInfo) item).id)) {
//                                            kept.add(item);
//                                        }
//                                    }
//                                    int index = 0;
//                                    ArrayList merged = MessageLists.merge(kept, (List) incoming, false);
//                                    List result = merged;
//                                    // Sort only when every message has an order.
//                                    sorting: {
//                                        // The labelled block skips the sort at the first item
//                                        // whose order is null. An empty list has no such item, so
//                                        // it goes on to the sort. For example, [order 2, order 1]
//                                        // is sorted with ItemComparator(1), while [order 2, null]
//                                        // keeps the merged order.
//                                        if (!merged.isEmpty()) {
//                                            int size = merged.size();
//                                            while (index < size) {
//                                                Object item = merged.get(index);
//                                                index++;
//                                                if (((StreamInfo) item).order == null) {
//                                                    break sorting;
//                                                }
//                                            }
//                                        }
//                                        result = d5.n_2.A0(result, new ItemComparator(1));
//                                    }
//                                    // Apart from the two masks, the only argument here that is not
//                                    // null, false or 0 is owner.applyMessages, called with the
//                                    // pre-merge state and the ordered result.
//                                    chatState = ReaderState.copy$default(chatState, null, null, null, null, null, null, false, null, null, null,
//                                            null, null, null, null, false, null, owner.applyMessages(chatState, result), null, false,
//                                            false, null, null, null, false, false, false, null, null, false, null,
//                                            null, null, null, 0, null, null, null, null, false, null, null, null,
//                                            null, null, null, null, false, null, false, null, null, null, null,
//                                            null, -131073, 33554431);
//                                }
//                            }
//                        }
//                    }
//                } while (!stateFlow.h(expected, chatState));
                return c5.o_2.a;
            }
            default: {
                String str = (String) obj;
                r5.k_2.f(str, "value");
                ChatViewModel owner = this.owner;
                // The editor state is read once. The string is written only when its key equals
                // filterKey and its mode is exactly "new"; otherwise it is dropped.
                DeviceState editorState = (DeviceState) owner.deviceController.getState().getValue();
                if (r5.k_2.b(editorState.getKey(), this.filterKey) && r5.k_2.b(editorState.getSelected(), "new")) {
                    owner.deviceController.updateSessionField("first_message", str);
                }
                return c5.o_2.a;
            }
        }
    }
}
