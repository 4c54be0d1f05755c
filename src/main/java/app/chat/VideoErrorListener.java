/*
 * Reports a video that cannot be played (DispatchingLambda kind 15's VideoView): the player's error
 * codes go into errorState as the message the preview shows, and the error counts as handled, so
 * the system's own "can't play" dialog stays away.
 */
package app.chat;

import android.media.MediaPlayer;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final t0.w0_2 errorState;
    public final int kind;

    public VideoErrorListener(t0.w0_2 errorState, int kind) {
        this.errorState = errorState;
        this.kind = kind;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        errorState.setValue("视频无法播放（" + what + "，" + extra + "）");
        return true;
    }
}
