/*
 * One row of the reading database's chat_draft table: the unsent text typed for a chat, keyed by
 * scope, device, app and chat. ChatQueryMapper reads it back (a NULL text column gives a null
 * text); ChatRepository2.insertNote writes it. Equality covers all five fields.
 */
package app.chat;

import java.util.Objects;

public final class ChatDraft {
    public final String scope;
    public final String device;
    public final String app;
    public final String chat;
    public final String text;

    public ChatDraft(String scope, String device, String app, String chat, String text) {
        this.scope = scope;
        this.device = device;
        this.app = app;
        this.chat = chat;
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChatDraft)) return false;
        ChatDraft that = (ChatDraft) other;
        return Objects.equals(scope, that.scope) && Objects.equals(device, that.device)
                && Objects.equals(app, that.app) && Objects.equals(chat, that.chat)
                && Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(scope, device, app, chat, text);
    }

    @Override
    public String toString() {
        return "ChatDraft(scope=" + scope + ", device=" + device + ", app=" + app + ", chat=" + chat + ", text=" + text + ")";
    }
}
