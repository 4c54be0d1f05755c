/*
 * Draws the settings content for the stored view model and settings JSON.
 */
package app.chat;

import org.json.JSONObject;

public final class SettingsLambda implements q5.e_2 {
    public final int kind;
    public final ChatViewModel actions;
    public final JSONObject settings;

    /**
     * The third int is ignored and the fourth becomes kind. Both branches of f do the same thing,
     * so kind does not change the output.
     */
    public SettingsLambda(ChatViewModel actions, JSONObject settings, int i, int i2) {
        this.kind = i2;
        this.actions = actions;
        this.settings = settings;
    }

    @Override
    public final Object f(Object p0, Object p1) {
        int changed;
        switch (this.kind) {
            case 0:
                t0.r_2 c = (t0.r_2) p0;
                ((Integer) p1).getClass();
                changed = t0.b_2.E(1);
                AppUtils.SettingsContent(this.actions, settings, c, changed);
                return c5.o_2.a;
            default:
                t0.r_2 composer = (t0.r_2) p0;
                ((Integer) p1).getClass();
                changed = t0.b_2.E(1);
                AppUtils.SettingsContent(this.actions, settings, composer, changed);
                return c5.o_2.a;
        }
    }
}
