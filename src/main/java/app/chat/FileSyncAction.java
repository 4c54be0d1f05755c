/*
 * Runs one of two actions on a chat message, chosen by kind. Kind 0 switches the device controller
 * to the "files" session and loads the message's id there; any other kind dispatches a
 * CacheSyncSuspendLambda for the message through the session.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FileSyncAction implements Function0 {
    public final int kind;
    public final ChatViewModel session;
    public final ChatMessage payload;

    public FileSyncAction(ChatViewModel session, ChatMessage payload, int kind) {
        this.kind = kind;
        this.session = session;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ChatSessionManager controller = this.session.deviceController;
                controller.switchSession("files");
                // Loads by payload.id only; none of the message's other content is passed on.
                ChatSessionManager.loadSession(controller, "files", this.payload.id, null, 12);
                return Unit.INSTANCE;
            case 1:
                this.session.dispatch(new CacheSyncSuspendLambda(this.session, this.payload, null, 0));
                return Unit.INSTANCE;
            default:
                this.session.dispatch(new CacheSyncSuspendLambda(this.session, this.payload, null, 0));
                return Unit.INSTANCE;
        }
    }
}
