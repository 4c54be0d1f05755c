/*
 * Holds the locals of MessageSender.update across suspensions. invokeSuspend stores the result,
 * sets the high bit of label and re-enters update with this object so it resumes where it stopped.
 */
package app.chat;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
    public ChatBackend backend;
    public ChatRequest request;
    public boolean done;
    public long flag;
    public int count;
    public Object result;
    public int label;
    public final MessageSender owner;
    public UpdateContinuation(MessageSender p1, ContinuationImpl p2) { super(p2); owner = p1; }
    @Override public final Object invokeSuspend(Object result) { this.result = result; label |= 0x80000000; return MessageSender.update(owner, null, null, false, this); }
}
