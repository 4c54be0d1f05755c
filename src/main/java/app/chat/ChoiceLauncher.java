/*
 * Serves two callbacks from one class, chosen by constructor argument order. With (client, token),
 * tag is 0 and invoking sends the token to "claude/choose" through ChatSessionManager.sendMessage.
 * With (token, client), tag is 1 and it works as a DisposableEffect body that returns a
 * CleanupTask built from the same token and client.
 */
package app.chat;

public final class ChoiceLauncher implements q5.Function1 {
    public final int tag;
    public final String token;
    public final ChatSessionManager client;

    public ChoiceLauncher(ChatSessionManager client, String token) {
        this.tag = 0;
        this.client = client;
        this.token = token;
    }

    public ChoiceLauncher(String token, ChatSessionManager client) {
        this.tag = 1;
        this.token = token;
        this.client = client;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (tag) {
                case 0:
                    // JSONObject.put declares a checked JSONException; the catch below passes it
                    // on unchanged through rethrow.
                    org.json.JSONObject json = new org.json.JSONObject().put("token", this.token);
                    r5.Intrinsics.e(json, "put(...)");
                    org.json.JSONObject traceMeta = AppUtils.buildMeta("choice");
                    ChatSessionManager.sendMessage(this.client, "claude/choose", json, traceMeta, 4);
                    return c5.Unit.a;
                default:
                    // Only the tag-1 form may receive a DisposableEffect scope; a tag-0 instance
                    // ignores its argument entirely.
                    r5.Intrinsics.f((t0.g0_2) obj, "$this$DisposableEffect");
                    return new CleanupTask(0, this.token, this.client);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
