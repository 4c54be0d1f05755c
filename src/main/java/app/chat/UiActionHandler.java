/*
 * Runs one of two UI actions chosen by kind. Kind 0 shares a message's text through the system
 * chooser, after MessageRenderer.stripCitations has removed its citations. Any other kind turns
 * request-speed diagnostics on or off, resets the collected traces and saves the choice.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public final class UiActionHandler implements q5.c_2 {

    public final int kind;
    public final Context context;

    public UiActionHandler(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object j(Object input) {
        switch (this.kind) {
            case 0: {
                Context context = this.context;
                Message message = (Message) input;
                String stripCitations = MessageRenderer.stripCitations(message.text, false);
                Intent intent = new Intent("android.intent.action.SEND")
                        .setType("text/plain")
                        .putExtra("android.intent.extra.TEXT", stripCitations);
                try {
                    // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that may not be
                    // an Activity. A failure to start goes to t6.d_2.u and does not reach the
                    // caller.
                    context.startActivity(Intent.createChooser(intent, "\u5206\u4eab\u6d88\u606f").addFlags(268435456));
                } catch (Throwable e) {
                    t6.d_2.u(e);
                }
                return c5.o_2.a;
            }
            default: {
                Context context = this.context;
                Boolean value = (Boolean) input;
                boolean booleanValue = value.booleanValue();
                // On every toggle, on or off, generation is raised and entriesFlow is set to
                // d5.w_2.d before enabled takes the new value.
                RequestTrace.generation++;
                d5.w_2 backing = d5.w_2.d;
                e6.o0_2 mutableStateFlow = RequestTrace.entriesFlow;
                mutableStateFlow.j(null, backing);
                e6.o0_2 mutableStateFlow2 = RequestTrace.enabled;
                mutableStateFlow2.j(null, value);
                SharedPreferences prefs = context.getSharedPreferences("teleply_ui", 0);
                // The choice is saved under "diagnostic_speed" in the UI preferences file with
                // apply(), so the write finishes in the background.
                prefs.edit().putBoolean("diagnostic_speed", booleanValue).apply();
                return c5.o_2.a;
            }
        }
    }
}
