/*
 * A chat session as the chat list, the session tree and the session openers see it: id, title,
 * folder, preview, status and app, with its kind, group flag and child sessions. Chat, the parsed
 * chat entry, is one; a session opened before the list has it is made from its first six fields.
 */
package app.chat;

import java.util.Collections;
import java.util.List;

public class ChatSession {
    public final String id;
    public final String title;
    public final String folder;
    public final String preview;
    public final String status;
    public final String app;
    public final String kind;
    public final boolean group;
    public final List children;

    public ChatSession(String id, String title, String folder, String preview, String status, String app) {
        this(id, title, folder, preview, status, app, "", false, Collections.emptyList());
    }

    protected ChatSession(String id, String title, String folder, String preview, String status, String app,
            String kind, boolean group, List children) {
        this.id = id;
        this.title = title;
        this.folder = folder;
        this.preview = preview;
        this.status = status;
        this.app = app;
        this.kind = kind;
        this.group = group;
        this.children = children;
    }
}
