/*
 * Card-section content that shows a single labeled list item. Its action is an ActionTask built
 * from source, draftState and editingState, and editable is forwarded to the item.
 */
package app.chat;

import app.actions.ActionTask;
import c5.Unit;
import q5.Function0;
import q5.Function3;
import r5.Intrinsics;
import t0.Composer;
import t0.MutableState;

public final class EditOriginalSection implements Function3 {
    public final VoiceDictionary source;
    public final boolean editable;
    public final MutableState draftState;
    public final MutableState editingState;

    public EditOriginalSection(VoiceDictionary source, boolean editable, MutableState draftState, MutableState editingState) {
        this.source = source;
        this.editable = editable;
        this.draftState = draftState;
        this.editingState = editingState;
    }

    @Override // q5.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        v.t_2 scope = (v.t_2) obj;
        Composer composer = (Composer) obj2;
        int flags = ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$CardSection");
        // The bit tests on flags decide whether the body runs. When the check fails,
        // skipToGroupEnd is called instead and nothing is emitted.
        if (composer.R(flags & 1, (flags & 17) != 16)) {
            VoiceDictionary voiceDictionary = this.source;
            MutableState mutableState = this.draftState;
            MutableState mutableState2 = this.editingState;
            boolean changed = composer.h(voiceDictionary);
            Object remembered = composer.rememberedValue();
            // The ActionTask is rebuilt and stored only when changed is true for source or the
            // remembered value is t0.n_2.a. Changes to the two state holders alone keep the stored
            // task.
            if (changed || remembered == t0.n_2.a) {
                remembered = new ActionTask(voiceDictionary, mutableState, mutableState2, 24);
                composer.updateRememberedValue(remembered);
            }
            UiComponentsKt.LabeledListItem("编辑原文", (Function0) remembered, null, null, true, null, false, this.editable, composer, 24582, 108);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
