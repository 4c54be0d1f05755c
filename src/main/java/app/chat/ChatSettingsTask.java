/*
 * Parses the data text (the shown file's JSON) of a captured WorkspaceState and passes the result to
 * chatStore.importFile together with context; kind only chooses the boolean flag. Text that is not
 * a JSON object makes the JSONObject constructor throw JSONException, which rethrow passes on
 * unwrapped, so importFile is then never reached.
 */
package app.chat;

import android.content.Context;

import org.json.JSONObject;

public final class ChatSettingsTask implements q5.a_2 {
    public final int kind;
    public final ChatSessionManager chatStore;
    public final Context context;
    public final WorkspaceState settings;

    public ChatSettingsTask(ChatSessionManager chatStore, Context context, WorkspaceState settings, int kind) {
        this.kind = kind;
        this.chatStore = chatStore;
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final Object a() {
        try {
            switch (kind) {
                case 0: {
                    JSONObject json = new JSONObject(settings.data);
                    chatStore.importFile(context, json, true);
                    return c5.o_2.a;
                }
                case 1: {
                    JSONObject json = new JSONObject(settings.data);
                    chatStore.importFile(context, json, true);
                    return c5.o_2.a;
                }
                case 2: {
                    JSONObject json = new JSONObject(settings.data);
                    // Kind 2 is the only branch that passes false to importFile; every other value
                    // passes true.
                    chatStore.importFile(context, json, false);
                    return c5.o_2.a;
                }
                default: {
                    JSONObject json = new JSONObject(settings.data);
                    chatStore.importFile(context, json, true);
                    return c5.o_2.a;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
