/*
 * Packs one of two deferred no-argument actions, chosen by $r8$classId, with a boolean and five
 * captured objects, and runs it when invoke is called. Id 0 starts a login through the
 * ChatViewModel when the flag is true and no login is already in progress. Any other id merges a
 * model name and an effort value into a copy of a settings object and passes it to
 * ChatSessionManager.applySettings, but only when the flag is false. Checked exceptions thrown
 * inside either branch are rethrown through sneakyThrow.
 */
package app.chat;

import app.actions.SwitchTask;
import c5.Unit;
import g1.SessionHandle;
import org.json.JSONObject;
import q5.Function0;
import r5.Intrinsics;
import t0.MutableState;
import t0.State;

public final class LoginOrConfigTask implements Function0 {
    public final int $r8$classId;
    public final boolean f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;
    public final Object f$4;
    public final Object f$5;

    /**
     * The meaning of each Object slot depends on i, because the matching invoke branch casts them.
     * A wrong order therefore fails with ClassCastException when invoke runs, not here.
     */
    public LoginOrConfigTask(boolean z, Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.$r8$classId = i;
        this.f$0 = z;
        this.f$1 = obj;
        this.f$2 = obj2;
        this.f$3 = obj3;
        this.f$4 = obj4;
        this.f$5 = obj5;
    }

    @Override // q5.Function0
    public final Object invoke() {
        try {
            switch (this.$r8$classId) {
                case 0: {
                    ReaderState chatState = (ReaderState) this.f$1;
                    ChatViewModel chatViewModel = (ChatViewModel) this.f$2;
                    State nameState = (MutableState) this.f$3;
                    State passwordState = (MutableState) this.f$4;
                    SessionHandle sessionHandle = (SessionHandle) this.f$5;
                    if (this.f$0) {
                        boolean loggingIn = chatState.busy;
                        boolean fixtureMode = chatState.fixture;
                        if (!loggingIn) {
                            // In fixture mode both credentials are the literal "fixture", so
                            // whatever nameState and passwordState hold is ignored.
                            String name = fixtureMode ? "fixture" : (String) nameState.getValue();
                            String password = fixtureMode ? "fixture" : (String) passwordState.getValue();
                            chatViewModel.dispatch(new LoginTask(name, password, chatViewModel, new SwitchTask(2, sessionHandle), null));
                        }
                    }
                    return Unit.a;
                }
                default: {
                    ChatSessionManager chatSessionManager = (ChatSessionManager) this.f$1;
                    JSONObject jSONObject = (JSONObject) this.f$2;
                    String str = (String) this.f$3;
                    JSONObject jSONObject2 = (JSONObject) this.f$4;
                    JSONObject jSONObject3 = (JSONObject) this.f$5;
                    if (!this.f$0) {
                        // Copying through toString leaves jSONObject itself untouched. The copy
                        // gets "model" set to str and "effort" taken from jSONObject2's
                        // "default_effort" through optTrimmedString, and put replaces any values
                        // already stored under those keys.
                        JSONObject put = new JSONObject(jSONObject.toString()).put("model", str).put("effort", ChatJson.optTrimmedString("default_effort", jSONObject2));
                        Intrinsics.e(put, "put(...)");
                        chatSessionManager.applySettings(put, jSONObject3);
                    }
                    return Unit.a;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
