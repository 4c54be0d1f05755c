/*
 * Wraps a parsed FileRef2 so that a file can appear as a ContentItem.
 */
package app.chat;

public final class FileRef extends ContentItem {
    public final FileRef2 file;

    public FileRef(FileRef2 file) {
        this.file = file;
    }
}
