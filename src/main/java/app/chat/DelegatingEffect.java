/*
 * Re-runs conversationList for recomposition with the captured state, session, enabled flag and
 * callback; both phase values make the same call.
 */
package app.chat;

import c5.Unit;
import q5.Function2;
import t0.Composer;

// 重组时以相同参数再次调用 ChatUi.conversationList。
public final class DelegatingEffect implements Function2 {

    public DelegatingEffect(ReaderState state, ChatViewModel session, boolean enabled, StateUpdater2 callback, int changed, int phase) {
        this.phase = phase;
        this.changed = changed;
        this.state = state;
        this.session = session;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.phase) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The int argument from the composer is unboxed and not used; the changed mask
                // handed to conversationList is derived from the captured mask | 1 via updateChangedFlags.
                int composerFlags = t0.b_2.updateChangedFlags(this.changed | 1);
                ChatUi.conversationList(this.state, this.session, this.enabled, this.callback, composer, composerFlags);
                return Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int composerFlags2 = t0.b_2.updateChangedFlags(this.changed | 1);
                ChatUi.conversationList(this.state, this.session, this.enabled, this.callback, composer2, composerFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Only selects the switch branch; every value leads to the same call.
     */
    public final int phase;

    private final int changed;

    public final ReaderState state;

    public final ChatViewModel session;

    public final boolean enabled;

    public final StateUpdater2 callback;
}
