/*
 * Pairs a StateUpdater3 and a StateUpdateLambda in two final fields and has no behaviour.
 */
package app.chat;

public final class SessionPair {
    public final StateUpdater3 first;
    public final StateUpdateLambda second;

    public SessionPair(StateUpdater3 first, StateUpdateLambda second) {
        this.first = first;
        this.second = second;
    }
}
