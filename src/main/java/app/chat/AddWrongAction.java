/*
 * No-argument callback bound to a voice term, a word and two mutable state holders. When invoked
 * under the size limits, it marks the term as selected and clears the input text, and it always
 * returns Unit.
 */
package app.chat;

import c5.Unit;
import q5.Function0;
import t0.MutableState;

public final class AddWrongAction extends r5.h_2 implements Function0 {
    public final MutableState inputText;
    public final MutableState selectedTerm;
    public final VoiceTerm term;
    public final String word;

    public AddWrongAction(VoiceTerm voiceTerm, String word, MutableState selectedTerm, MutableState inputText) {
        // The arity of 0 passed to super matches the no-argument invoke below.
        super(0, r5.j_2.class, "addWrong", "VoiceTermForm$addWrong(Lcom/prisalin/teleply/VoiceTerm;Ljava/lang/String;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.term = voiceTerm;
        this.word = word;
        this.selectedTerm = selectedTerm;
        this.inputText = inputText;
    }

    @Override
    public final Object invoke() {
        VoiceTerm voiceTerm = this.term;
        // Acts only while the term has at most 10 wrong entries and the word measures at most 30
        // by codePointLength. For example, a term with 11 entries leaves both states unchanged.
        if (voiceTerm.wrong.size() <= 10 && EntityJson.codePointLength(this.word) <= 30) {
            this.selectedTerm.setValue(voiceTerm);
            this.inputText.setValue("");
        }
        return Unit.INSTANCE;
    }
}
