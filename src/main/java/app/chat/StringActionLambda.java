/*
 * Defers one of two render calls behind a two-argument callback, holding its inputs as untyped
 * fields that each branch casts back. Kind 0 treats first and second as the title and subtitle
 * strings for ApprovalContent.showTitleWithSubtitle. Any other kind treats them as a
 * VoiceInputController and an f1.r_2 for AppUtils.renderVoiceInput. Both branches pass bits | 1
 * through t0.b_2.E and pass mode unchanged.
 */
package app.chat;

public final class StringActionLambda implements q5.e_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int bits;
    public final int mode;

    public StringActionLambda(Object first, Object second, int bits, int mode, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.bits = bits;
        this.mode = mode;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                String str2 = (String) this.second;
                t0.r_2 composer = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                ApprovalContent.showTitleWithSubtitle(str, str2, composer, t0.b_2.E(this.bits | 1), this.mode);
                break;
            default:
                VoiceInputController voiceInputController = (VoiceInputController) this.first;
                f1.r_2 modifier = (f1.r_2) this.second;
                t0.r_2 composer2 = (t0.r_2) obj;
                ((Integer) obj2).intValue();
                AppUtils.renderVoiceInput(voiceInputController, modifier, composer2, t0.b_2.E(this.bits | 1), this.mode);
                break;
        }
        return c5.o_2.a;
    }
}
