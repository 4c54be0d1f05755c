/*
 * Starts a video as soon as its player is prepared (DispatchingLambda kind 15's VideoView), so the
 * preview plays without a further tap; the media controller then pauses and seeks it.
 */
package app.chat;

import android.media.MediaPlayer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer player) {
        player.start();
    }
}
