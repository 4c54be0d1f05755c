/*
 * Resumes a suspended ApiSession.resolveStatus call. s stores the resumed value in result, marks
 * continuationState, and re-enters resolveStatus with this object as its continuation.
 */
package app.chat;

import app.api.ApiSession;

public final class RetryContinuation3 extends i5.c_2 {

    public final ApiSession owner;

    public Object result;
    public int continuationState;

    public String sessionKey;
    public String cursor;

    public RetryContinuation3(ApiSession owner, i5.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object s(Object it) throws ApiException {
        this.result = it;
        // Mark the state so the suspended call resumes instead of starting over
        this.continuationState |= Integer.MIN_VALUE;
        return this.owner.resolveStatus(null,null,null,false, this);
    }
}
