/*
 * Holds the locals of VoiceInputController.runRecording across suspension points, such as the
 * AudioRecord, sample buffer, level, indices and session. s stores the resumed value in result,
 * sets the top bit of label, and calls runRecording again with this object.
 */
package app.chat;

import android.media.AudioRecord;

public final class AudioRecorderJob extends i5.c_2 {

    public AudioRecord audioRecord;
    public int bufferSize;
    public float level;
    public short[] buffer;
    public VoiceSession session;
    public final VoiceInputController this$0;
    public int readIndex;
    public int sampleCount;
    public Object result;
    public int label;

    public AudioRecorderJob(VoiceInputController voiceInputController, i5.c_2 continuation) {
        super(continuation);
        this.this$0 = voiceInputController;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runRecording(this.session, this);
    }
}
