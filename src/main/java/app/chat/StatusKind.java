/*
 * Declares the three status kinds, which are Connection, Error and Info.
 */
package app.chat;

public enum StatusKind {
    Connection,
    Error,
    Info;

    StatusKind() {
    }
}
