/*
 * Keeps the locals of PendingTaskDispatcher.process across suspension points so that the call can
 * resume where it stopped.
 */
package app.chat;

import java.util.Iterator;

public final class SuspendCallState extends i5.c_2 {
    public Iterator iterator;
    public MessageSender source;
    public ChatBackend holder;
    public int index;
    public boolean started;
    public final PendingTaskDispatcher invoker;
    public Object result;
    public int label;

    public SuspendCallState(PendingTaskDispatcher invoker, g5.c_2 c) {
        super(c);
        this.invoker = invoker;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this state as resuming before process is entered again.
        this.label |= Integer.MIN_VALUE;
        return this.invoker.process(null, this);
    }
}
