/*
 * Draws a sheet body from state holders captured at construction: q0.z1_2.c while busyState is
 * true, the messageState text when it is non-null, and, once reportState holds a JSONObject, its
 * "problems" lines, an empty-list hint, the archivedItems section and a two-button row.
 * AppListRenderer, DeferredAction and FlagToggleTask receive the same busy, message, report,
 * selection and delete-request holders, so the list and buttons change shared state that the next
 * call of e reads again. The caller must pass the receiver scope, the composer and an int of
 * change bits to e, in that order.
 */
package app.chat;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ArchiveSheet implements q5.f_2 {
    public final PairingNavigator sheetData;
    /**
     * Typed Object but always set from the List constructor argument; e casts it back to List or
     * Collection each time it is read.
     */
    public final Object archivedItems;
    /**
     * JSONObject entries; the "app" and "id" values of each one form the selection key used by the
     * select and delete buttons.
     */
    public final ArrayList items;
    public final t0.w0_2 busyState;
    public final t0.w0_2 messageState;
    public final t0.w0_2 reportState;
    public final AgentCatalogSnapshot agentCatalogSnapshot;
    public final Set set;
    public final b6.w_2 coroutineScope;
    public final ChatViewModel chatViewModel;
    /**
     * Holds a Set of "app:id" strings; read here for the select label, the delete count and the
     * delete enabled state, and handed to AppListRenderer and DeferredAction.
     */
    public final t0.w0_2 selectionState;
    /**
     * Used only to build the FlagToggleTask behind the delete button.
     */
    public final t0.w0_2 deleteRequestState;

    public ArchiveSheet(PairingNavigator sheetData, List archivedItems, ArrayList items, t0.w0_2 busyState, t0.w0_2 messageState, t0.w0_2 reportState, AgentCatalogSnapshot agentCatalogSnapshot, Set set, b6.w_2 coroutineScope, ChatViewModel chatViewModel, t0.w0_2 selectionState, t0.w0_2 deleteRequestState) {
        this.sheetData = sheetData;
        this.archivedItems = archivedItems;
        this.items = items;
        this.busyState = busyState;
        this.messageState = messageState;
        this.reportState = reportState;
        this.agentCatalogSnapshot = agentCatalogSnapshot;
        this.set = set;
        this.coroutineScope = coroutineScope;
        this.chatViewModel = chatViewModel;
        this.selectionState = selectionState;
        this.deleteRequestState = deleteRequestState;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        try {
            v.t_2 columnScope = (v.t_2) obj;
            t0.r_2 composer = (t0.r_2) obj2;
            int changed = (Integer) obj3;
            r5.k_2.f(columnScope, "$this$TeleplySheet");
            // When R returns false, nothing is drawn and only U() runs. Its second argument is
            // false only when bit 0x10 is set and bit 0x01 is clear, e.g. changed = 16 gives 16 &
            // 0x11 = 16.
            if (composer.R(changed & 1, (changed & 0x11) != 16)) {
                t0.w0_2 mutableState = this.busyState;
                boolean busy = ((Boolean) mutableState.getValue()).booleanValue();
                f1.o_2 modifier = f1.o_2.a;
                PairingNavigator pairingNavigator = this.sheetData;
                // Each condition below opens a branch with a0 and a key and closes it with
                // p(false), including branches that draw nothing, so the a0/p pairs stay balanced
                // whichever way the condition goes.
                if (busy) {
                    composer.a0(-536024381);
                    q0.z1_2.c(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.b(modifier, 1.0f), 2), pairingNavigator.progressColor, pairingNavigator.trackColor, 0, 0.0f, composer, 6);
                } else {
                    // The key 547732291 is reused by every branch in this method that draws
                    // nothing.
                    composer.a0(547732291);
                }
                composer.p(false);
                t0.w0_2 mutableState2 = this.messageState;
                String str = (String) mutableState2.getValue();
                t0.s0_2 emptySlot = t0.n_2.a;
                if (str == null) {
                    composer.a0(563228756);
                    composer.p(false);
                } else {
                    composer.a0(563228757);
                    q2.n0_2 messageStyle = AppThemeKt.labelStyle((q0.o3_2) composer.j(q0.p3_2.a));
                    long color = pairingNavigator.mutedTextColor;
                    // A JsonMapper(14) is built only when O() returns emptySlot and is then given
                    // to k0; otherwise the object returned by O() is reused as the block for
                    // n2.n_2.a.
                    Object semanticsBlock = composer.O();
                    if (semanticsBlock == emptySlot) {
                        semanticsBlock = new JsonMapper(14);
                        composer.k0(semanticsBlock);
                    }
                    q0.l3_2.b(str, n2.n_2.a(modifier, false, (q5.c_2) semanticsBlock), color, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, messageStyle, composer, 0, 0, 131064);
                    composer.p(false);
                }
                t0.w0_2 mutableState3 = this.reportState;
                JSONObject report = (JSONObject) mutableState3.getValue();
                // Until a report exists, only the fixed muted text is shown; the problems, the
                // list and the button row are all inside the else branch.
                if (report == null) {
                    composer.a0(563428831);
                    q2.n0_2 loadingStyle = AppThemeKt.labelStyle((q0.o3_2) composer.j(q0.p3_2.a));
                    q0.l3_2.b("\u8bfb\u53d6\u4e2d\u2026", null, pairingNavigator.mutedTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, loadingStyle, composer, 6, 0, 131066);
                    composer.p(false);
                } else {
                    composer.a0(563589132);
                    // optJSONArray gives null when "problems" is missing or is not an array, which
                    // leads to the empty branch instead of the loop.
                    JSONArray problems = report.optJSONArray("problems");
                    if (problems != null) {
                        composer.a0(563564735);
                        composer.a0(-536008831);
                        Iterator it = a.a_2.W(0, problems.length()).iterator();
                        while (((w5.c_2) it).f) {
                            // Each entry gets the same fixed prefix through concatPair and is
                            // drawn in warningColor. A JSONException from getString is rethrown
                            // unchecked by the catch at the end.
                            String problemText = app.util.CommonUtils.concatPair("\u8bfb\u4e0d\u5230 ", problems.getString(((w5.c_2) it).nextInt()));
                            q2.n0_2 problemStyle = AppThemeKt.labelStyle((q0.o3_2) composer.j(q0.p3_2.a));
                            q0.l3_2.b(problemText, null, pairingNavigator.warningColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, problemStyle, composer, 0, 0, 131066);
                        }
                        composer.p(false);
                        composer.p(false);
                    } else {
                        composer.a0(563564734);
                        composer.p(false);
                    }
                    Object archived = this.archivedItems;
                    // The hint needs both an empty archived list and zero problems; e.g. an empty
                    // list with 2 problems shows only the two problem lines.
                    if (((List) archived).isEmpty()) {
                        JSONArray problems2 = report.optJSONArray("problems");
                        if ((problems2 != null ? problems2.length() : 0) == 0) {
                            composer.a0(563783750);
                            q2.n0_2 emptyStyle = AppThemeKt.labelStyle((q0.o3_2) composer.j(q0.p3_2.a));
                            q0.l3_2.b("\u6ca1\u6709\u5df2\u5f52\u6863\u7684\u5bf9\u8bdd\u3002\n\u5728\u5bf9\u8bdd\u5217\u8868\u91cc\u628a\u4e00\u884c\u5f80\u5de6\u6ed1\uff0c\u5c31\u80fd\u5f52\u6863\u3002", null, pairingNavigator.mutedTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, emptyStyle, composer, 6, 0, 131066);
                            composer.p(false);
                        } else {
                            composer.a0(547732291);
                            composer.p(false);
                        }
                    } else {
                        composer.a0(547732291);
                        composer.p(false);
                    }
                    // A new holder with an empty string is made on every call of e and shared with
                    // AppListRenderer.
                    r5.v_2 pendingRef = new r5.v_2(0);
                    pendingRef.d = "";
                    AgentCatalogSnapshot agentCatalogSnapshot = this.agentCatalogSnapshot;
                    Set set = this.set;
                    b6.w_2 coroutineScope = this.coroutineScope;
                    ChatViewModel chatViewModel = this.chatViewModel;
                    t0.w0_2 selection = this.selectionState;
                    // The first argument is true only when the archived list has entries; the
                    // block built with key -339805692 wraps AppListRenderer with the same archived
                    // list and state holders used above.
                    ArchivedChatComposables.VisibleSection(!((Collection) archived).isEmpty(), b1.j_2.d(-339805692, new AppListRenderer((List) archived, pendingRef, agentCatalogSnapshot, pairingNavigator, set, coroutineScope, chatViewModel, selection, mutableState, mutableState2, mutableState3), composer), composer, 48);
                    ArrayList arrayList = this.items;
                    // The button row is built only when items has entries, so the all-selected
                    // loop below always sees a non-empty list.
                    if (!arrayList.isEmpty()) {
                        composer.a0(-535954457);
                        f1.r_2 rowModifier = androidx.compose.foundation.layout.d_2.b(modifier, 1.0f);
                        v.c1_2 measurePolicy = v.b1_2.a(v.h_2.g(8), f1.c_2.m, composer, 6);
                        int keyHash = Long.hashCode(composer.T);
                        t0.j1_2 localMap = composer.l();
                        f1.r_2 materialized = f1.a_2.c(rowModifier, composer);
                        f2.l_2.b.getClass();
                        f2.j_2 nodeFactory = f2.k_2.b;
                        // The node setup keeps a fixed order: d0(), then k(nodeFactory) when S is
                        // true or n0() otherwise, then the B calls for measurePolicy, localMap,
                        // the key hash and the materialized modifier. The row is closed by p(true)
                        // after both buttons.
                        composer.d0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        t0.b_2.B(measurePolicy, f2.k_2.f, composer);
                        t0.b_2.B(localMap, f2.k_2.e, composer);
                        f2.i_2 keyHashSetter = f2.k_2.g;
                        // The key hash is written only when S is true or O() differs from keyHash.
                        if (composer.S || !r5.k_2.b(composer.O(), keyHash)) {
                            app.util.CommonUtils.recordAndBind(keyHash, composer, keyHash, keyHashSetter);
                        }
                        t0.b_2.B(materialized, f2.k_2.d, composer);
                        // True when every item's "app:id" key is already selected
                        boolean allSelected = arrayList.isEmpty();
                        if (!allSelected) {
                            Iterator it2 = arrayList.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    allSelected = true;
                                    break;
                                }
                                JSONObject item = (JSONObject) it2.next();
                                // If optTrimmedString yields "a" for "app" and "7" for "id", the
                                // key checked against the selection is "a:7".
                                String key = ChatJson.optTrimmedString("app", item) + ':' + ChatJson.optTrimmedString("id", item);
                                if (!((Set) selection.getValue()).contains(key)) {
                                    allSelected = false;
                                    break;
                                }
                            }
                        }
                        // The label flips between the two strings on allSelected, and the same
                        // flag is captured in DeferredAction.
                        String selectLabel = allSelected ? "全不选" : "全选";
                        // Both buttons are disabled while busyState is true.
                        boolean selectEnabled = !((Boolean) mutableState.getValue()).booleanValue();
                        if (1.0f <= 0.0d) {
                            w.a_2.a("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement selectWeight = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
                        // The single | makes both g(allSelected) and h(arrayList) run every time;
                        // DeferredAction is rebuilt when either returns true or the slot is empty,
                        // so it carries the current allSelected.
                        boolean selectChanged = composer.g(allSelected) | composer.h(arrayList);
                        Object selectAction = composer.O();
                        if (selectChanged || selectAction == emptySlot) {
                            selectAction = new DeferredAction(1, arrayList, selection, allSelected);
                            composer.k0(selectAction);
                        }
                        UiComponentsKt.LabelButton(selectLabel, (q5.a_2) selectAction, selectWeight, null, selectEnabled, null, 0.0f, null, composer, 0, 232);
                        // With an empty selection the plain label is used; otherwise the count,
                        // e.g. 3, is passed with the two bracket strings to r5.i_2.b.
                        String deleteLabel = ((Set) selection.getValue()).isEmpty() ? "删除" : r5.i_2.b(((Set) selection.getValue()).size(), "删除（", "）");
                        // Delete needs both a non-busy state and at least one selected key.
                        boolean deleteEnabled = !((Boolean) mutableState.getValue()).booleanValue() && !((Collection) selection.getValue()).isEmpty();
                        if (1.0f <= 0.0d) {
                            w.a_2.a("invalid weight; must be greater than zero");
                        }
                        LayoutWeightElement deleteWeight = new LayoutWeightElement(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true);
                        Object deleteAction = composer.O();
                        // Built only when the slot is empty, with no change check, unlike
                        // selectAction.
                        if (deleteAction == emptySlot) {
                            deleteAction = new FlagToggleTask(this.deleteRequestState, 9);
                            composer.k0(deleteAction);
                        }
                        UiComponentsKt.LabelButton(deleteLabel, (q5.a_2) deleteAction, deleteWeight, ButtonStyle.Danger, deleteEnabled, null, 0.0f, null, composer, 3120, 224);
                        composer.p(true);
                    } else {
                        composer.a0(547732291);
                    }
                    // These two p(false) calls close the report branch and the problems-or-empty
                    // group opened before it.
                    composer.p(false);
                    composer.p(false);
                }
            } else {
                composer.U();
            }
            // Every path, including the skipped one, returns c5.o_2.a.
            return c5.o_2.a;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
