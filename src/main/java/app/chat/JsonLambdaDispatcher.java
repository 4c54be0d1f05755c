/*
 * Packs many small single-argument functions into one q5.Function1, and the kind chosen at
 * construction selects which case of the switch in invoke runs on every call. Most kinds pass the
 * JSONObject they receive to r5.Intrinsics.f and then return that same object. The other kinds
 * call n2.w_2 helpers on an n2.l_2 receiver, read a flag from AgentCapabilities, build a Row3 or a
 * new JSONObject, test a File, format a byte as hex, or hand a regex match to
 * RemoteSource.parseLine. Any throwable raised inside invoke leaves it unchanged through
 * sneakyThrow, so checked exceptions need no declaration.
 */
package app.chat;

import java.io.File;
import java.util.Arrays;

import app.util.CommonUtils;
import org.json.JSONObject;

// One class for many small lambdas; kind selects the body that runs.
public final class JsonLambdaDispatcher implements q5.Function1 {
    /**
     * Set once and never changed. Values 0 to 28 pick their own case, and any other value,
     * negative ones included, falls to the default case, which treats the argument as a
     * JSONObject.
     */
    public final int kind;

    public JsonLambdaDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * The RemoteSource argument is neither stored nor read. The object always gets kind 25, the
     * case that feeds a match's text to RemoteSource.parseLine.
     */
    public JsonLambdaDispatcher(RemoteSource remoteSource) {
        this.kind = 25;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj to the type its kind expects, so an argument of the wrong type
        // raises ClassCastException, which the catch below rethrows unchanged.
        try {
            switch (this.kind) {
                case 0: {
                    // This identity body is shared by kinds 0, 1, 3 to 7, 18, 21, 22, 27, 28 and
                    // the default case: the same JSONObject instance comes back, not a copy.
                    JSONObject json = (JSONObject) obj;
                    r5.Intrinsics.f(json, "it");
                    return json;
                }
                case 1: {
                    JSONObject json = (JSONObject) obj;
                    r5.Intrinsics.f(json, "it");
                    return json;
                }
                case 2: {
                    n2.l_2 semantics = (n2.l_2) obj;
                    r5.Intrinsics.f(semantics, "$this$semantics");
                    n2.w_2.d(semantics);
                    return c5.Unit.a;
                }
                case 3: {
                    JSONObject json = (JSONObject) obj;
                    r5.Intrinsics.f(json, "it");
                    return json;
                }
                case 4: {
                    JSONObject json = (JSONObject) obj;
                    r5.Intrinsics.f(json, "it");
                    return json;
                }
                case 5: {
                    JSONObject json = (JSONObject) obj;
                    r5.Intrinsics.f(json, "it");
                    return json;
                }
                case 6: {
                    JSONObject json = (JSONObject) obj;
                    r5.Intrinsics.f(json, "it");
                    return json;
                }
                case 7: {
                    JSONObject json = (JSONObject) obj;
                    r5.Intrinsics.f(json, "it");
                    return json;
                }
                case 8: {
                    n2.l_2 semantics = (n2.l_2) obj;
                    r5.Intrinsics.f(semantics, "$this$semantics");
                    n2.w_2.c(semantics, "输入消息");
                    return c5.Unit.a;
                }
                case 9: {
                    n2.l_2 semantics = (n2.l_2) obj;
                    r5.Intrinsics.f(semantics, "$this$semantics");
                    n2.w_2.d(semantics);
                    return c5.Unit.a;
                }
                case 10: {
                    n2.l_2 semantics = (n2.l_2) obj;
                    r5.Intrinsics.f(semantics, "$this$semantics");
                    n2.w_2.d(semantics);
                    return c5.Unit.a;
                }
                case 11: {
                    n2.l_2 semantics = (n2.l_2) obj;
                    r5.Intrinsics.f(semantics, "$this$semantics");
                    n2.w_2.d(semantics);
                    return c5.Unit.a;
                }
                case 12: {
                    n2.l_2 semantics = (n2.l_2) obj;
                    r5.Intrinsics.f(semantics, "$this$semantics");
                    n2.w_2.d(semantics);
                    return c5.Unit.a;
                }
                case 13:
                    r5.Intrinsics.f((String) obj, "it");
                    return c5.Unit.a;
                case 14: {
                    AgentCapabilities capabilities = (AgentCapabilities) obj;
                    r5.Intrinsics.f(capabilities, "it");
                    return capabilities.open;
                }
                case 15: {
                    JSONObject json = (JSONObject) obj;
                    r5.Intrinsics.f(json, "it");
                    // Row3 is built from three values: the id, the text field as resolved by
                    // CommonUtils.resolveAndCheck, and the token. Both id and token are read
                    // through JsonFields.optTrimmedString.
                    String id = JsonFields.optTrimmedString("id", json);
                    String text = CommonUtils.resolveAndCheck(id, "string(...)", json, "text", "string(...)");
                    String token = JsonFields.optTrimmedString("token", json);
                    r5.Intrinsics.e(token, "string(...)");
                    return new Row3(id, text, token);
                }
                case 16: {
                    String str = (String) obj;
                    r5.Intrinsics.f(str, "it");
                    return Boolean.valueOf(!z5.n_2.m(str, "线程：", false));
                }
                case 17: {
                    n2.l_2 semantics = (n2.l_2) obj;
                    r5.Intrinsics.f(semantics, "$this$semantics");
                    n2.w_2.b(semantics);
                    return c5.Unit.a;
                }
                case 18: {
                    JSONObject json = (JSONObject) obj;
                    r5.Intrinsics.f(json, "it");
                    return json;
                }
                case 19: {
                    AgentCapabilities capabilities = (AgentCapabilities) obj;
                    r5.Intrinsics.f(capabilities, "it");
                    return capabilities.create;
                }
                case 20:
                    r5.Intrinsics.f((n2.l_2) obj, "$this$clearAndSetSemantics");
                    return c5.Unit.a;
                case 21: {
                    JSONObject json = (JSONObject) obj;
                    r5.Intrinsics.f(json, "it");
                    return json;
                }
                case 22: {
                    JSONObject json = (JSONObject) obj;
                    r5.Intrinsics.f(json, "it");
                    return json;
                }
                case 23: {
                    File file = (File) obj;
                    r5.Intrinsics.f(file, "it");
                    return Boolean.valueOf(file.isFile());
                }
                case 24:
                    // Masking with 255 maps the signed byte into 0..255 before formatting, and
                    // %02x pads the result to two lowercase digits. Byte 10 gives "0a", and byte
                    // -1 becomes 255 and gives "ff". Without the mask, the int -1 would print as
                    // "ffffffff".
                    return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) obj).byteValue() & 255)}, 1));
                case 25: {
                    z5.d_2 matchResult = (z5.d_2) obj;
                    r5.Intrinsics.f(matchResult, "it");
                    // Only the full matched text from group() is used. It goes to
                    // RemoteSource.parseLine, and that call's result is returned as is.
                    String group = matchResult.a_3.group();
                    r5.Intrinsics.e(group, "group(...)");
                    return RemoteSource.parseLine(group);
                }
                case 26: {
                    JSONObject json = (JSONObject) obj;
                    r5.Intrinsics.f(json, "it");
                    // Builds a fresh two-key object instead of returning the input. The name key
                    // joins label and description with one space, so label "A" and description "B"
                    // give "A B". The token key is copied over, and all three values are read
                    // through JsonFields.optTrimmedString.
                    return new JSONObject().put("name", JsonFields.optTrimmedString("label", json) + " " + JsonFields.optTrimmedString("description", json)).put("token", JsonFields.optTrimmedString("token", json));
                }
                case 27: {
                    JSONObject json = (JSONObject) obj;
                    r5.Intrinsics.f(json, "it");
                    return json;
                }
                case 28: {
                    JSONObject json = (JSONObject) obj;
                    r5.Intrinsics.f(json, "it");
                    return json;
                }
                default: {
                    JSONObject json = (JSONObject) obj;
                    r5.Intrinsics.f(json, "it");
                    return json;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword is there only so the compiler
            // accepts this path as ending the method.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the original throwable
        // reaches the caller with its type and stack trace.
        throw (T) thrown;
    }
}
