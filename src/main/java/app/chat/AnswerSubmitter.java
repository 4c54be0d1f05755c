/*
 * Turns a chosen string into a reply on the session, with the constructor used deciding how. Kind
 * 0 sends a codex/answer message carrying a decision. Kind 1 sends an effort answer that is
 * numeric when answers is present and boolean otherwise. Any throwable, including JSON errors,
 * leaves invoke unchanged through sneakyThrow.
 */
package app.chat;

import c5.Unit;
import org.json.JSONArray;
import org.json.JSONObject;
import q5.Function1;
import r5.Intrinsics;

public final class AnswerSubmitter implements Function1 {
    public final int kind;
    public final ChatSessionManager session;
    public final String questionId;
    public final JSONObject answers;

    /**
     * Session-first order selects kind 0, the decision reply.
     */
    public AnswerSubmitter(ChatSessionManager chatSessionManager, String str, JSONObject jSONObject) {
        this.kind = 0;
        this.session = chatSessionManager;
        this.questionId = str;
        this.answers = jSONObject;
    }

    /**
     * Payload-first order selects kind 1, the effort reply. Here answers may be null, which picks
     * the boolean form.
     */
    public AnswerSubmitter(JSONObject jSONObject, ChatSessionManager chatSessionManager, String str) {
        this.kind = 1;
        this.answers = jSONObject;
        this.session = chatSessionManager;
        this.questionId = str;
    }

    @Override // q5.Function1
    public final Object invoke(Object obj) {
        try {
            int i = kind;
            String value = (String) obj;
            switch(i)
            {
                case 0:
                    {
                        Intrinsics.f(value, "decision");
                        // The message holds question_id, the answer_revision read from answers
                        // through ChatJson.i, and a decision array built from t6.l_2.F(value). It
                        // is sent with a null argument and 8.
                        JSONObject put = new JSONObject().put("question_id", this.questionId).put("answer_revision", ChatJson.i("answer_revision", this.answers)).put("answers", new JSONObject().put("decision", new JSONArray(t6.l_2.F(value))));
                        Intrinsics.e(put, "put(...)");
                        ChatSessionManager.sendMessage(this.session, "codex/answer", put, null, 8);
                        return Unit.a;
                    }
                default:
                    {
                        Intrinsics.f(value, "v");
                        JSONObject jSONObject = this.answers;
                        ChatSessionManager chatSessionManager = this.session;
                        String str = this.questionId;
                        // With a payload, value must parse as a double. For example, value "0.5"
                        // with name "x" sends ("effort", "x", 0.5, questionId). A non-numeric
                        // value throws NumberFormatException and nothing is sent.
                        if (jSONObject != null) {
                            String name = ChatJson.i("name", jSONObject);
                            Intrinsics.e(name, "string(...)");
                            Double valueOf = Double.valueOf(Double.parseDouble(value));
                            Intrinsics.c(str);
                            chatSessionManager.sendAnswer("effort", name, valueOf, str);
                        } else {
                            Boolean bool = Boolean.TRUE;
                            Intrinsics.c(str);
                            chatSessionManager.sendAnswer("effort", value, bool, str);
                        }
                        return Unit.a;
                    }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
