/*
 * Whether the account service lets users sign in by email: not asked yet, open or closed.
 */
package app.chat;

public enum EmailStatus {
    Unknown,
    Open,
    Closed
}
