/*
 * DownloadStatus when no update is found, fetched or failing: the single value AppUpdater starts
 * with and returns to, printed as Idle.
 */
package app.chat;

public final class IdleState implements DownloadStatus {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
