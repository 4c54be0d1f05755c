/*
 * The key of one chat session as the session jobs name it (scope, device, chat, app): ChatKey under
 * the name the session jobs use, equal to the ChatKey of the same four strings.
 */
package app.chat;

public class SessionKey extends ChatKey {
    public SessionKey(String scope, String device, String chat, String app) {
        super(scope, device, chat, app);
    }
}
