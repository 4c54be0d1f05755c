/*
 * Provides two composable slot bodies that share one text state and one submit callback, selected
 * by the tag passed in. Tag 0 draws a labeled text field captioned "密码", bound to valueState and
 * calling onSubmit. Any other tag calls q0.b2_2.d with a ResetFlagAction built from onSubmit and
 * the same state, along with ControlParser.iconContent.
 */
package app.chat;

public final class InputFieldRenderer implements q5.Function2 {
    public final int tag;
    public final q5.Function0 onSubmit;
    public final t0.w0_2 valueState;

    public InputFieldRenderer(int i, q5.Function0 onSubmit, t0.w0_2 valueState) {
        this.tag = i;
        this.onSubmit = onSubmit;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.tag) {
            case 0:
                t0.r_2 composer = (t0.r_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Here the mask is 3: composition is skipped only when changed & 3 equals 2.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    String text = (String) this.valueState.getValue();
                    t0.w0_2 mutableState = this.valueState;
                    boolean listenerChanged = composer.f(mutableState);
                    Object rememberedValue = composer.O();
                    // The text-change handler is rebuilt only when the state object changes or the
                    // slot is empty, so the field keeps the same lambda across recompositions.
                    if (listenerChanged || rememberedValue == t0.n_2.a) {
                        rememberedValue = new TextStateHandler(mutableState, 6);
                        composer.k0(rememberedValue);
                    }
                    q5.Function1 onTextChange = (q5.Function1) rememberedValue;
                    // The 2 passed after true is a literal argument whose meaning is defined by
                    // LabeledTextField, not here.
                    AppComposables.LabeledTextField(text, onTextChange, "密码", null, true, 0, 2, null, this.onSubmit, composer, 1597824, 168);
                } else {
                    composer.U();
                }
                return c5.Unit.a;
            default:
                t0.r_2 composer2 = (t0.r_2) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (composer2.R(changed2 & 1, (changed2 & 3) != 2)) {
                    // ResetFlagAction (the button's action) and ControlParser.iconContent (its label) are in neither the first commit nor the build: this tag draws nothing.
                    // t0.w0_2 mutableState2 = this.valueState;
                    // boolean listenerChanged2 = composer2.f(mutableState2);
                    // q5.Function0 function02 = this.onSubmit;
                    // // Both checks run with a non-short-circuit OR, so a new ResetFlagAction is
                    // // built when either the state or onSubmit changes.
                    // boolean anyChanged = listenerChanged2 | composer2.f(function02);
                    // Object rememberedValue2 = composer2.O();
                    // if (anyChanged || rememberedValue2 == t0.n_2.a) {
                        // rememberedValue2 = new ResetFlagAction(0, function02, mutableState2);
                        // composer2.k0(rememberedValue2);
                    // }
                    // q0.b2_2.d((q5.Function0) rememberedValue2, null, false, null, null, null, ControlParser.iconContent, composer2, 805306368, 510);
                } else {
                    composer2.U();
                }
                return c5.Unit.a;
        }
    }
}
