/*
 * Runs one stored action on a ChatSessionManager when called with no arguments, chosen by kind:
 * kind 0 sends value as a preference, and any other kind changes the folder to value.
 */
package app.chat;

public final class ActionRunner3 implements q5.a_2 {
    public final int kind;
    public final ChatSessionManager manager;
    public final String value;

    public ActionRunner3(ChatSessionManager chatSessionManager, String str, int i) {
        this.kind = i;
        this.manager = chatSessionManager;
        this.value = str;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                // sendPreference receives value, an empty string, null and 12.
                ChatSessionManager.sendPreference(this.manager, this.value, "", null, 12);
                return c5.o_2.a;
            default:
                String str = this.value;
                // value must pass r5.k_2.c before changeFolder runs with false.
                r5.k_2.c(str);
                this.manager.changeFolder(str, false);
                return c5.o_2.a;
        }
    }
}
