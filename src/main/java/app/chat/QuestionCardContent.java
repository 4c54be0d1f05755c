/*
 * A three-argument content lambda that draws a question card inside a column scope. It draws a
 * title from card.label, then the card text, an optional warning line, an action row built by
 * CodexActionContent, and an optional warning about the draft. The title colour and both warnings
 * depend on isSending and hasEmptyHint, which are fixed at construction. When composer.R returns
 * false, nothing is drawn and composer.U is called instead.
 */
package app.chat;

public final class QuestionCardContent implements q5.f_2 {
    public final Submission card;
    public final boolean isSending;
    public final PairingNavigator colors;
    public final boolean hasEmptyHint;
    public final ComposerState inputState;
    public final boolean isDisabled;
    public final ChatViewModel scope;
    public final t0.w0_2 textState;

    public QuestionCardContent(Submission submission, boolean z, PairingNavigator pairingNavigator, boolean z2, ComposerState composerState, boolean z3, ChatViewModel chatViewModel, t0.w0_2 mutableState) {
        this.card = submission;
        this.isSending = z;
        this.colors = pairingNavigator;
        this.hasEmptyHint = z2;
        this.inputState = composerState;
        this.isDisabled = z3;
        this.scope = chatViewModel;
        this.textState = mutableState;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        v.t_2 columnScope = (v.t_2) obj;
        t0.r_2 composer = (t0.r_2) obj2;
        int changed = (Integer) obj3;
        r5.k_2.f(columnScope, "$this$QuestionCard");
        // R receives the low bit of changed and whether the 0x11 bits differ from 16. For example,
        // changed 16 gives (0, false), 17 gives (1, true) and 0 gives (0, true).
        if (composer.R(changed & 1, (changed & 0x11) != 16)) {
            Submission card = this.card;
            String label = card.label;
            t0.m2_2 typographyKey = q0.p3_2.a;
            q2.n0_2 titleStyle = ((q0.o3_2) composer.j(typographyKey)).m;
            boolean pending = r5.k_2.b(card.label, "\u9001\u8fbe\u72b6\u6001\u5f85\u786e\u8ba4");
            boolean isSending = this.isSending;
            PairingNavigator colors = this.colors;
            // The title is muted whenever the label equals the fixed status literal or the card is
            // sending; only when neither holds does it use textColor.
            q0.l3_2.b(label, null, !pending && !isSending ? colors.textColor : colors.mutedColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
            String text = card.text;
            q2.n0_2 bodyStyle = TypeScale.bodyText((q0.o3_2) composer.j(typographyKey));
            // The body text always uses textColor, whatever the pending or sending state.
            q0.l3_2.b(text, null, colors.textColor, 0L, null, null, 0L, null, 0L, 2, false, 4, 0, bodyStyle, composer, 0, 24960, 110586);
            boolean hasEmptyHint = this.hasEmptyHint;
            // Both branches open with a0 under different keys and share the single p(false) after
            // the if, so each a0 is matched by exactly one p.
            if (hasEmptyHint) {
                composer.a0(-1454620791);
                q2.n0_2 hintStyle = TypeScale.smallText((q0.o3_2) composer.j(typographyKey));
                String str = "\u7535\u8111\u67e5\u4e0d\u5230\u8fd9\u6761\u7684\u8bb0\u5f55\uff0c\u53ef\u80fd\u6ca1\u6536\u5230\u3002";
                q0.l3_2.b(str, null, colors.warningColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 6, 0, 131066);
            } else {
                composer.a0(-1546871366);
            }
            composer.p(false);
            ComposerState inputState = this.inputState;
            // The row content is a CodexActionContent built from the same card, input state,
            // isSending and hasEmptyHint, so the actions follow the same flags as the text above
            // them. It is wrapped by b1.j_2.d under a fixed key.
            v.b_2.b(null, v.h_2.g(8), null, null, 0, 0,
                    b1.j_2.d(1493868301, new CodexActionContent(this.isDisabled, this.scope, card, inputState, isSending, hasEmptyHint, this.textState), composer), composer, 1572912, 61);
            // The draft warning shows only when z5.g_2.A is false for inputState.draft and the
            // card is either sending or has the empty hint; here each branch closes its own group.
            if (!z5.g_2.A(inputState.draft) && (isSending || hasEmptyHint)) {
                composer.a0(-1453310452);
                q2.n0_2 hintStyle2 = TypeScale.smallText((q0.o3_2) composer.j(typographyKey));
                String str2 = "\u8f93\u5165\u6846\u91cc\u6709\u5b57\uff0c\u5148\u6e05\u7a7a\u624d\u80fd\u6062\u590d";
                q0.l3_2.b(str2, null, colors.warningColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle2, composer, 6, 0, 131066);
                composer.p(false);
            } else {
                composer.a0(-1546871366);
                composer.p(false);
            }
        } else {
            composer.U();
        }
        return c5.o_2.a;
    }
}
