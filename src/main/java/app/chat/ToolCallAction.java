/*
 * Zero-argument action that turns one JSON object into a single request on a ChatSessionManager,
 * with kind choosing which fields are read and which manager call is made. Choices go to
 * claude/choose and approval answers go to deepseek/approval. The other kinds load models,
 * sessions or diffs, switch views, or start file transfers. Fields are read through
 * ChatJson.getString, and any checked exception raised while reading or building JSON is rethrown
 * unchecked through sneakyThrow.
 */
package app.chat;

import app.util.CommonUtils;
import c5.Unit;
import org.json.JSONObject;
import q5.Function0;
import r5.Intrinsics;

public final class ToolCallAction implements Function0 {
    public final ChatSessionManager client;
    public final int kind;
    public final JSONObject args;

    public ToolCallAction(ChatSessionManager chatSessionManager, JSONObject jSONObject, int i) {
        this.kind = i;
        this.client = chatSessionManager;
        this.args = jSONObject;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.a;
        try {
            int i = this.kind;
            JSONObject jSONObject = this.args;
            ChatSessionManager chatSessionManager = this.client;
            switch (i) {
                // Kinds 0 and 1 are identical: only the token is copied from the arguments, and a
                // second JSON object from AppUtils.jsonOf with choice is passed alongside it.
                case 0:
                    JSONObject payload = new JSONObject().put("token", ChatJson.getString("token", jSONObject));
                    Intrinsics.e(payload, "put(...)");
                    ChatSessionManager.sendMessage(chatSessionManager, "claude/choose", payload, AppUtils.jsonOf("choice"), 4);
                    return unit;
                case 1:
                    JSONObject payload2 = new JSONObject().put("token", ChatJson.getString("token", jSONObject));
                    Intrinsics.e(payload2, "put(...)");
                    ChatSessionManager.sendMessage(chatSessionManager, "claude/choose", payload2, AppUtils.jsonOf("choice"), 4);
                    return unit;
                case 2:
                    // The approval event id is read from eventId but sent under event_id; kind 2
                    // answers rejected and kind 3 answers allowed-once.
                    JSONObject payload3 = new JSONObject().put("event_id", ChatJson.getString("eventId", jSONObject)).put("choice", "rejected");
                    Intrinsics.e(payload3, "put(...)");
                    ChatSessionManager.sendMessage(chatSessionManager, "deepseek/approval", payload3, null, 12);
                    return unit;
                case 3:
                    JSONObject payload4 = new JSONObject().put("event_id", ChatJson.getString("eventId", jSONObject)).put("choice", "allowed-once");
                    Intrinsics.e(payload4, "put(...)");
                    ChatSessionManager.sendMessage(chatSessionManager, "deepseek/approval", payload4, null, 12);
                    return unit;
                case 4:
                    String model = ChatJson.getString("model", jSONObject);
                    Intrinsics.e(model, "string(...)");
                    // The second argument is always true for this kind.
                    chatSessionManager.loadModels(model, true);
                    return unit;
                case 5:
                    String path = ChatJson.getString("path", jSONObject);
                    // Both path and next_offset are read and checked before the remote session
                    // load, so a resume offset travels with the path.
                    String nextOffset = CommonUtils.checkedString(path, "string(...)", jSONObject, "next_offset", "string(...)");
                    ChatSessionManager.loadSession(chatSessionManager, "remote", path, nextOffset, 8);
                    return unit;
                case 6:
                    // Opens the remote view whenever the object has a reference key, whatever its
                    // value, and the files view otherwise.
                    chatSessionManager.switchSession(jSONObject.has("reference") ? "remote" : "files");
                    return unit;
                case 7:
                    chatSessionManager.uploadFile(jSONObject);
                    return unit;
                case 8:
                    chatSessionManager.getClass();
                    String downloadId = ChatJson.getString("download_id", jSONObject);
                    Intrinsics.e(downloadId, "string(...)");
                    // When z5.g_2.A holds for the download id, no transfer is started; if a
                    // connection is present, a fixed message is stored in the session state
                    // instead.
                    if (z5.g_2.A(downloadId)) {
                        ChatBackend connection = chatSessionManager.api;
                        if (connection != null && connection.equals(connection)) {
                            e6.o0_2 stateFlow = chatSessionManager.stateFlow;
                            Object current;
                            WorkspaceState state;
                            // Reads, copies and writes back in a loop until stateFlow.h returns
                            // true for the value read in that pass, so a concurrent update between
                            // the read and the write only causes a retry. Only the message field
                            // differs in the copy.
                            do {
                                current = stateFlow.getValue();
                                state = (WorkspaceState) current;
                                Intrinsics.f(state, "it");
                            } while (!stateFlow.h(current, WorkspaceState.copy(state, false, null, false, "请更新电脑端后下载文件", null, null, null, null, null, null, false, null, null, false, null, null, null, null, false, false, null, 4194287)));
                        }
                    } else {
                        // The string round-trip gives a new object with the same fields, so
                        // putting id and reference on it leaves the caller's object unchanged;
                        // reference then holds the original object.
                        JSONObject request = new JSONObject(jSONObject.toString()).put("id", ChatJson.getString("download_id", jSONObject)).put("reference", jSONObject);
                        Intrinsics.e(request, "put(...)");
                        chatSessionManager.uploadFile(request);
                    }
                    return unit;
                case 9:
                    String remotePath = ChatJson.getString("path", jSONObject);
                    Intrinsics.e(remotePath, "string(...)");
                    ChatSessionManager.loadSession(chatSessionManager, "remote", remotePath, null, 12);
                    return unit;
                case 10:
                    String ref = ChatJson.getString("ref", jSONObject);
                    Intrinsics.e(ref, "string(...)");
                    // getInt throws JSONException when next is missing or not numeric, and that
                    // exception is rethrown unchecked.
                    chatSessionManager.loadDiff(ref, jSONObject.getInt("next"));
                    return unit;
                default:
                    // The default kind loads the parent path from the remote source, so every kind
                    // above 10 behaves this way.
                    String parent = ChatJson.getString("parent", jSONObject);
                    Intrinsics.e(parent, "string(...)");
                    ChatSessionManager.loadSession(chatSessionManager, "remote", parent, null, 12);
                    return unit;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
