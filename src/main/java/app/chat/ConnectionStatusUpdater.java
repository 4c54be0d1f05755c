/*
 * Builds the next ComposerState from a RealtimeBatch: j copies the incoming state with the batch
 * snapshot merged into the current one, a fixed status string and an update count that may grow by
 * one. The copy leaves the passed state object as it is and returns a new one.
 */
package app.chat;

import java.util.Collection;

public final class ConnectionStatusUpdater implements q5.c_2 {
    public final int kind;
    public final RealtimeBatch batch;

    public ConnectionStatusUpdater(RealtimeBatch realtimeBatch, int i) {
        this.kind = i;
        this.batch = realtimeBatch;
    }

    @Override
    public final Object j(Object obj) {
        // Both branches run the same steps, so kind does not change the result.
        switch (this.kind) {
            case 0: {
                ComposerState composerState = (ComposerState) obj;
                r5.k_2.f(composerState, "it");
                ChatSnapshot chatSnapshot = composerState.control;
                RealtimeBatch realtimeBatch = this.batch;
                ChatSnapshot chatSnapshot2 = realtimeBatch.snapshot;
                // When batch.snapshot is null the existing snapshot is kept unmerged. The counter
                // rises by 1 for any non-empty events collection, not by its size, e.g.
                // updateCount 2 with 5 events becomes 3, and with no events stays 2.
                return ComposerState.copy(composerState, null, false, false, chatSnapshot2 != null ? ControlParser.mergeSnapshots(chatSnapshot, chatSnapshot2) : chatSnapshot, "实时连接正常", null, null, composerState.revision + (!((Collection) realtimeBatch.events).isEmpty() ? 1 : 0), 0, 0, null, 0, null, null, null, null, null, false, false, 1048271);
            }
            default: {
                ComposerState composerState = (ComposerState) obj;
                r5.k_2.f(composerState, "it");
                ChatSnapshot chatSnapshot = composerState.control;
                RealtimeBatch realtimeBatch = this.batch;
                ChatSnapshot chatSnapshot2 = realtimeBatch.snapshot;
                return ComposerState.copy(composerState, null, false, false, chatSnapshot2 != null ? ControlParser.mergeSnapshots(chatSnapshot, chatSnapshot2) : chatSnapshot, "实时连接正常", null, null, composerState.revision + (!((Collection) realtimeBatch.events).isEmpty() ? 1 : 0), 0, 0, null, 0, null, null, null, null, null, false, false, 1048271);
            }
        }
    }
}
