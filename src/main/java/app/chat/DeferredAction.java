/*
 * Packs several small UI callbacks into one Function0. kind picks the action, first and second are
 * untyped payloads cast inside the chosen case, and enabled is a flag whose meaning changes per
 * case. A caller must pair each kind with the payload types that case casts to, or invoke throws
 * ClassCastException. Kinds 0 to 6 have their own cases, and any other value runs the default
 * case.
 */
package app.chat;

import c5.Unit;
import org.json.JSONObject;
import q5.Function0;
import q5.Function1;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class DeferredAction implements Function0 {
    // Selects which of the actions below this instance runs.
    public final int kind;

    public final Object first;
    public final Object second;
    /**
     * When true, enabled skips the call in kinds 0 and 5. Kinds 6 and the default act only when it
     * is true, and kind 4 gates just the handle call on it. Kinds 1 and 2 use it to choose between
     * two outcomes, and kind 3 stores its inverse.
     */
    public final boolean enabled;

    public DeferredAction(int kind, Object first, Object second, boolean value) {
        this.kind = kind;
        this.enabled = value;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        boolean z;
        switch (this.kind) {
            case 0:
                Function1 chatSheetContent = (Function1) first;
                Site region = (Site) second;
                if (!enabled) {
                    chatSheetContent.invoke(region);
                }
                return Unit.INSTANCE;
            case 1:
                ArrayList menuItem = (ArrayList) first;
                t0.w0_2 mutableState2 = (t0.w0_2) second;

                Set setOfKt;
                if (enabled) {
                    setOfKt = d5.y_2.d;
                } else {
                    // Each JSON item gives a key of its trimmed app and id joined by ':', so app
                    // "x" and id "7" give "x:7". The list is then turned into a Set, so duplicate
                    // pairs collapse.
                    ArrayList keys = new ArrayList(d5.o_2.d0(menuItem));
                    for (Object object : menuItem) {
                        JSONObject jsonObject = (JSONObject) object;
                        String appName = ChatJson.optTrimmedString("app", jsonObject);
                        String id = ChatJson.optTrimmedString("id", jsonObject);
                        keys.add(appName + ":" + id);
                    }
                    setOfKt = d5.n_2.H0(keys);
                }
                mutableState2.setValue(setOfKt);
                return Unit.INSTANCE;
            case 2:
                ChatViewModel chatViewModel = (ChatViewModel) first;
                String string = (String) second;
                ChatSessionManager sessionManager;
                JSONObject jsonObject1;
                ChatSendController delegate;
                // When enabled, the token is sent in a "claude/choose" message with a single
                // "stop" item. Otherwise a plain "stop" send is queued through the chat
                // controller.
                if (enabled) {
                    sessionManager = chatViewModel.deviceController;
                    jsonObject1 = new JSONObject(java.util.Collections.singletonMap("token", string));
                    ChatSessionManager.sendMessage(sessionManager, "claude/choose", jsonObject1, AppUtils.singleItem("stop"), 4);
                } else {
                    delegate = chatViewModel.chatController;
                    ChatSendController.enqueueSend(delegate, "stop", false, null, null, 30);
                }
                return Unit.INSTANCE;
            case 3:
                Map mutableMap = (Map) first;
                String str = (String) second;
                // The stored value is the inverse of enabled: false when enabled, true otherwise.
                if (enabled) {
                    z = false;
                } else {
                    z = true;
                }
                mutableMap.put(str, Boolean.valueOf(z));
                return Unit.INSTANCE;
            case 4:
                ConfigHolder card = (ConfigHolder) first;
                Function0 function0 = (Function0) second;

                // The handle receives null only when enabled. function0 runs in either case, after
                // that call.
                if (enabled) {
                    card.parent.setCurrent(null);
                }
                function0.invoke();
                return Unit.INSTANCE;
            case 5:
                ChatSessionManager chatSessionManager = (ChatSessionManager) first;
                JSONObject modeJson = (JSONObject) second;

                // When not enabled, the mode's trimmed name is answered under "mode", with a null
                // third argument and an empty fourth.
                if (!enabled) {
                    String modeName = ChatJson.optTrimmedString("name", modeJson);
                    chatSessionManager.sendAnswer("mode", modeName, null, "");
                }
                return Unit.INSTANCE;
            case 6:
                ChatSendController delegate2 = (ChatSendController) first;
                ComposerSendPlan msg = (ComposerSendPlan) second;
                if (enabled) {
                    // The send is queued only when enabled, and its queue flag is true just when
                    // the plan's run mode is Queue.
                    boolean mode = msg.run == SendMode.Queue;
                    ChatSendController.enqueueSend(delegate2, "send", mode, null, null, 28);
                }
                return Unit.INSTANCE;
            default:
                q0.g0_2 label = (q0.g0_2) first;
                b6.w_2 causeSourceOrDefault = (b6.w_2) second;
                // Runs only when enabled and label.a.j(Closed) returns true; the j call is skipped
                // when enabled is false.
                if (enabled && (Boolean) label.a.j(q0.h0_2.Closed)) {
                    b6.z_2.u(causeSourceOrDefault, null, new ChatCoroutineBlock(label, null, 3), 3);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind at 3, so invoke puts id into the map mapped to the inverse of flag.
     */
    public DeferredAction(Map pressed, String id, boolean flag) {
        this.kind = 3;
        this.first = pressed;
        this.second = id;
        this.enabled = flag;
    }

}
