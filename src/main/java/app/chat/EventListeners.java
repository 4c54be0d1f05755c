/*
 * What an audio attachment's player does when it reaches the end (EffectAction kind 1): it stops
 * counting as playing and its position goes back to the start, so the next press plays it again.
 */
package app.chat;

import android.media.MediaPlayer;

public final class EventListeners implements MediaPlayer.OnCompletionListener {
    public final t0.w0_2 playing;
    public final t0.b1_2 position;

    public EventListeners(t0.w0_2 playing, t0.b1_2 position) {
        this.playing = playing;
        this.position = position;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        this.playing.setValue(Boolean.FALSE);
        this.position.h(0);
    }
}
