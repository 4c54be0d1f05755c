/*
 * Composable content lambda for an input field. It captures every argument of
 * UiComponentsKt.inputField plus two flag words, and replays them unchanged whenever it is
 * invoked. Both kind branches are identical, so kind has no effect on the output. flagsB carries
 * the changed bits and goes through t0.b_2.E with bit 0 set. flagsA is passed on as it is.
 */
package app.chat;

import c5.Unit;
import q5.Function0;
import q5.Function2;

public final class ComposeRendererCallback implements Function2 {
    public final int kind;
    public final FieldStyle style;
    public final String text;
    public final Function0 onAction;
    public final t1.f_2 textState;
    public final String label;
    public final FieldAccessory accessory;
    public final int mode;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean visible;

    /**
     * kind is the last constructor parameter, after flagsB and flagsA; the fields are assigned in
     * a different order than they are declared.
     */
    public ComposeRendererCallback(FieldStyle style, String text, Function0 onAction, t1.f_2 textState, String label, FieldAccessory accessory, int mode, boolean enabled, boolean readOnly, boolean visible, int flagsB, int flagsA, int kind) {
        this.kind = kind;
        this.style = style;
        this.text = text;
        this.onAction = onAction;
        this.textState = textState;
        this.label = label;
        this.accessory = accessory;
        this.mode = mode;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.visible = visible;
        this.flagsB = flagsB;
        this.flagsA = flagsA;
    }

    @Override // q5.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                t0.r_2 sm = (t0.r_2) composerArg;
                ((Integer) changedArg).intValue();
                // flagsB of 6 reaches inputField as E(7), while flagsA is forwarded unmodified.
                UiComponentsKt.inputField(this.style, this.text, this.onAction, this.textState, this.label, this.accessory, this.mode, this.enabled, this.readOnly, this.visible, sm, t0.b_2.E(this.flagsB | 1), this.flagsA);
                break;
            default:
                t0.r_2 it = (t0.r_2) composerArg;
                ((Integer) changedArg).intValue();
                UiComponentsKt.inputField(this.style, this.text, this.onAction, this.textState, this.label, this.accessory, this.mode, this.enabled, this.readOnly, this.visible, it, t0.b_2.E(this.flagsB | 1), this.flagsA);
                break;
        }
        return Unit.INSTANCE;
    }

    public final int flagsA;
    public final int flagsB;
}
