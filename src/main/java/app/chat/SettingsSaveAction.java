/*
 * Replays a FilePreview.renderPreview call with the stored key, JSON payload, view model and
 * modifier each time f runs with a composer. Every mode value leads to the same call, so mode
 * changes nothing in f. The value passed as changed is always t0.b_2.E(3073) and is never derived
 * from changedArg.
 */
package app.chat;

import org.json.JSONObject;

public final class SettingsSaveAction implements q5.e_2 {
    public final int mode;
    public final String key;
    public final JSONObject payload;
    public final ChatViewModel session;
    public final f1.r_2 contextRef;

    public SettingsSaveAction(String str, JSONObject jSONObject, ChatViewModel chatViewModel, f1.r_2 modifier, int i, int mode) {
        this.mode = mode;
        this.key = str;
        this.payload = jSONObject;
        this.session = chatViewModel;
        this.contextRef = modifier;
    }

    @Override
    public final Object f(Object obj, Object changedArg) {
        switch (this.mode) {
            case 0:
                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) changedArg).getClass();
                FilePreview.renderPreview(this.key, this.payload, this.session, this.contextRef, composer, t0.b_2.E(3073));
                return c5.o_2.a;
            case 1:
                t0.r_2 composer2 = (t0.r_2) obj;
                ((Integer) changedArg).getClass();
                FilePreview.renderPreview(this.key, this.payload, this.session, this.contextRef, composer2, t0.b_2.E(3073));
                return c5.o_2.a;
            default:
                t0.r_2 composer3 = (t0.r_2) obj;
                ((Integer) changedArg).getClass();
                FilePreview.renderPreview(this.key, this.payload, this.session, this.contextRef, composer3, t0.b_2.E(3073));
                return c5.o_2.a;
        }
    }
}
