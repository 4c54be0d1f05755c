/*
 * Callback that toggles a fold through UiComponents.toggleFold with the stored context and state
 * handler. Mode 0 prefixes the label with "open:", and any other mode passes the label unchanged.
 */
package app.chat;

import android.content.Context;

public final class OpenChatAction implements q5.a_2 {
    public final int mode;
    public final String label;
    public final Context context;
    public final t0.w0_2 handler;

    public OpenChatAction(String str, Context context, t0.w0_2 mutableState, int i) {
        this.mode = i;
        this.label = str;
        this.context = context;
        this.handler = mutableState;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                // For the label "a" the key sent is "open:a".
                UiComponents.toggleFold(this.context, this.handler, "open:" + this.label);
                return c5.o_2.a;
            default:
                UiComponents.toggleFold(this.context, this.handler, this.label);
                return c5.o_2.a;
        }
    }
}
