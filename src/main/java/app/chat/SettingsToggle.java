/*
 * Setter callback that updates a state holder and saves the new value in the "teleply_ui" shared
 * preferences. Kind 0 takes a key and flips whether it is in the stored set, which is saved under
 * "conv_folds". Any other kind stores a Boolean under "voice_tidy".
 */
package app.chat;

import android.content.Context;

import java.util.Set;

public final class SettingsToggle implements q5.c_2 {
    public final int kind;
    public final Context context;
    public final t0.w0_2 state;

    public SettingsToggle(Context context, t0.w0_2 state, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
    }

    @Override
    public final Object j(Object value) {
        switch (kind) {
            case 0: {
                String key = (String) value;
                r5.k_2.f(key, "key");
                t0.w0_2 state = this.state;
                // contains(key) decides the path: a key already present goes through d5.g0_2.Y and
                // an absent key goes through d5.g0_2.a0, and the result becomes the new set.
                state.setValue(
                        ((Set) state.getValue()).contains(key)
                                ? d5.g0_2.Y((Set) state.getValue(), key)
                                : d5.g0_2.a0((Set) state.getValue(), key));
                // The set is read back from state after setValue, so the saved set is the new one;
                // apply() writes to disk in the background.
                context.getSharedPreferences("teleply_ui", 0).edit()
                        .putStringSet("conv_folds", (Set) this.state.getValue()).apply();
                break;
            }
            default: {
                // A null argument throws a NullPointerException when it is unboxed, before the
                // state changes.
                Boolean checked = (Boolean) value;
                boolean booleanValue = checked.booleanValue();
                state.setValue(checked);
                context.getSharedPreferences("teleply_ui", 0).edit()
                        .putBoolean("voice_tidy", booleanValue).apply();
                break;
            }
        }
        return c5.o_2.a;
    }
}
