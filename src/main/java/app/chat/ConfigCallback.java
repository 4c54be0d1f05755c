/*
 * Re-invokes AppUtils.WorkspaceConfigPanel with the state, manager, context, config and modifier
 * captured at construction. f takes the composer from its first argument and ignores the second,
 * and both kinds take the same path.
 */
package app.chat;

import android.content.Context;

import org.json.JSONObject;

public final class ConfigCallback implements q5.e_2 {
    public final int kind;
    public final WorkspaceState state;
    public final ChatSessionManager manager;
    public final Context context;
    public final JSONObject config;
    public final f1.r_2 modifier;
    public final int changedFlags;
    public final int defaults;

    /**
     * The constructor's appConfigModifier argument lands in the field modifier, and changedFlags
     * and defaults are kept exactly as passed.
     */
    public ConfigCallback(WorkspaceState state, ChatSessionManager manager, Context context, JSONObject config, f1.r_2 appConfigModifier,
                          final int changedFlags, final int defaults, final int kind) {
        this.kind = kind;
        this.state = state;
        this.manager = manager;
        this.context = context;
        this.config = config;
        this.modifier = appConfigModifier;
        this.changedFlags = changedFlags;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object value0, Object value1) {
        switch (kind) {
            case 0: {
                t0.r_2 $composer = (t0.r_2) value0;
                // Bit 0 is always set in the flags before t0.b_2.E; for example, changedFlags 6
                // goes in as 7.
                int flags = t0.b_2.E(this.changedFlags | 1);
                // defaults is forwarded as given and never altered.
                AppUtils.WorkspaceConfigPanel(this.state, this.manager, this.context, this.config, this.modifier, $composer, flags, this.defaults);
                break;
            }
            default: {
                t0.r_2 $composer = (t0.r_2) value0;
                int flags = t0.b_2.E(this.changedFlags | 1);
                AppUtils.WorkspaceConfigPanel(this.state, this.manager, this.context, this.config, this.modifier, $composer, flags, this.defaults);
                break;
            }
        }

        // Returns c5.o_2.a whatever the kind.
        return c5.o_2.a;
    }
}
