/*
 * Binds a chat view model, a JSON payload and a flags value so they can be passed to
 * AppUtils.ActionPayloadView later. f takes a t0.r_2 argument, derives a changed value from the
 * flags and returns c5.o_2.a.
 */
package app.chat;

import org.json.JSONObject;

public final class ActionLambda8 implements q5.e_2 {
    public final int kind;
    public final ChatViewModel session;
    public final JSONObject payload;
    public final int flags;

    @Override
    public final Object f(Object obj, Object obj2) {
        ChatViewModel chatViewModel = this.session;
        JSONObject jSONObject = this.payload;
        // Bit 0 is always set on the flags before they go through t0.b_2.E, so flags 4 are passed
        // on as 5.
        int changed = t0.b_2.E(this.flags | 1);
        // Every kind value, including values above 3, reaches the same call with the same
        // arguments.
        switch (this.kind) {
            case 0:
                AppUtils.ActionPayloadView(chatViewModel, jSONObject, (t0.r_2) obj, changed);
                break;
            case 1:
                AppUtils.ActionPayloadView(chatViewModel, jSONObject, (t0.r_2) obj, changed);
                break;
            case 2:
                AppUtils.ActionPayloadView(chatViewModel, jSONObject, (t0.r_2) obj, changed);
                break;
            case 3:
                AppUtils.ActionPayloadView(chatViewModel, jSONObject, (t0.r_2) obj, changed);
                break;
            default:
                AppUtils.ActionPayloadView(chatViewModel, jSONObject, (t0.r_2) obj, changed);
                break;
        }
        return c5.o_2.a;
    }

    public ActionLambda8(ChatViewModel chatViewModel, JSONObject jSONObject, int flags, int kind) {
        this.kind = kind;
        this.session = chatViewModel;
        this.payload = jSONObject;
        this.flags = flags;
    }
}
