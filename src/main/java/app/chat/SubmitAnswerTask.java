/*
 * A zero-argument action with two behaviours, fixed by the constructor used. Mode 0 sends a
 * "generic/answer" message carrying the question id and a copy of the current answers. Mode 1 asks
 * ChatSessionManager.fetchMore for the next page using next_offset. Any Throwable is rethrown
 * as-is without a checked-exception declaration.
 */
package app.chat;

import org.json.JSONObject;

import app.util.CommonUtils;

public final class SubmitAnswerTask implements q5.Function0 {
    public final int count;
    public final ChatSessionManager client;
    public final String questionId;
    /**
     * In mode 0 this is the question JSON, read for answer_revision. In mode 1 it is the page
     * JSON, read for next_offset.
     */
    public final JSONObject answers;
    /**
     * Holds a JSONObject in mode 0 and a String in mode 1; each branch casts it accordingly.
     */
    public final t0.MutableState answerState;

    public SubmitAnswerTask(ChatSessionManager client, String questionId, JSONObject answers, t0.MutableState answerState) {
        this.count = 1;
        this.client = client;
        this.questionId = questionId;
        this.answers = answers;
        this.answerState = answerState;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.count) {
                case 0: {
                    // The answers are reparsed from their string form, so the outgoing object is a
                    // separate JSONObject from the one held in answerState.
                    JSONObject answers = new JSONObject().put("question_id", this.questionId).put("answers", new JSONObject(((JSONObject) this.answerState.getValue()).toString()));
                    JSONObject question = this.answers;
                    // answer_revision is added only when the CommonUtils.parseBoolean check is
                    // false; otherwise the message carries just question_id and answers.
                    if (!CommonUtils.parseBoolean("answer_revision", question, "string(...)")) {
                        answers.put("answer_revision", ChatJson.optTrimmedString("answer_revision", question));
                    }
                    r5.Intrinsics.c(answers);
                    ChatSessionManager.sendMessage(this.client, "generic/answer", answers, null, 8);
                    break;
                }
                default: {
                    String value = (String) this.answerState.getValue();
                    // The offset comes from the page JSON, not from answerState, which supplies
                    // the value argument.
                    String nextOffset = ChatJson.optTrimmedString("next_offset", this.answers);
                    r5.Intrinsics.e(nextOffset, "string(...)");
                    ChatSessionManager.fetchMore(this.client, this.questionId, value, nextOffset, 8);
                    break;
                }
            }
            return c5.Unit.a;
        } catch (Throwable error) {
            throw rethrowUnchecked(error);
        }
    }

    /**
     * The argument order differs from the mode-1 constructor: client comes third here, and count
     * becomes 0.
     */
    public SubmitAnswerTask(String questionId, JSONObject answers, ChatSessionManager client, t0.MutableState answerState) {
        this.count = 0;
        this.questionId = questionId;
        this.answers = answers;
        this.client = client;
        this.answerState = answerState;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
