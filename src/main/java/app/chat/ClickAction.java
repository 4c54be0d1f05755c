/*
 * The click of one term row in the voice dictionary's list (ApprovalCardContent's list form):
 * kind 25 (ActionCallback2's kind 25) puts the row's word into the state the sheet watches for the
 * word being acted on: its removal is asked (删除「word」？).
 */
package app.chat;

import q5.Function0;

public final class ClickAction implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object state;

    public ClickAction(int kind, Object owner, Object state) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        ((t0.MutableState) this.state).setValue(((VoiceTerm) this.owner).word);
        return c5.Unit.a;
    }
}
