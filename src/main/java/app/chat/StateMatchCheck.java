/*
 * Compares values captured at construction with the manager's live state at the time of the call.
 * It returns true only when the current state's key equals expectedKey and requestSeq equals
 * expectedVersion.
 */
package app.chat;

import q5.Function0;
import r5.Intrinsics;

public final class StateMatchCheck implements Function0 {
    public final ChatKey expectedKey;
    public final int expectedVersion;
    public final ChatSessionManager owner;

    public StateMatchCheck(ChatSessionManager chatSessionManager, ChatKey chatKey, int expectedVersion) {
        this.owner = chatSessionManager;
        this.expectedKey = chatKey;
        this.expectedVersion = expectedVersion;
    }

    @Override
    public final Object invoke() {
        ChatSessionManager chatSessionManager = this.owner;
        boolean matches = false;
        // Both must hold. For example, the same key with requestSeq 5 against an expectedVersion
        // of 4 gives false.
        if (Intrinsics.areEqual(((WorkspaceState) chatSessionManager.stateView.getValue()).key, this.expectedKey) && chatSessionManager.requestSeq == this.expectedVersion) {
            matches = true;
        }
        return Boolean.valueOf(matches);
    }
}
