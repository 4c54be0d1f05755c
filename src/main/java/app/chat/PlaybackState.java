/*
 * Pairs a gate created per instance with a mutable timestamp, zero until set.
 */
package app.chat;

public final class PlaybackState {

    public final d1.t_2 gate = new d1.t_2();
    public long timestamp;
}
