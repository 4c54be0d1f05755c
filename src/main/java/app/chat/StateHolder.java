/*
 * Holds a single mutable d2.w_2 value, seen by every holder of the same instance.
 */
package app.chat;

public final class StateHolder {
    public d2.w_2 state;
}
