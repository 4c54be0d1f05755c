/*
 * One chat as the grouped chat list holds it: its id and app (which together name the chat), the
 * folder it is grouped under (blank for none) and the key the list sorts it by.
 */
package app.chat;

public final class ChatEntry {
    public final String id;
    public final String app;
    public final String folder;
    public final String sortKey;

    public ChatEntry(String id, String app, String folder, String sortKey) {
        this.id = id;
        this.app = app;
        this.folder = folder;
        this.sortKey = sortKey;
    }
}
