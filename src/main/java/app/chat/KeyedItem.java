/*
 * Contract for items that expose a timestamp and a title.
 */
package app.chat;

public interface KeyedItem {
    long getTimestamp();
    String getTitle();
}
