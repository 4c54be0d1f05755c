/*
 * Defers a call to VoiceInputController.start, using the stored controller and buffer, until
 * invoke runs.
 */
package app.chat;

public final class TaskRunner implements q5.Function0 {
    public final int kind;
    public final VoiceInputController owner;
    public final VoiceSession item;

    public TaskRunner(VoiceInputController voiceInputController, VoiceSession chunkedBuffer, int i) {
        this.kind = i;
        this.owner = voiceInputController;
        this.item = chunkedBuffer;
    }

    @Override
    public final Object invoke() {
        // Both branches call start with the same arguments and return Unit, so kind does not
        // change what invoke does.
        switch (this.kind) {
            case 0:
                this.owner.start(this.item);
                return c5.Unit.a;
            default:
                this.owner.start(this.item);
                return c5.Unit.a;
        }
    }
}
