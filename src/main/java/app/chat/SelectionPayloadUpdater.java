/*
 * Toggles one option of a selection stored as JSON. Invoked with a Boolean selected flag, it
 * builds the new list of chosen values, writes it into a copy of a JSON object and saves the
 * resulting text through ChatSessionManager.updateSessionField. The two constructors differ only in
 * argument order and set mode 0 or 1. Fields play different roles in each mode, so a field's name
 * does not tell its meaning.
 */
package app.chat;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONObject;

public final class SelectionPayloadUpdater implements Function1 {
    public final int mode;
    public final JSONObject base;
    public final Object values;
    public final String key;
    public final ChatSessionManager writer;
    public final String field;
    public final JSONObject extra;
    public final String value;

    /**
     * Mode 0: value is the toggled option, field is the JSON key written, base is the object
     * copied, extra holds the multiSelect flag, and key is the session field saved to.
     */
    public SelectionPayloadUpdater(ChatSessionManager chatViewModel2, String str, JSONObject jSONObject, String str2, JSONObject jSONObject2, List list, String str3) {
        this.mode = 0;
        this.writer = chatViewModel2;
        this.key = str;
        this.base = jSONObject;
        this.field = str2;
        this.extra = jSONObject2;
        this.values = list;
        this.value = str3;
    }

    /**
     * Mode 1: key is the toggled option, value is the JSON key written, extra is the object
     * copied, base holds the isMultiple flag, and field is the session field saved to.
     */
    public SelectionPayloadUpdater(JSONObject jSONObject, List list, String str, ChatSessionManager chatViewModel2, String str2, JSONObject jSONObject2, String str3) {
        this.mode = 1;
        this.base = jSONObject;
        this.values = list;
        this.key = str;
        this.writer = chatViewModel2;
        this.field = str2;
        this.extra = jSONObject2;
        this.value = str3;
    }

    @Override
    public final Object invoke(Object p1) {
        try {
            List list;
            switch (this.mode) {
                case 0:
                    boolean selected = ((Boolean) p1).booleanValue();
                    // Re-parses base from its text, so the put below changes a copy and base stays
                    // unchanged for the next toggle.
                    JSONObject next = new JSONObject(this.base.toString());
                    if (this.extra.optBoolean("multiSelect")) {
                        list = selected ? d5.n_2.w0((Collection) this.values, this.value) : d5.n_2.u0((Iterable) this.values, this.value);
                    } else {
                        // Single-choice selections are rebuilt from the toggled option alone,
                        // ignoring both values and selected.
                        list = t6.l_2.F(this.value);
                    }
                    String next2 = next.put(this.field, new JSONArray(list)).toString();
                    Intrinsics.checkNotNullExpressionValue(next2, "toString(...)");
                    this.writer.updateSessionField(this.key, next2);
                    return Unit.INSTANCE;
                default:
                    boolean selected2 = ((Boolean) p1).booleanValue();
                    if (this.base.optBoolean("isMultiple")) {
                        list = selected2 ? d5.n_2.w0((Collection) this.values, this.key) : d5.n_2.u0((Iterable) this.values, this.key);
                    } else {
                        list = t6.l_2.F(this.key);
                    }
                    String next3 = new JSONObject(this.extra.toString()).put(this.value, new JSONArray(list)).toString();
                    Intrinsics.checkNotNullExpressionValue(next3, "toString(...)");
                    this.writer.updateSessionField(this.field, next3);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked JSON exceptions without declaring them on invoke.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
