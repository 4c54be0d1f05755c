/*
 * Continuation that resumes ChatSendController.reconcileRecord, keeping the source controller and
 * the loop's working values (ids, cursor, pages, text and so on) in fields across suspensions.
 */
package app.chat;

import i5.ContinuationImpl;

import java.util.LinkedHashSet;

import org.json.JSONObject;

public final class ReloadContinuation extends ContinuationImpl {
    public final ChatSendController source;
    public boolean flags;
    public JSONObject input;
    public Submission loading;
    public boolean hasMore;
    public String pages;
    public String text;
    public int cursor;
    public Object token;
    public LinkedHashSet ids;
    public ChatBackend json;
    public int session;

    public ReloadContinuation(ChatSendController chatSendController, ContinuationImpl continuation) {
        super(continuation);
        this.source = chatSendController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.token = result;
        this.session |= Integer.MIN_VALUE;
        // The resumed value goes in token, and the top bit of session is set. Then reconcileRecord
        // is re-entered with null or false arguments and this object.
        return this.source.reconcileRecord(null, null, false, false, null, this);
    }
}
