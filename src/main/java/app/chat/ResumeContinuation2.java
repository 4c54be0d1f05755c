/*
 * Continuation for Worker.exportArchive: s stores the resumed value, sets the sign bit of
 * stateBits and re-enters exportArchive with null arguments and itself, so the method resumes from
 * its saved state.
 */
package app.chat;

/**
 * Continuation state for {@link Worker#exportArchive}.
 */
public final class ResumeContinuation2 extends i5.c_2 {
    public Object result;
    public int stateBits;
    public final Worker owner;

    public ResumeContinuation2(Worker worker, i5.c_2 continuation) {
        super(continuation);
        owner = worker;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.exportArchive(null, null, null, this);
    }
}
