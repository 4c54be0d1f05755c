/*
 * Bundles three t0.w0_2 holders, state, macroPlay and isPlaying, as final fields set once by the
 * constructor.
 */
package app;

public final class PlaybackStates {
    public final t0.w0_2 state;
    public final t0.w0_2 macroPlay;
    public final t0.w0_2 isPlaying;

    public PlaybackStates(t0.w0_2 state, t0.w0_2 macroPlay, t0.w0_2 isPlaying) {
        this.state = state;
        this.macroPlay = macroPlay;
        this.isPlaying = isPlaying;
    }
}
