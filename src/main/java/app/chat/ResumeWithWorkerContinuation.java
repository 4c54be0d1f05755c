/*
 * Continuation used while Worker.listChats is suspended, holding label and result between
 * resumptions.
 */
package app.chat;

public final class ResumeWithWorkerContinuation extends i5.c_2 {
    public String label;
    public Object result;
    public int suspendFlags;
    public final Worker worker;

    public ResumeWithWorkerContinuation(Worker worker, i5.c_2 continuation) {
        super(continuation);
        this.worker = worker;
    }

    // Stores the resumed result and re-enters the suspended call
    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets only the top bit, so the other bits of suspendFlags are kept.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.worker.listChats(null, this);
    }
}
