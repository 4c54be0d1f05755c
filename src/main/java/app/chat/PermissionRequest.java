/*
 * No-argument callback that handles a JSON request in one of two ways, chosen by kind. If
 * skipConfirm is false and the arguments carry a true "confirm" flag, both kinds hand the
 * arguments to onConfirm. Otherwise kind 0 sends a "deepseek/permission" message through the
 * session that marks the preset as not confirmed, and any other kind saves the arguments as a
 * draft. Checked exceptions from the JSON calls are rethrown unchecked.
 */
package app.chat;

import org.json.JSONObject;

public final class PermissionRequest implements q5.a_2 {
    public final int kind;
    public final boolean skipConfirm;
    public final JSONObject arguments;
    public final q5.c_2 onConfirm;
    public final ChatSessionManager session;

    public PermissionRequest(boolean skipConfirm, JSONObject arguments, q5.c_2 onConfirm, ChatSessionManager session, int kind) {
        this.kind = kind;
        this.skipConfirm = skipConfirm;
        this.arguments = arguments;
        this.onConfirm = onConfirm;
        this.session = session;
    }

    @Override
    public final Object a() {
        try {
            switch (kind) {
                case 0: {
                    // If skipConfirm is true, the callback does nothing at all: no confirm, no
                    // reply, no draft.
                    if (!skipConfirm) {
                        JSONObject arguments = this.arguments;
                        // optBoolean gives false when "confirm" is missing, so a request without
                        // the flag counts as not confirmed.
                        if (arguments.optBoolean("confirm")) {
                            onConfirm.j(arguments);
                        } else {
                            // The reply carries the request's "value" argument back as "preset",
                            // with "confirmed" set to false.
                            JSONObject object = new JSONObject()
                                    .put("preset", ChatJson.optTrimmedString("value", arguments))
                                    .put("confirmed", false);
                            r5.k_2.e(object, "put(...)");
                            ChatSessionManager.sendMessage(session, "deepseek/permission", object, null, 12);
                        }
                    }
                    return c5.o_2.a;
                }
                // Every kind other than 0 takes this branch, and it keeps the request as a draft
                // instead of replying.
                default: {
                    if (!skipConfirm) {
                        JSONObject arguments = this.arguments;
                        if (arguments.optBoolean("confirm")) {
                            onConfirm.j(arguments);
                        } else {
                            session.saveDraft(arguments);
                        }
                    }
                    return c5.o_2.a;
                }
            }
        } catch (Throwable throwable) {
            // JSONObject.put can throw the checked JSONException, which a() cannot declare, so
            // sneakyThrow passes it on unchanged.
            throw sneakyThrow(throwable);
        }

    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
