/*
 * Holds one state object created by t0.b_2.u with null as its start value.
 */
package app.chat;

public final class StateHolder2 {

    public final t0.e1_2 state = t0.b_2.u(null);
}
