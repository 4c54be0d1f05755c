/*
 * A two-argument content lambda with two behaviours. Kind 0 forwards its stored reader state, view
 * model, composer state, workspace state, JSON, list and callback to Dialogs.renderChatPanel.
 * Any other kind renders a model picker: a default row, one row per model JSON, then at most one
 * status line. That line depends on whether current has a models key, whether config carries a
 * note, and whether the saved choice tag is still listed. tag is the chosen model id, and the
 * default row is checked when z5.g_2.A is true for it.
 */
package app.chat;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.json.JSONObject;

public final class ModelPickerRenderer implements q5.e_2 {
    public final int kind;
    public final Object owner;
    public final Object host;
    public final Object tag;
    public final Object models;
    /**
     * Kind 1 reads the default label and the note from config, while kind 0 passes it on as
     * renderChatPanel's JSON argument.
     */
    public final JSONObject config;
    public final Object current;
    /**
     * This field is a q5.a_2 callback under kind 0 and a JSONObject under kind 1, where a null
     * value is one condition for the missing-model hint.
     */
    public final Object note;

    public ModelPickerRenderer(ConfigHolder configHolder, JSONObject jSONObject, ChatSessionManager chatSessionManager, String str, List list, JSONObject jSONObject2, JSONObject jSONObject3) {
        this.kind = 1;
        this.owner = configHolder;
        this.config = jSONObject;
        this.host = chatSessionManager;
        this.tag = str;
        this.models = list;
        this.current = jSONObject2;
        this.note = jSONObject3;
    }

    @Override
    public final Object f(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                {
                    t0.r_2 composer = (t0.r_2) p0;
                    ((Integer) p1).intValue();
                    Dialogs.renderChatPanel((ReaderState) this.owner, (ChatViewModel) this.host, (ComposerState) this.tag, (WorkspaceState) this.models, this.config, (List) this.current, (q5.a_2) this.note, composer, t0.b_2.E(1));
                    return c5.o_2.a;
                }
            default:
                {
                    ConfigHolder owner = (ConfigHolder) this.owner;
                    ChatSessionManager host = (ChatSessionManager) this.host;
                    String tag = (String) this.tag;
                    JSONObject current = (JSONObject) this.current;
                    JSONObject note = (JSONObject) this.note;
                    t0.r_2 composer2 = (t0.r_2) p0;
                    int changed = (Integer) p1;
                    if (composer2.R(changed & 1, (changed & 3) != 2)) {
                        JSONObject config = this.config;
                        // The default row's label comes from config's default_model_label, with a
                        // fixed literal used when z5.g_2.A is true for it.
                        String strOptTrimmedString = ChatJson.optTrimmedString("default_model_label", config);
                        if (z5.g_2.A(strOptTrimmedString)) {
                            strOptTrimmedString = "默认（电脑当前设置）";
                        }
                        boolean zH = composer2.h(host);
                        Object objO = composer2.O();
                        t0.s0_2 empty = t0.n_2.a;
                        // ChatActions(host, 5) is rebuilt only when host changed or the slot holds
                        // the empty marker; otherwise the cached action is reused.
                        if (zH || objO == empty) {
                            objO = new ChatActions(host, 5);
                            composer2.k0(objO);
                        }
                        q5.a_2 function0 = (q5.a_2) objO;
                        r5.k_2.c(tag);
                        // The default row is checked when tag passes z5.g_2.A, and each model row
                        // is checked when its id equals tag.
                        boolean defaultSelected = z5.g_2.A(tag);
                        TrailingIndicator none = TrailingIndicator.None;
                        TrailingIndicator checked = TrailingIndicator.Checked;
                        UiComponentsKt.SelectableItemRow(owner, strOptTrimmedString, function0, null, null, defaultSelected ? checked : none, 0, false, false, false, composer2, 8, 492);
                        // This a0 opens the group around the model loop, and the p(false) after
                        // the loop closes it.
                        composer2.a0(-35407283);
                        Object models = this.models;
                        for (Iterator iterator = ((Iterable) models).iterator(); iterator.hasNext();) {
                            JSONObject jSONObject = (JSONObject) iterator.next();
                            // Worked example: for {id: m1}, the label fails to fill in, so the row
                            // shows m1; for {id: m1, label: Fast}, it shows Fast.
                            String strOptTrimmedString2 = ChatJson.optTrimmedString("id", jSONObject);
                            String strOptTrimmedString3 = ChatJson.optTrimmedString("label", jSONObject);
                            if (z5.g_2.A(strOptTrimmedString3)) {
                                strOptTrimmedString3 = strOptTrimmedString2;
                            }
                            r5.k_2.e(strOptTrimmedString3, "ifBlank(...)");
                            // The row action is keyed on id, tag, host and the model JSON. A
                            // change in any of them builds a new ActionRunner from those four
                            // values and the constant 18.
                            boolean zF = composer2.f(strOptTrimmedString2) | composer2.f(tag) | composer2.h(host) | composer2.h(jSONObject);
                            Object objO2 = composer2.O();
                            if (zF || objO2 == empty) {
                                ActionRunner actionRunner = new ActionRunner(strOptTrimmedString2, tag, host, jSONObject, 18);
                                composer2.k0(actionRunner);
                                objO2 = actionRunner;
                            }
                            UiComponentsKt.SelectableItemRow(owner, strOptTrimmedString3, (q5.a_2) objO2, null, null, r5.k_2.b(strOptTrimmedString2, tag) ? checked : none, 0, false, false, false, composer2, 8, 492);
                        }
                        composer2.p(false);
                        // Precedence: if current lacks a models key, the first-load line is shown;
                        // otherwise, if a1.c_2.y is false for config's note, that note is shown;
                        // otherwise the stale-choice hint may show. Each branch pairs its a0 with
                        // a p(false).
                        if (!current.has("models")) {
                            composer2.a0(-35395984);
                            UiComponentsKt.ReceiverLabeledRow(owner, "首次读取电脑上的模型…", composer2, 56);
                            composer2.p(false);
                        } else if (!a1.c_2.y("note", config, "string(...)")) {
                            composer2.a0(-35393482);
                            String strOptTrimmedString4 = ChatJson.optTrimmedString("note", config);
                            r5.k_2.e(strOptTrimmedString4, "string(...)");
                            UiComponentsKt.ReceiverSubtitle(owner, strOptTrimmedString4, composer2, 8);
                            composer2.p(false);
                        } else {
                            // The hint needs all three conditions: no note JSON, a tag for which
                            // z5.g_2.A is false, and a non-empty models list.
                            if (note == null && !z5.g_2.A(tag) && !((Collection) models).isEmpty()) {
                                composer2.a0(-35390056);
                                UiComponentsKt.ReceiverSubtitle(owner, "\u4e4b\u524d\u9009\u7684\u6a21\u578b\u4e0d\u5728\u7535\u8111\u73b0\u5728\u7684\u5217\u8868\u91cc\uff0c\u8bf7\u91cd\u65b0\u9009\u3002", composer2, 56);
                            } else {
                                composer2.a0(-1119251092);
                            }
                            composer2.p(false);
                        }
                    } else {
                        composer2.U();
                    }
                    return c5.o_2.a;
                }
        }
    }

    /**
     * In the kind 0 layout, models holds the WorkspaceState and current holds the list, in the
     * order renderChatPanel takes them.
     */
    public ModelPickerRenderer(ReaderState readerState, ChatViewModel chatViewModel, ComposerState composerState, WorkspaceState workspaceState, JSONObject jSONObject, List list, q5.a_2 function0, int defaults) {
        this.kind = 0;
        this.owner = readerState;
        this.host = chatViewModel;
        this.tag = composerState;
        this.models = workspaceState;
        this.config = jSONObject;
        this.current = list;
        this.note = function0;
    }
}
