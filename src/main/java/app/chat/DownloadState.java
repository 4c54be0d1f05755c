/*
 * Six download states, from stopped through receiving, retrying and error.
 */
package app.chat;

public enum DownloadState {
    Stopped,
    Connecting,
    Receiving,
    Retrying,
    NeedsRenew,
    Error
}
