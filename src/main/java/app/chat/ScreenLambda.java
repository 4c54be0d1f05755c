/*
 * Defers a settings or card render behind a two-argument callback, holding a ConfigHolder, the
 * ChatViewModel, a q5.c_2 callback and an index. Kinds 0 to 2 each call
 * Dialogs.renderProviderSettings with the same arguments. Any other kind calls
 * AppUtils.newChoiceContent.
 */
package app.chat;

public final class ScreenLambda implements q5.e_2 {
    public final int kind;
    public final ConfigHolder card;
    public final ChatViewModel owner;
    public final q5.c_2 callback;
    public final int index;

    public ScreenLambda(ConfigHolder card, ChatViewModel owner, q5.c_2 callback, int index, int kind) {
        this.kind = kind;
        this.card = card;
        this.owner = owner;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        int i = this.kind;
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Index is used only here: it is passed with its lowest bit set through t0.b_2.E,
                // and the result becomes the render call's final argument.
                int changed = t0.b_2.E(this.index | 1);
                ChatViewModel chatViewModel = this.owner;
                Dialogs.renderProviderSettings(this.card, chatViewModel, this.callback, composer, changed);
                break;
            case 1:
                int changed2 = t0.b_2.E(this.index | 1);
                ChatViewModel chatViewModel2 = this.owner;
                Dialogs.renderProviderSettings(this.card, chatViewModel2, this.callback, composer, changed2);
                break;
            case 2:
                int changed3 = t0.b_2.E(this.index | 1);
                ChatViewModel chatViewModel3 = this.owner;
                Dialogs.renderProviderSettings(this.card, chatViewModel3, this.callback, composer, changed3);
                break;
            default:
                int changed4 = t0.b_2.E(this.index | 1);
                ChatViewModel chatViewModel4 = this.owner;
                // The card of the same shape on AppUtils: the new-chat choice row's content.
                AppUtils.newChoiceContent(this.card, chatViewModel4, this.callback, composer, changed4);
                break;
        }
        // The return is c5.o_2.a for every kind, and the composer cast above runs before the
        // switch, so a wrong first argument throws whatever the kind.
        return c5.o_2.a;
    }
}
