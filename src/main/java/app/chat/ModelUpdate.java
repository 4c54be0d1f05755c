/*
 * State reducer that applies a loaded Page to a ReaderState. Kind 0 passes the filtered page
 * messages, the page name, the hasMore and hasNewer flags, the raw JSON and scrollRevision plus
 * one to ReaderState.copy. It also refreshes the chat's metadata from that JSON. Any other kind
 * merges the page messages into the current list, filters the result, and passes the page name and
 * hasMore. Checked JSON exceptions are rethrown unchecked.
 */
package app.chat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ModelUpdate implements q5.c_2 {
    public final int kind;
    public final ChatViewModel store;
    public final Page config;

    public ModelUpdate(ChatViewModel store, Page config, int kind) {
        this.kind = kind;
        this.store = store;
        this.config = config;
    }

    @Override
    public final Object j(Object value) {
        try {
            int kind = this.kind;
            ReaderState state = (ReaderState) value;
            switch (kind) {
                case 0: {
                    r5.k_2.f(state, "it");
                    Page page = this.config;
                    List messages = page.items;
                    List filtered = store.filterMessages(state, messages);
                    String name = page.cursor;
                    boolean flagC = page.hasMore;
                    boolean flagD = page.hasNewer;
                    // The revision goes up by one on every reload; for example, 4 becomes 5.
                    int revision = state.scrollRevision + 1;
                    String json = page.meta;
                    Chat chat = state.chat;
                    Chat updatedChat;
                    // With no current chat, null is passed in the chat position of the copy.
                    if (chat != null) {
                        // page.meta is parsed again here, and a malformed string throws
                        // JSONException, which sneakyThrow lets through.
                        JSONObject object = new JSONObject(page.meta);
                        // Each metadata field takes the page value unless z5.g_2.A holds for it,
                        // in which case the current chat's value is kept.
                        String title = ChatJson.optTrimmedString("title", object);
                        if (z5.g_2.A(title)) {
                            title = chat.title;
                        }
                        r5.k_2.e(title, "ifBlank(...)");
                        String parent = ChatJson.optTrimmedString("parent", object);
                        if (z5.g_2.A(parent)) {
                            parent = chat.parent;
                        }
                        r5.k_2.e(parent, "ifBlank(...)");
                        String parentTitle = ChatJson.optTrimmedString("parent_title", object);
                        if (z5.g_2.A(parentTitle)) {
                            parentTitle = chat.parentTitle;
                        }
                        r5.k_2.e(parentTitle, "ifBlank(...)");
                        String chatKind = ChatJson.optTrimmedString("kind", object);
                        if (z5.g_2.A(chatKind)) {
                            chatKind = chat.kind;
                        }
                        r5.k_2.e(chatKind, "ifBlank(...)");
                        // branch_count falls back to the chat's own count when it is missing.
                        // branches is parsed again only when the key is present, so even an empty
                        // array replaces the old list.
                        updatedChat = Chat.copy(chat, title, null, chatKind, parent, parentTitle, null, 0, 0, 0L, null, null,
                                object.optInt("branch_count", chat.branchCount),
                                object.has("branches") ? ChatJson.parseList(object, "branches", ChatParseFunction.PARSE_CHAT) : chat.branches,
                                1308925);
                    } else {
                        updatedChat = null;
                    }
                    return ReaderState.copy$default(state, null, null, null, null, null, null, false, null, null, null, null, null, null,
                            null, false, updatedChat, filtered, name, flagC, flagD, null, null, null, false, false,
                            false, null, null, false, null, null, null, null, revision, null, null, null, null, false,
                            json, null, null, null, null, null, null, false, null, false, null, null, null, null,
                            null, -2031617, 33553395);
                }
                // Unlike kind 0, this branch keeps the existing messages: the page messages are
                // merged into them before filtering.
                default: {
                    List messages = state.messages;
                    Page page = this.config;
                    ArrayList merged = ChatJson.mergeMessages(messages, page.items, true);
                    return ReaderState.copy$default(state, null, null, null, null, null, null, false, null, null, null, null, null, null,
                            null, false, null, store.filterMessages(state, merged), page.cursor, page.hasMore, false, null, null, null, false, false,
                            false, null, null, false, null, null, null, null, 0, null, null, null, null, false,
                            null, null, null, null, null, null, null, false, null, false, null, null, null, null,
                            null, -917505, 33554431);
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions thrown in either branch leave through sneakyThrow unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
