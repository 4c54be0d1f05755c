/*
 * Zero-argument action that imports payload into manager via importFile for $context, with the
 * flag true. Both variants do the same thing. Any checked exception is rethrown unchanged.
 */
package app.chat;

import android.content.Context;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JsonApplier implements Function0 {

    public final Context $context;
    public final ChatSessionManager manager;
    public final int variant;
    public final JSONObject payload;

    public JsonApplier(ChatSessionManager manager, Context context, JSONObject payload, int variant) {
        this.variant = variant;
        this.manager = manager;
        this.$context = context;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.variant) {
                case 0: {
                    // Parsing the string form produces a new JSONObject, so anything importFile
                    // changes on it stays off the held payload. A JSONException from parsing goes
                    // to sneakyThrow.
                    JSONObject copy = new JSONObject(this.payload.toString());
                    this.manager.importFile(this.$context, copy, true);
                    return Unit.INSTANCE;
                }
                default: {
                    JSONObject copy = new JSONObject(this.payload.toString());
                    this.manager.importFile(this.$context, copy, true);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
