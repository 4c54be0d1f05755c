/*
 * Zero-argument action over three shared state holders, with kind picking the behaviour. The same
 * fields hold different value types in each kind, so each kind must be built with matching
 * holders.
 */
package app.chat;

import c5.Unit;
import q5.Function0;
import t0.w0_2;

public final class ResetAction implements Function0 {
    public final w0_2 flag;
    public final int kind;
    public final w0_2 title;
    public final w0_2 draft;

    public ResetAction(w0_2 flagState, w0_2 titleState, w0_2 draftState, int i) {
        this.kind = i;
        this.flag = flagState;
        this.title = titleState;
        this.draft = draftState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // Kind 0 treats flag as a Boolean that chooses which stored Function0 to run, title's when
        // true and draft's otherwise, then reports TRUE.
        if (i == 0) {
            (((Boolean) this.flag.getValue()).booleanValue() ? (Function0) this.title.getValue() : (Function0) this.draft.getValue()).invoke();
            return Boolean.TRUE;
        }
        if (i == 1) {
            this.flag.setValue(-1);
            this.title.setValue("");
            this.draft.setValue("");
            return Unit.a;
        }
        // Any kind other than 0 and 1 sets flag to an empty string, title to null and draft to a
        // new VoiceTerm.
        this.flag.setValue("");
        this.title.setValue(null);
        this.draft.setValue(new VoiceTerm(null, 31));
        return Unit.a;
    }
}
