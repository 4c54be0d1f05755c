/*
 * Packs the arguments of one of four rendering calls into generic fields, and f replays the call
 * that kind selects. Kind 0 renders the attachment menu through Dialogs, kind 1 renders a child
 * session row through ChatUi, kind 2 calls q0.t0_2.b, and any other kind calls q0.w2_2.d. f casts
 * the five Object fields back to the chosen call's parameter types, so a constructor must store
 * them in the order that the matching case reads them.
 */
package app.chat;

public final class ChoiceLambda implements q5.e_2 {

    public final boolean flag;

    public final int kind;

    public final Object first;

    public final Object second;
    public final Object third;

    public final Object fourth;

    public final Object fifth;

    /**
     * For most kinds, number is a flag set that is passed on with its lowest bit forced on; for
     * kind 1 it is the row's own int argument to childSessionRow.
     */
    public final int number;

    public ChoiceLambda(Object first, Object second, boolean flag, Object third, Object fourth, Object fifth, int number, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.number = number;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        c5.o_2 unit = c5.o_2.a;
        // f only unboxes its second argument; its first argument is the composer, which each call
        // receives just before the flags.
        switch (this.kind) {
            case 0:
                ConfigHolder configHolder = (ConfigHolder) this.first;
                String str = (String) this.second;
                InputHandlers screenSlots = (InputHandlers) this.third;
                ChatViewModel chatViewModel = (ChatViewModel) this.fourth;
                AgentCatalogSnapshot agentCatalogSnapshot = (AgentCatalogSnapshot) this.fifth;
                ((Integer) obj2).intValue();
                Dialogs.renderAttachmentMenu(configHolder, str, this.flag, screenSlots, chatViewModel, agentCatalogSnapshot, (t0.r_2) obj, t0.b_2.E(this.number | 1));
                return unit;
            case 1:
                Chat chat = (Chat) this.first;
                Chat chat2 = (Chat) this.second;
                f1.r_2 modifier = (f1.r_2) this.third;
                q5.a_2 action = (q5.a_2) this.fourth;
                q5.a_2 action2 = (q5.a_2) this.fifth;
                ((Integer) obj2).intValue();
                // Kind 1 passes the fixed value 73 to t0.b_2.E rather than a value built from
                // number, because in this case number holds the row argument.
                ChatUi.childSessionRow(chat, chat2, this.number, this.flag, modifier, action, action2, (t0.r_2) obj, t0.b_2.E(73));
                return unit;
            case 2:
                b1.d_2 content = (b1.d_2) this.first;
                q5.a_2 action3 = (q5.a_2) this.second;
                f1.r_2 modifier2 = (f1.r_2) this.third;
                q0.p0_2 style = (q0.p0_2) this.fourth;
                v.x0_2 contentPadding = (v.x0_2) this.fifth;
                ((Integer) obj2).intValue();
                q0.t0_2.b(content, action3, modifier2, this.flag, style, contentPadding, (t0.r_2) obj, t0.b_2.E(this.number | 1));
                return unit;
            default:
                f1.r_2 modifier3 = (f1.r_2) this.first;
                q0.y2_2 menuStyle = (q0.y2_2) this.second;
                t.k_2 slots = (t.k_2) this.third;
                b1.d_2 content2 = (b1.d_2) this.fourth;
                b1.d_2 content3 = (b1.d_2) this.fifth;
                ((Integer) obj2).intValue();
                q0.w2_2.d(modifier3, menuStyle, this.flag, slots, content2, content3, (t0.r_2) obj, t0.b_2.E(this.number | 1));
                return unit;
        }
    }

    /**
     * Always builds a kind-1 instance: chat and chat2 go to first and second, and the two actions
     * go to fourth and fifth, matching the casts in case 1.
     */
    public ChoiceLambda(Chat chat, Chat chat2, int number, boolean flag, f1.r_2 modifier, q5.a_2 action, q5.a_2 action2, int changed) {
        this.kind = 1;
        this.first = chat;
        this.second = chat2;
        this.number = number;
        this.flag = flag;
        this.third = modifier;
        this.fourth = action;
        this.fifth = action2;
    }

    /**
     * Always builds a kind-2 instance and stores changed in number, so case 2 passes it on with
     * the lowest bit set; for example, 4 becomes 5.
     */
    public ChoiceLambda(b1.d_2 content, q5.a_2 action, f1.r_2 modifier, boolean flag, q0.p0_2 style, v.x0_2 contentPadding, int changed) {
        this.kind = 2;
        this.first = content;
        this.second = action;
        this.third = modifier;
        this.flag = flag;
        this.fourth = style;
        this.fifth = contentPadding;
        this.number = changed;
    }
}
