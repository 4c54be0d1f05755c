/*
 * The key of a chat in the chat list: its app and id joined by a colon (codex:42), unique across
 * the apps a list mixes.
 */
package app.chat;

public final class ChatKeys {
    private ChatKeys() {
    }

    public static String keyOf(Chat chat) {
        return chat.app + ":" + chat.id;
    }
}
