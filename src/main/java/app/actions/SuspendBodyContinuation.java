/*
 * Holds the spilled locals, result and state label for SuspendBody between suspensions; s stores
 * the resumed result, sets the sign bit of label and re-enters owner.invoke with itself.
 */
package app.actions;

public final class SuspendBodyContinuation extends i5.c_2 {

    public final SuspendBody owner;    public int spilledCount;    public int spilledIndex;    public Object resultValue;    public int label;    public Object[] spilled;    public l1.c_2 result;
    public SuspendBodyContinuation(SuspendBody owner, i5.c_2 source) {

        super(source);
        this.owner = owner;
    }

    @Override public final Object s(Object res) {
        this.resultValue = res;
        this.label |= Integer.MIN_VALUE;
        return owner.invoke(null, this);
    }
}
