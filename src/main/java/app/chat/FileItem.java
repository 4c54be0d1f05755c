/*
 * A file a chat message links or carries, as the file views and loaders see it: id, name, path,
 * kind, the via list (which links reached it), its size under the name list, and the MIME type
 * guessed from its name. FileRef2, the parsed file reference, is one.
 */
package app.chat;

import java.net.URLConnection;
import java.util.List;

public abstract class FileItem {
    public final String id;
    public final String name;
    public final String path;
    public final String kind;
    public final List via;
    // The size in bytes; zero or less when unknown.
    public final long list;
    // Guessed from the file name's extension; null when the extension is unknown.
    public final String mimeType;

    protected FileItem(String id, String name, String path, String kind, long size, List via) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.kind = kind;
        this.list = size;
        this.via = via;
        this.mimeType = name == null ? null : URLConnection.guessContentTypeFromName(name);
    }

    // Whether the file can be shown in place (an image or SVG with a thumbnail).
    public abstract boolean isPreviewable();
}
