/*
 * Renders the Codex usage card from the captured values whenever it is called with a composer;
 * both kinds make the same call.
 */
package app.chat;

import java.time.ZoneId;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TimeZoneFunction implements Function2 {
    public final int kind;
    public final CodexUsage store;
    public final long timeMillis;
    public final boolean flag;
    public final ZoneId zone;
    public final Function1 callback;

    /**
     * changed is accepted but not stored; invoke always derives its own flags instead.
     */
    public TimeZoneFunction(CodexUsage store, long timeMillis, boolean flag, ZoneId zone, Function1 callback, int changed, int kind) {
        this.kind = kind;
        this.store = store;
        this.timeMillis = timeMillis;
        this.flag = flag;
        this.zone = zone;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Kind 0 and every other kind run identical code, so the value of kind never changes the
        // outcome.
        switch (kind) {
            case 0: {
                // The Integer cast on changedObj throws ClassCastException for anything else, but
                // its value plays no part; the flags always come from t0.b_2.E(24585).
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int flags = t0.b_2.E(24585);
                AppUtils.codexUsageCard(store, timeMillis, flag, zone, callback, composer, flags);
                break;
            }
            default: {
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int flags = t0.b_2.E(24585);
                AppUtils.codexUsageCard(store, timeMillis, flag, zone, callback, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
