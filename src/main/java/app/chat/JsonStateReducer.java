/*
 * Turns one captured JSONObject into a one-argument function whose effect depends on kind. It
 * either passes a prefixed name to n2.w_2.c for an n2.l_2 receiver, builds a ScopedModel for a
 * row, or returns a WorkspaceState built from fields of the JSON. The WorkspaceState cases return
 * WorkspaceState.copy with a mask that picks which arguments apply, rather than changing the
 * input. A failing JSON call, such as a missing key or unparsable text, leaves j through
 * sneakyThrow.
 */
package app.chat;

import org.json.JSONObject;
import app.util.CommonUtils;

public final class JsonStateReducer implements q5.c_2 {
    public final int kind;
    public final JSONObject json;

    public JsonStateReducer(JSONObject json, int kind) {
        this.kind = kind;
        this.json = json;
    }

    @Override
    public final Object j(Object obj) {
        try {
            switch (this.kind) {
                case 0:
                    n2.l_2 semantics = (n2.l_2) obj;
                    r5.k_2.f(semantics, "$this$semantics");
                    // Cases 0 and 3 differ only in the fixed prefix placed before the trimmed
                    // name.
                    n2.w_2.c(semantics, "代码：" + ChatJson.optTrimmedString("name", this.json));
                    return c5.o_2.a;
                case 1:
                    JSONObject row = (JSONObject) obj;
                    r5.k_2.f(row, "it");
                    String optTrimmedString = ChatJson.optTrimmedString("id", this.json);
                    // Cases 1 and 2 build the same model. The id comes from the captured JSON, the
                    // row from the argument, and the third value is what
                    // CommonUtils.resolveAndCheck returns for the id and name.
                    return new ScopedModel(optTrimmedString, row, CommonUtils.resolveAndCheck(optTrimmedString, "string(...)", this.json, "name", "string(...)"));
                case 2:
                    JSONObject row2 = (JSONObject) obj;
                    r5.k_2.f(row2, "it");
                    String optTrimmedString2 = ChatJson.optTrimmedString("id", this.json);
                    return new ScopedModel(optTrimmedString2, row2, CommonUtils.resolveAndCheck(optTrimmedString2, "string(...)", this.json, "name", "string(...)"));
                case 3:
                    n2.l_2 semantics2 = (n2.l_2) obj;
                    r5.k_2.f(semantics2, "$this$semantics");
                    n2.w_2.c(semantics2, "网页预览：" + ChatJson.optTrimmedString("name", this.json));
                    return c5.o_2.a;
                case 4:
                    WorkspaceState state = (WorkspaceState) obj;
                    r5.k_2.f(state, "it");
                    String jSONObject = this.json.toString();
                    r5.k_2.e(jSONObject, "toString(...)");
                    // Case 4 stores the whole JSON text together with "file", true and three empty
                    // strings, under mask 1040451.
                    return WorkspaceState.copy(state, false, "file", true, null, jSONObject, null, "", null, null, "", false, null, null, false, null, null, null, null, false, false, "", 1040451);
                case 5:
                    WorkspaceState state2 = (WorkspaceState) obj;
                    r5.k_2.f(state2, "it");
                    // JSONObject.put changes the captured object itself and returns it, so the
                    // preview key stays on this.json and any later call sees it.
                    String jSONObject2 = this.json.put("preview", "failed").toString();
                    r5.k_2.e(jSONObject2, "toString(...)");
                    // Cases 5 and 7 write the same marked JSON under the same mask. Case 5 also
                    // sets the notice "表格显示不了，下面是原文" as the last argument, where case 7 sets "".
                    return WorkspaceState.copy(state2, false, null, false, null, jSONObject2, null, null, null, null, null, false, null, null, false, null, null, null, null, false, false, "表格显示不了，下面是原文", 2096351);
                case 6:
                    WorkspaceState state3 = (WorkspaceState) obj;
                    r5.k_2.f(state3, "it");
                    String jSONObject3 = this.json.put("preview", "pdf").toString();
                    r5.k_2.e(jSONObject3, "toString(...)");
                    // Case 6 marks the preview as pdf and passes true in the second-to-last
                    // position.
                    return WorkspaceState.copy(state3, false, null, false, null, jSONObject3, null, null, null, null, null, false, null, null, false, null, null, null, null, false, true, "", 1047775);
                case 7:
                    WorkspaceState state4 = (WorkspaceState) obj;
                    r5.k_2.f(state4, "it");
                    String jSONObject4 = this.json.put("preview", "failed").toString();
                    r5.k_2.e(jSONObject4, "toString(...)");
                    return WorkspaceState.copy(state4, false, null, false, null, jSONObject4, null, null, null, null, null, false, null, null, false, null, null, null, null, false, false, "", 2096351);
                case 8:
                    WorkspaceState state5 = (WorkspaceState) obj;
                    String stringDefault = ChatJson.optTrimmedString("text", this.json);
                    // When z5.g_2.A holds for the returned text, a fixed notice asking the user to
                    // refresh and check the real state replaces it. Otherwise the text is kept.
                    return WorkspaceState.copy(state5, false, null, false, null, null, null, z5.g_2.A(stringDefault) ? "操作已返回，请刷新核对实际状态" : stringDefault, null, null, null, false, null, null, false, null, null, null, null, false, false, null, 4194175);
                case 9:
                    WorkspaceState state6 = (WorkspaceState) obj;
                    JSONObject payload = this.json;
                    // getJSONObject throws JSONException when choices is missing or is not an
                    // object. The exception then leaves through sneakyThrow and no state is
                    // returned.
                    String jSONObject5 = payload.getJSONObject("choices").toString();
                    r5.k_2.e(jSONObject5, "toString(...)");
                    String stringDefault2 = ChatJson.optTrimmedString("message", payload);
                    r5.k_2.e(stringDefault2, "string(...)");
                    return WorkspaceState.copy(state6, false, null, false, null, null, null, stringDefault2, null, null, null, false, null, jSONObject5, false, null, null, null, null, false, false, null, 4185975);
                case 10:
                    WorkspaceState state7 = (WorkspaceState) obj;
                    // Case 10 parses the current choices text into a new object and adds
                    // source_catalog, so choices must hold JSON object text. Malformed text throws
                    // JSONException.
                    String jSONObject6 = new JSONObject(state7.choices).put("source_catalog", this.json).toString();
                    r5.k_2.e(jSONObject6, "toString(...)");
                    return WorkspaceState.copy(state7, false, null, false, null, null, null, null, null, null, null, false, null, jSONObject6, false, null, null, null, null, false, false, null, 4186111);
                case 11:
                    WorkspaceState state8 = (WorkspaceState) obj;
                    String jSONObject7 = this.json.toString();
                    r5.k_2.e(jSONObject7, "toString(...)");
                    return WorkspaceState.copy(state8, false, null, false, null, jSONObject7, null, null, null, null, null, false, null, null, false, null, null, null, null, false, true, null, 3145687);
                case 12:
                    WorkspaceState state9 = (WorkspaceState) obj;
                    String jSONObject8 = this.json.toString();
                    r5.k_2.e(jSONObject8, "toString(...)");
                    return WorkspaceState.copy(state9, false, null, false, null, jSONObject8, null, null, null, null, null, false, null, null, false, null, null, null, null, false, false, null, 4194263);
                case 13:
                    WorkspaceState state10 = (WorkspaceState) obj;
                    // Case 13 does the same with data, nesting the captured JSON under pdf_file.
                    String jSONObject9 = new JSONObject(state10.data).put("pdf_file", this.json).toString();
                    r5.k_2.e(jSONObject9, "toString(...)");
                    return WorkspaceState.copy(state10, false, null, false, null, jSONObject9, null, null, null, null, null, false, null, null, false, null, null, null, null, false, false, null, 4194271);
                default:
                    WorkspaceState state11 = (WorkspaceState) obj;
                    String stringDefault3 = ChatJson.optTrimmedString("text", this.json);
                    // Here the fallback notice says the item was opened on the computer.
                    return WorkspaceState.copy(state11, false, null, false, null, null, null, z5.g_2.A(stringDefault3) ? "已在电脑上打开" : stringDefault3, null, null, null, false, null, null, false, null, null, null, null, false, false, null, 4194175);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
