/*
 * State of the app update flow as AppUpdater publishes it: idle, a found release, downloading with
 * a percent, ready with the downloaded file, or failed with a message.
 */
package app.chat;

public interface DownloadStatus {
}
