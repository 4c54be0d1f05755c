/*
 * Three states a connection can be in, declared with Unknown first so its ordinal is 0.
 */
package app.chat;

public enum ConnectionState {
    Unknown, Open, Closed
}
