/*
 * Captures every argument of a settings-content call so the call can be replayed later as a
 * two-argument function. Each invocation forwards the same captured values, plus the composer it
 * receives, to AppUtils.showSettingsContent and returns Unit.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.json.JSONObject;

public final class SettingsContentLambda implements Function2 {
    public final ChatViewModel owner;

    public final String title;

    public final AllowList invoke;

    public final JSONObject json;

    public final boolean enabled;

    public final boolean visible;

    public final InputHandlers content;

    public final boolean dismissible;

    public final Function0 onDismiss;

    /**
     * Carried unchanged into invoke, where bit 0 is forced on before the value goes through
     * t0.b_2.E.
     */
    public final int flags;

    public SettingsContentLambda(ChatViewModel owner, String title, AllowList invoke, JSONObject json, boolean enabled, boolean visible, InputHandlers content, boolean dismissible, Function0 onDismiss, int flags) {
        this.owner = owner;
        this.title = title;
        this.invoke = invoke;
        this.json = json;
        this.enabled = enabled;
        this.visible = visible;
        this.content = content;
        this.dismissible = dismissible;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a t0.r_2, or the cast throws ClassCastException.
        t0.r_2 composer = (t0.r_2) p0;
        ((Integer) p1).intValue();
        // The second argument is only unboxed and then discarded, so the int passed on comes
        // solely from the captured flags; for example, flags 6 becomes 7 before the call.
        int i = t0.b_2.E(flags | 1);
        AppUtils.showSettingsContent(owner, title, invoke, json, enabled, visible, content, dismissible, onDismiss, composer, i);
        return Unit.INSTANCE;
    }
}
