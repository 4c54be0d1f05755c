/*
 * Holds a resumed value, label bits and a name for calls into Worker.process: s stores its
 * argument, sets the top bit of label and calls process again with four nulls and this object.
 */
package app.chat;

public final class SuspendState extends i5.c_2 {
    public Object value;
    public int label;
    public final Worker owner;
    public String name;

    public SuspendState(Worker worker, i5.c_2 continuation) {
        super(continuation);
        this.owner = worker;
    }

    @Override
    public final Object s(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, null, null, null, this);
    }
}
