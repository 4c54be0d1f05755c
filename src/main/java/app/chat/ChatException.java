/*
 * Checked exception that carries only a message string.
 */
package app.chat;

public final class ChatException extends Exception {

    public ChatException(String str) {
        super(str);
    }
}
