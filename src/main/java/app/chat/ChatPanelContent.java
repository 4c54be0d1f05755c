/*
 * Captures every argument of one UiComponentsKt.OutlinedInputField call and replays it when f
 * receives a composer, so the field is drawn later with the same value, callbacks, line limits and
 * input options.
 */
package app.chat;

public final class ChatPanelContent implements q5.e_2 {
    public final String value;
    public final q5.c_2 onValueChange;
    public final String label;
    public final f1.r_2 modifier;
    public final String placeholder;
    public final boolean enabled;
    public final int minLines;
    public final int maxLines;
    public final boolean singleLine;
    public final int inputKind;
    public final v2.e0_2 inputOptions;
    public final q5.a_2 onSubmit;
    /**
     * The caller's change bits; f sets bit 1 on them before use.
     */
    public final int changed;
    public final int defaults;

    public ChatPanelContent(String value, q5.c_2 onValueChange, String label, f1.r_2 modifier, String placeholder, boolean enabled, int minLines, int maxLines, boolean singleLine, int inputKind, v2.e0_2 inputOptions, q5.a_2 onSubmit, int changed, int defaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.inputKind = inputKind;
        this.inputOptions = inputOptions;
        this.onSubmit = onSubmit;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        // Bit 1 is set on the stored bits before t0.b_2.E, e.g. 4 becomes 5; defaults is passed
        // unchanged as the last argument.
        int updatedChanged = t0.b_2.E(this.changed | 1);
        UiComponentsKt.OutlinedInputField(this.value, this.onValueChange, this.label, this.modifier, this.placeholder, this.enabled, this.minLines, this.maxLines, this.singleLine, this.inputKind, this.inputOptions, this.onSubmit, composer, updatedChanged, this.defaults);
        return c5.o_2.a;
    }
}
