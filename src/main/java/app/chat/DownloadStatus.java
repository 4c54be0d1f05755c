/*
 * The app update's download status: FoundRelease, DownloadingState, ReadyRelease or FailedState,
 * the states the updater moves between.
 */
package app.chat;

public interface DownloadStatus {
}
