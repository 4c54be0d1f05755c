/*
 * What an audio attachment's player does once it has prepared (EffectAction kind 1): its length
 * becomes known, so the duration state takes it, and it is ready but not playing until the play
 * button starts it.
 */
package app.chat;

import android.media.MediaPlayer;

public final class EventListener implements MediaPlayer.OnPreparedListener {
    public final t0.w0_2 playing;
    public final t0.b1_2 duration;

    public EventListener(t0.w0_2 playing, t0.b1_2 duration) {
        this.playing = playing;
        this.duration = duration;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        this.duration.h(Math.max(player.getDuration(), 0));
        this.playing.setValue(Boolean.FALSE);
    }
}
