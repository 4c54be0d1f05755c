/*
 * The long click of one term row in the voice dictionary's list (ApprovalCardContent's list form):
 * kind 15 opens the term for editing as ActionRunner kind 15 does: the query is emptied, the word
 * being edited is the term's word and the edited term is the term.
 */
package app.chat;

import q5.Function0;

public final class LongClickAction implements Function0 {
    public final VoiceTerm term;
    public final t0.MutableState query;
    public final t0.MutableState word;
    public final t0.MutableState edited;
    public final int kind;

    public LongClickAction(VoiceTerm term, t0.MutableState query, t0.MutableState word, t0.MutableState edited, int kind) {
        this.term = term;
        this.query = query;
        this.word = word;
        this.edited = edited;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.query.setValue("");
        this.word.setValue(this.term.word);
        this.edited.setValue(this.term);
        return c5.Unit.a;
    }
}
