/*
 * One item of a lazy list of cards: its key, unique among the items shown together, and its
 * content type, which lets the list reuse the layouts of items of the same type.
 */
package app.chat;

public final class ListEntry {
    public final Object key;
    public final Object contentType;

    public ListEntry(Object key, Object contentType) {
        this.key = key;
        this.contentType = contentType;
    }
}
