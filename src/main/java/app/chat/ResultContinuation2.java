/*
 * Resume point for ApiClient.enableFor: s stores the incoming value in pendingState, sets the top
 * bit of result via Integer.MIN_VALUE and calls enableFor(null, this), passing itself with label
 * and state between steps.
 */
package app.chat;

import java.security.NoSuchAlgorithmException;

import org.json.JSONException;

public final class ResultContinuation2 extends i5.c_2 {
	public int result;
	public PendingRequest state;
	public String label;
	public Object pendingState;
	public final ApiClient owner;

	public ResultContinuation2(ApiClient apiClient, i5.c_2 continuation) {
		super(continuation);
		this.owner = apiClient;
	}

	@Override
	public final Object s(Object obj) throws NoSuchAlgorithmException, JSONException {
		this.pendingState = obj;
		this.result |= Integer.MIN_VALUE;
		return this.owner.enableFor(null, this);
	}
}
