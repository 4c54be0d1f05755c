/*
 * Carries the resume value and label for ApiSession.hasNoEntries; s stores the value, sets the
 * label's top bit via Integer.MIN_VALUE and calls hasNoEntries with this.
 */
package app.chat;

public final class ApiSessionContinuation extends i5.c_2 {
    public final app.api.ApiSession owner;
    public Object result;
    public int label;

    public ApiSessionContinuation(app.api.ApiSession apiSession, i5.c_2 continuation) {
        super(continuation);
        this.owner = apiSession;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.hasNoEntries(this);
    }
}
