/*
 * Action that stores a ChatKey, parses the response's data text into a JSONObject for a second
 * state holder, and then passes the key string to a callback.
 */
package app.chat;

import c5.Unit;
import org.json.JSONObject;
import q5.Function0;
import t0.MutableState;

public final class ApplyJsonResult implements Function0 {
    /**
     * The type given to the constructor only picks a switch branch, and both branches run the same
     * steps.
     */
    public final int state;
    public final ChatKey value;
    public final WorkspaceState response;
    public final d.g_2 callback;
    public final String key;
    public final MutableState valueState;
    public final MutableState jsonState;

    public ApplyJsonResult(ChatKey value, WorkspaceState response, d.g_2 callback, String key, MutableState valueState, MutableState jsonState, int type) {
        this.state = type;
        this.value = value;
        this.response = response;
        this.callback = callback;
        this.key = key;
        this.valueState = valueState;
        this.jsonState = jsonState;
    }

    @Override
    public final Object invoke() {
        try {
            switch (state) {
                case 0: {
                    // The key is written before parsing. If the JSONObject constructor throws on
                    // malformed data, valueState already holds the new key while jsonState and the
                    // callback are left unchanged.
                    this.valueState.setValue(this.value);
                    JSONObject answer = new JSONObject(this.response.data);
                    this.jsonState.setValue(answer);
                    this.callback.d0(this.key);
                    return Unit.INSTANCE;
                }
                default: {
                    this.valueState.setValue(this.value);
                    JSONObject answer = new JSONObject(this.response.data);
                    this.jsonState.setValue(answer);
                    this.callback.d0(this.key);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
