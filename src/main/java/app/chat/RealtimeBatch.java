/*
 * One realtime frame that RealtimeChannel accepted: its sequence number, whether it was the
 * snapshot (seq 1) or an update, the messages it carries (events) and its optional control data
 * (snapshot, null when the frame had none). ChatFlow sends it into the chat's flow and
 * ConnectionStatusUpdater folds it into the composer state.
 */
package app.chat;

import java.util.List;

public final class RealtimeBatch {
    public final long seq;
    public final boolean isSnapshot;
    public final List events;
    public final ChatSnapshot snapshot;

    public RealtimeBatch(long seq, boolean isSnapshot, List events, ChatSnapshot snapshot) {
        this.seq = seq;
        this.isSnapshot = isSnapshot;
        this.events = events;
        this.snapshot = snapshot;
    }
}
