/*
 * Defers one of three screen sections to a later call. The constructor captures a ChatViewModel, a
 * q5.a_2 action and a key, and f passes them, with the t0.r_2 given at call time, to the section
 * picked by kind. The Integer second argument is unboxed but not used, and every kind other than 0
 * and 1 selects PromptLibraryPicker.
 */
package app.chat;

public final class SectionRenderer implements q5.e_2 {
    public final int kind;
    public final ChatViewModel scope;
    public final q5.a_2 action;
    public final int key;

    public SectionRenderer(ChatViewModel chatViewModel, q5.a_2 action, int key, int kind) {
        this.kind = kind;
        this.scope = chatViewModel;
        this.action = action;
        this.key = key;
    }

    @Override // q5.e_2
    public final Object f(Object obj, Object obj2) {
        t0.r_2 composer = (t0.r_2) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // The key is ORed with 1 before t0.b_2.E, so its low bit is always set: key 4
                // becomes 5, and key 5 stays 5.
                ArchivedChatComposables.showArchivedDialog(this.scope, this.action, composer, t0.b_2.E(this.key | 1));
                break;
            case 1:
                UsageSheetKt.showUsageSheet(this.scope, this.action, composer, t0.b_2.E(this.key | 1));
                break;
            default:
                ApprovalContent.PromptLibraryPicker(this.scope, this.action, composer, t0.b_2.E(this.key | 1));
                break;
        }
        return c5.o_2.a;
    }
}
