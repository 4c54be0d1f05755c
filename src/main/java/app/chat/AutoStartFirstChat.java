/*
 * Coroutine body that opens the first chat automatically at most once, when the store is ready and
 * no earlier choice exists. f builds a fresh copy through p and runs s with the unit value; s
 * checks the ReaderState, records a flag in prefs under key when more than one chat exists, and sets
 * firstChatFlag before dispatching ReloadSessionJob so later runs skip the work.
 */
package app.chat;

import android.content.SharedPreferences;

import java.util.List;

public final class AutoStartFirstChat extends i5.j_2 implements q5.e_2 {
    public final ReaderState chatStore;
    public final List chats;
    public final SharedPreferences prefs;
    public final String key;
    public final t0.w0_2 firstChatFlag;
    public final ChatViewModel owner;

    public AutoStartFirstChat(ReaderState chatStore, List chats, SharedPreferences prefs, String key, t0.w0_2 firstChatFlag, ChatViewModel owner, g5.c_2 continuation) {
        super(2, continuation);
        this.chatStore = chatStore;
        this.chats = chats;
        this.prefs = prefs;
        this.key = key;
        this.firstChatFlag = firstChatFlag;
        this.owner = owner;
    }

    @Override
    public final Object f(Object o1, Object o2) {
        b6.w_2 scope = (b6.w_2) o1;
        AutoStartFirstChat task = (AutoStartFirstChat) p((g5.c_2) o2, scope);
        c5.o_2 unit = c5.o_2.a;
        task.s(unit);
        return unit;
    }

    @Override
    public final g5.c_2 p(g5.c_2 continuation, Object obj) {
        return new AutoStartFirstChat(chatStore, chats, prefs, key, firstChatFlag, owner, continuation);
    }

    @Override
    public final Object s(Object obj) {
        t6.d_2.O(obj);
        // The store as it is when this runs, not as it was composed: a request started meanwhile
        // (a notification's chat being opened) counts as loading.
        ReaderState chatStore = (ReaderState) owner.state.getValue();
        c5.o_2 unit = c5.o_2.a;
        // Nothing happens while the store is blocked or loading, or while it has no session.
        if (!chatStore.expired && !chatStore.busy && chatStore.account != null) {
            List ordered = chats;
            if (ordered.size() > 1) {
                // Because apply updates the in-memory preferences at once, the read below already
                // sees true, so with two or more chats no chat is opened automatically.
                prefs.edit().putBoolean(key, true).apply();
            }
            n.r_2 spec = Motion.spec;
            t0.w0_2 stateFlow = firstChatFlag;
            if (!((Boolean) stateFlow.getValue()).booleanValue()) {
                boolean seen = prefs.getBoolean(key, false) || chatStore.chat != null;
                t0.a0_2 tipsLocal = PairingScreensKt.tipsEnabledLocal;
                Computer first = (Computer) d5.n_2.y0(ordered);
                // first is kept only when it is non-null, its autoOpen is set, and neither the
                // stored key nor a selected chat shows an earlier choice.
                if (first == null || seen || !first.connectable) {
                    first = null;
                }
                if (first != null) {
                    // The flag is set before dispatch, so a rerun of this body while the job runs
                    // finds it true and skips.
                    stateFlow.setValue(Boolean.TRUE);
                    ChatViewModel owner = this.owner;
                    owner.dispatch(new ReloadSessionJob(owner, first, null));
                }
            }
        }
        return unit;
    }
}
