/*
 * Runs one of about twenty actions against a ChatViewModel as a no-argument callback, chosen by
 * kind. Most branches call into the owner, its chatController or its messageSender and return the
 * unit value c5.o_2.a; branches 15, 16, 18 through 20 and the default return data instead, so
 * callers must know which kind they built. Checked exceptions, such as a JSONException in the
 * default branch, leave through rethrow unwrapped.
 */
package app.chat;

import org.json.JSONObject;

public final class ChatActionRunner implements q5.a_2 {
    public final int kind;
    public final ChatViewModel owner;

    /**
     * kind is fixed per instance; every value above 20 falls into the default branch.
     */
    public ChatActionRunner(ChatViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        try {
            switch (kind) {
                case 0:
                    this.owner.refresh();
                    return c5.o_2.a;
                case 1:
                    this.owner.startPolling();
                    return c5.o_2.a;
                case 2: {
                    ChatViewModel owner = this.owner;
                    // The AccountTask is built with a null final argument and handed to dispatch;
                    // no result is awaited here.
                    owner.dispatch(new AccountTask(owner, null));
                    return c5.o_2.a;
                }
                case 3:
                    this.owner.deviceController.reloadSession();
                    return c5.o_2.a;
                case 4:
                    // Branches 4, 6, 7 and 8 differ only in the session name given to
                    // switchSession.
                    this.owner.deviceController.switchSession("files");
                    return c5.o_2.a;
                case 5:
                    // Branches 5 and 10 both pass null to setScope, while branch 12 passes a fixed
                    // message text.
                    this.owner.setScope(null);
                    return c5.o_2.a;
                case 6:
                    this.owner.deviceController.switchSession("remote");
                    return c5.o_2.a;
                case 7:
                    this.owner.deviceController.switchSession("chat");
                    return c5.o_2.a;
                case 8:
                    this.owner.deviceController.switchSession("skill");
                    return c5.o_2.a;
                case 9: {
                    ChatSendController sender = this.owner.chatController;
                    ChatKey currentKey = sender.currentKey;
                    // A sync is started only when both a current key and an api are present;
                    // otherwise the branch does nothing and still returns unit.
                    if (currentKey != null) {
                        ChatBackend api = sender.api;
                        if (api != null) {
                            // The generation is read now and stored in the SyncTask, so the task
                            // carries the value seen at this moment rather than a later one.
                            int generation = sender.generation;
                            b6.z_2.u(sender.scope, null, new SyncTask(api, currentKey, generation, sender, null), 3);
                        }
                    }
                    return c5.o_2.a;
                }
                case 10:
                    this.owner.setScope(null);
                    return c5.o_2.a;
                case 11:
                    this.owner.loadChats();
                    return c5.o_2.a;
                case 12:
                    this.owner.setScope("这个对话正在运行，先停止这一轮再归档");
                    return c5.o_2.a;
                case 13: {
                    ChatViewModel owner2 = this.owner;
                    // The RetryCoroutine receives a fixed service address and a fixed message text
                    // together with the owner.
                    owner2.dispatch(new RetryCoroutine(owner2, "https://service.example", "连不上这个服务，请检查地址和网络后重试。", null));
                    return c5.o_2.a;
                }
                // The root's system-back handler (AppRootLambda): enabled on exactly the screens
                // back() has a step for, so it goes back rather than reloading.
                case 14:
                    this.owner.back();
                    return c5.o_2.a;
                case 15:
                    return this.owner.deviceController.getAnswer();
                case 16: {
                    ChatSessionManager chatStore = this.owner.deviceController;
                    ChatKey chatKey = chatStore.session;
                    // With no active chat the result is an empty JSON object rather than null.
                    if (chatKey == null) {
                        return new JSONObject();
                    }
                    JSONObject sessionMeta = chatStore.readSessionMeta(chatKey);
                    JSONObject result = new JSONObject();
                    // Only the settings and expected_settings entries are copied, each only when
                    // present as a JSON object; other keys of the session metadata are left out.
                    JSONObject settingsJson = sessionMeta.optJSONObject("settings");
                    if (settingsJson != null) {
                        result.put("settings", settingsJson);
                    }
                    JSONObject expectedJson = sessionMeta.optJSONObject("expected_settings");
                    if (expectedJson != null) {
                        result.put("expected_settings", expectedJson);
                    }
                    return result;
                }
                case 17: {
                    // Branch 17 repeats branch 9's guarded sync start unchanged.
                    ChatSendController sender2 = this.owner.chatController;
                    ChatKey currentKey2 = sender2.currentKey;
                    if (currentKey2 != null) {
                        ChatBackend api2 = sender2.api;
                        if (api2 != null) {
                            int generation2 = sender2.generation;
                            b6.z_2.u(sender2.scope, null, new SyncTask(api2, currentKey2, generation2, sender2, null), 3);
                        }
                    }
                    return c5.o_2.a;
                }
                case 18: {
                    ChatViewModel owner3 = this.owner;
                    ChatSessionManager store = owner3.deviceController;
                    // True when any of three flags holds: the chat state is busy, hasPressing
                    // reports true, or the sender is submitting; busy false, pressing false and
                    // submitting true still give true.
                    return Boolean.valueOf(((WorkspaceState) store.stateView.d.getValue()).busy || ((WorkspaceState) store.stateView.d.getValue()).hasPressing() || ((ComposerState) owner3.chatController.stateView.d.getValue()).submitting);
                }
                case 19:
                    // Branches 19 and 20 both report the enabled (dynamic colour) flag of the owner's current
                    // ReaderState.
                    return Boolean.valueOf(((ReaderState) this.owner.state.d.getValue()).dynamic);
                case 20:
                    return Boolean.valueOf(((ReaderState) this.owner.state.d.getValue()).dynamic);
                default: {
                    // saved must be JSON object text; the trimmed first_message is read from it
                    // through JsonFields.optTrimmedString.
                    String saved = ((WorkspaceState) this.owner.deviceController.stateView.d.getValue()).saved;
                    String firstMessage = JsonFields.optTrimmedString("first_message", new JSONObject(saved));
                    return firstMessage;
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
