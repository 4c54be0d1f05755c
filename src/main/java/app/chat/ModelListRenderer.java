/*
 * A two-argument content lambda with three behaviours chosen by kind. Each behaviour has its own
 * constructor, which stores its values in the same untyped fields under different meanings. Kind 0
 * renders ScopedModel rows, inserts a receiver title whenever the path changes, and marks the
 * selected one. Kind 1 renders an info row with an open action, and any other kind forwards to
 * AppUtils.VoiceTermSheetBody. Kinds 0 and 1 keep their click actions in the composer and build a new
 * one only when a tracked input changed.
 */
package app.chat;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public final class ModelListRenderer implements q5.e_2 {
    public final int kind;
    /**
     * The meaning depends on kind: the model ArrayList for kind 0, the item name for kind 1 and
     * the VoiceTerm otherwise. The other Object fields are reused the same way, so every cast in f
     * must match the constructor that set kind.
     */
    public final Object payload;
    public final Object label;
    public final Object value;
    public final boolean isSelected;
    public final Object selected;
    public final Object callback;
    public final Object json;

    public ModelListRenderer(VoiceTerm voiceTerm, String str, VoiceDictionary voiceDictionary, boolean z, b1.d_2 retainedHolder, q5.c_2 function1, q5.a_2 function0, int defaults) {
        this.kind = 2;
        this.payload = voiceTerm;
        this.label = str;
        this.value = voiceDictionary;
        this.isSelected = z;
        this.selected = retainedHolder;
        this.callback = function1;
        this.json = function0;
    }

    @Override
    public final Object f(Object p0, Object p1) {
        switch (this.kind) {
            case 0:
                {
                    ArrayList arrayList = (ArrayList) this.payload;
                    ConfigHolder configHolder = (ConfigHolder) this.value;
                    ScopedModel scopedModel = (ScopedModel) this.selected;
                    ChatSessionManager chatSessionManager = (ChatSessionManager) this.callback;
                    JSONObject jSONObject = (JSONObject) this.json;
                    t0.r_2 composer2 = (t0.r_2) p0;
                    int changed = (Integer) p1;
                    // The second argument to R is false only when the low two bits of changed
                    // equal 2; changed 2 gives (0, false) and changed 3 gives (1, true).
                    if (composer2.R(changed & 1, (changed & 3) != 2)) {
                        int size = arrayList.size();
                        // str holds the path of the last header drawn, and because it starts
                        // empty, a first model whose path is empty gets no header.
                        String str = "";
                        int i2 = 0;
                        while (i2 < size) {
                            Object obj = arrayList.get(i2);
                            i2++;
                            ScopedModel scopedModel2 = (ScopedModel) obj;
                            // Headers appear only when there is more than one receiver, and only
                            // consecutive models with the same path share a header. For paths a,
                            // a, b, a, headers go before rows 1, 3 and 4.
                            if (((List) this.label).size() > 1 && !scopedModel2.path.equals(str)) {
                                composer2.a0(-1207308183);
                                str = scopedModel2.path;
                                UiComponentsKt.ReceiverTitle(configHolder, str, composer2, 8);
                            } else {
                                composer2.a0(-1261833773);
                            }
                            composer2.p(false);
                            // Selection is decided by reference: only the very same ScopedModel
                            // instance that was stored at construction counts as selected.
                            boolean z = scopedModel2 == scopedModel;
                            // The row label falls back from the model's name to its id when
                            // z5.g_2.A is true for the name.
                            String strOptTrimmedString = ChatJson.optTrimmedString("name", scopedModel2.model);
                            if (z5.g_2.A(strOptTrimmedString)) {
                                strOptTrimmedString = ChatJson.optTrimmedString("id", scopedModel2.model);
                            }
                            r5.k_2.e(strOptTrimmedString, "ifBlank(...)");
                            // The single | does not short-circuit, so every input check runs. A
                            // new ReasoningEffortAction is built when any check reports true or
                            // the cached slot holds t0.n_2.a, and it is stored with k0 for later
                            // passes.
                            boolean zG = composer2.g(z) | composer2.h(chatSessionManager) | composer2.h(scopedModel2) | composer2.h(jSONObject);
                            Object objO = composer2.O();
                            if (zG || objO == t0.n_2.a) {
                                objO = new ReasoningEffortAction(z, scopedModel2, jSONObject, chatSessionManager);
                                composer2.k0(objO);
                            }
                            // The indicator comes from AgentSupport.checkState for the selection
                            // result, and the constructor's boolean goes to every row in the same
                            // slot.
                            UiComponentsKt.SelectableItemRow(configHolder, strOptTrimmedString, (q5.a_2) objO, null, null, AgentSupport.checkState(z), 0, false, this.isSelected, false, composer2, 8, 364);
                        }
                    } else {
                        composer2.U();
                    }
                    return c5.o_2.a;
                }
            case 1:
                {
                    String str4 = (String) this.payload;
                    JSONObject jSONObject2 = (JSONObject) this.json;
                    Context context = (Context) this.label;
                    String str5 = (String) this.value;
                    ReaderState readerState = (ReaderState) this.selected;
                    t0.w0_2 mutableState = (t0.w0_2) this.callback;
                    t0.r_2 composer3 = (t0.r_2) p0;
                    int changed = (Integer) p1;
                    if (composer3.R(changed & 1, (changed & 3) != 2)) {
                        r5.k_2.c(str4);
                        // The shown name falls back to AppUtils.displayNameFor with the reader
                        // catalog and the item name when z5.g_2.A is true for the JSON name.
                        String strOptTrimmedString2 = ChatJson.optTrimmedString("name", jSONObject2);
                        if (z5.g_2.A(strOptTrimmedString2)) {
                            strOptTrimmedString2 = AppUtils.displayNameFor(readerState.catalog, str4);
                        }
                        // The open action is rebuilt only when context or str5 changed or nothing
                        // is cached. mutableState is not part of the check, so the cached action
                        // keeps the state captured when it was built.
                        boolean zF = composer3.h(context) | composer3.f(str5);
                        Object objO2 = composer3.O();
                        if (zF || objO2 == t0.n_2.a) {
                            objO2 = new OpenChatAction(str5, context, mutableState, 1);
                            composer3.k0(objO2);
                        }
                        q5.a_2 function03 = (q5.a_2) objO2;
                        UiComponents.infoRow(str4, strOptTrimmedString2, this.isSelected, function03, composer3, 0);
                    } else {
                        composer3.U();
                    }
                    return c5.o_2.a;
                }
            default:
                {
                    VoiceTerm voiceTerm = (VoiceTerm) this.payload;
                    String str6 = (String) this.label;
                    VoiceDictionary voiceDictionary = (VoiceDictionary) this.value;
                    b1.d_2 retainedHolder = (b1.d_2) this.selected;
                    q5.c_2 function1 = (q5.c_2) this.callback;
                    q5.a_2 function0RememberUpdatedState = (q5.a_2) this.json;
                    t0.r_2 composer4 = (t0.r_2) p0;
                    ((Integer) p1).intValue();
                    // This branch passes the fixed value E(1597961); p1 is only cast.
                    int iE2 = t0.b_2.E(1597961);
                    AppUtils.VoiceTermSheetBody(voiceTerm, str6, voiceDictionary, this.isSelected, retainedHolder, function1, function0RememberUpdatedState, composer4, iE2);
                    return c5.o_2.a;
                }
        }
    }

    /**
     * In the kind 1 layout, json holds the item's JSON and label the Context. value holds the
     * string handed to OpenChatAction, selected the ReaderState and callback the mutable state.
     */
    public ModelListRenderer(String str, JSONObject jSONObject, boolean z, Context context, String str2, ReaderState readerState, t0.w0_2 mutableState) {
        this.kind = 1;
        this.payload = str;
        this.json = jSONObject;
        this.isSelected = z;
        this.label = context;
        this.value = str2;
        this.selected = readerState;
        this.callback = mutableState;
    }

    /**
     * In the kind 0 layout, label holds the receivers, whose size decides whether headers are
     * drawn. selected is the current model, compared by reference, and json holds the effort
     * levels given to each ReasoningEffortAction.
     */
    public ModelListRenderer(ArrayList arrayList, List receivers, ConfigHolder value, ScopedModel scopedModel, ChatSessionManager host, JSONObject effortLevels, boolean z) {
        this.kind = 0;
        this.payload = arrayList;
        this.label = receivers;
        this.value = value;
        this.selected = scopedModel;
        this.callback = host;
        this.json = effortLevels;
        this.isSelected = z;
    }
}
