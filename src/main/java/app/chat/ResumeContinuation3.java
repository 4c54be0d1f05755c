/*
 * Coroutine frame for ChatSessionManager.loadThumbnail. Its fields keep that function's locals
 * across suspension, and resuming sends control back into the same function.
 */
package app.chat;

import i5.ContinuationImpl;

public final class ResumeContinuation3 extends ContinuationImpl {
    public FileRef2 response;
    public ChatKey account;
    public ChatBackend session;
    public String token;
    public ThumbnailCache profile;
    public byte[] payload;
    public int offset;
    public int length;
    public Object result;
    public int label;
    public final ChatSessionManager owner;

    public ResumeContinuation3(ChatSessionManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the call as a resume. loadThumbnail then continues
        // from this frame's saved fields, not from its null and zero arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadThumbnail(null, null, 0, this);
    }
}
