/*
 * Handles MediaPlayer errors by setting the shared state to true; both index branches do the same
 * thing. The flag stays true until other code resets it.
 */
package app.chat;

import android.media.MediaPlayer;

public final class PlaybackErrorListener implements MediaPlayer.OnErrorListener {
    public final int index;
    public final t0.w0_2 state;

    public PlaybackErrorListener(t0.w0_2 state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        switch (index) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                break;
            default:
                {
                    Boolean failed = Boolean.TRUE;
                    this.state.setValue(failed);
                    break;
                }
        }
        // Returning true tells MediaPlayer the error was handled, so its OnCompletionListener is
        // not called afterwards.
        return true;
    }
}
