/*
 * Draws a list of file entries taken from JSON objects, with a divider between entries, in one of
 * two layouts picked by mode. Mode 0 draws each entry as a file row or as a labelled item with an
 * icon, based on its "kind" field. Any other mode draws every entry as a file row with a state and
 * size caption. Each row's click action is a ToolCallAction holding the shared ChatSessionManager
 * and that entry's JSONObject; only the integer code differs between layouts (7, 8 or 9). The
 * action is kept between calls and rebuilt only when either key changes.
 */
package app.chat;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Holds the entry list, the session manager that handles clicks, and the layout mode. Every invoke
 * call reads all three; none of them changes after construction.
 */
public final class FileListSection implements q5.Function3 {
    public final int mode;
    public final ChatSessionManager onItemAction;
    /**
     * Typed as Object but cast to Iterable in invoke, and each element is then cast to JSONObject,
     * so any other element type fails with a ClassCastException while drawing.
     */
    public final Object items;

    public FileListSection(List list, ChatSessionManager chatSessionManager, int i) {
        this.mode = i;
        this.items = list;
        this.onItemAction = chatSessionManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Mode 0 chooses the row type for each entry by its kind; every other mode value takes the
        // default branch, which uses one row type with a caption.
        switch (this.mode) {
            case 0:
                t0.r_2 composer = (t0.r_2) obj2;
                int changed = ((Number) obj3).intValue();
                // When R returns false, the else branch calls U and nothing is drawn for this
                // call.
                if (composer.R(changed & 1, (changed & 17) != 16)) {
                    Iterator it = ((Iterable) this.items).iterator();
                    int i = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        int nextIndex = i + 1;
                        // The index starts at 0 and only goes up, so this branch is reached only
                        // if the int index wraps past Integer.MAX_VALUE; it then ends by throwing.
                        if (i < 0) {
                            t6.l_2.X();
                            throw null;
                        }
                        JSONObject jSONObject = (JSONObject) next;
                        // Only entries after the first get a divider above them, so three entries
                        // produce two dividers and one entry produces none.
                        if (i > 0) {
                            composer.a0(14988658);
                            UiComponentsKt.HorizontalDivider(0, composer);
                        } else {
                            composer.a0(437408669);
                        }
                        composer.p(false);
                        t0.s0_2 empty = t0.n_2.a;
                        // Only an exact "file" kind, after trimming, gets the file row; a missing
                        // kind or any other value falls through to the labelled item with an icon.
                        if (r5.Intrinsics.b(ChatJson.optTrimmedString("kind", jSONObject), "file")) {
                            composer.a0(14991356);
                            String name = ChatJson.optTrimmedString("name", jSONObject);
                            r5.Intrinsics.e(name, "string(...)");
                            ChatSessionManager chatSessionManager = this.onItemAction;
                            // Both checks are combined with a non-short-circuiting OR, so h is
                            // called for both keys every time even when the first one already
                            // reports a change.
                            boolean keysChanged = composer.h(chatSessionManager) | composer.h(jSONObject);
                            Object action = composer.O();
                            // A new action is built and stored through k0 only when a key changed
                            // or O returns the t0.n_2.a sentinel, which covers the first call.
                            // Otherwise the stored action is reused.
                            if (keysChanged || action == empty) {
                                action = new ToolCallAction(chatSessionManager, jSONObject, 8);
                                composer.k0(action);
                            }
                            AppUtils.FileRow(name, (q5.Function0) action, null, false, composer, 0, 12);
                            composer.p(false);
                        } else {
                            composer.a0(464806097);
                            String name2 = ChatJson.optTrimmedString("name", jSONObject);
                            r5.Intrinsics.e(name2, "string(...)");
                            t1.f_2 icon = (t1.f_2) ServiceRegistry.provider11.getValue();
                            ChatSessionManager chatSessionManager2 = this.onItemAction;
                            boolean keysChanged2 = composer.h(chatSessionManager2) | composer.h(jSONObject);
                            Object action2 = composer.O();
                            if (keysChanged2 || action2 == empty) {
                                // Code 9 marks the non-file action and code 8 the file action, so
                                // the same manager and JSON object lead to different
                                // ToolCallAction behaviour.
                                action2 = new ToolCallAction(chatSessionManager2, jSONObject, 9);
                                composer.k0(action2);
                            }
                            // The icon comes from ServiceRegistry.provider11 (R8 left it as MatrixBot) on every call and is not
                            // stored alongside the action.
                            UiComponentsKt.LabeledListItem(name2, (q5.Function0) action2, null, null, true, icon, false, false, composer, 24576, 204);
                            composer.p(false);
                        }
                        i = nextIndex;
                    }
                } else {
                    composer.U();
                }
                return c5.Unit.a;
            default:
                t0.r_2 composer2 = (t0.r_2) obj2;
                int changed2 = ((Number) obj3).intValue();
                if (composer2.R(changed2 & 1, (changed2 & 17) != 16)) {
                    Iterator it2 = ((Iterable) this.items).iterator();
                    int i3 = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        Object next2 = it2.next();
                        int nextIndex2 = i3 + 1;
                        if (i3 < 0) {
                            t6.l_2.X();
                            throw null;
                        }
                        JSONObject jSONObject2 = (JSONObject) next2;
                        // The same divider rule as mode 0 applies: every entry except the first
                        // gets a divider above it.
                        if (i3 > 0) {
                            composer2.a0(-143249036);
                            UiComponentsKt.HorizontalDivider(0, composer2);
                        } else {
                            composer2.a0(-173908165);
                        }
                        composer2.p(false);
                        String name3 = ChatJson.optTrimmedString("name", jSONObject2);
                        r5.Intrinsics.e(name3, "string(...)");
                        ChatSessionManager chatSessionManager3 = this.onItemAction;
                        boolean keysChanged3 = composer2.h(chatSessionManager3) | composer2.h(jSONObject2);
                        Object action3 = composer2.O();
                        if (keysChanged3 || action3 == t0.n_2.a) {
                            action3 = new ToolCallAction(chatSessionManager3, jSONObject2, 7);
                            composer2.k0(action3);
                        }
                        q5.Function0 function02 = (q5.Function0) action3;
                        String state = ChatJson.optTrimmedString("state", jSONObject2);
                        r5.Intrinsics.e(state, "string(...)");
                        // The caption joins describeState(state), a separator, the raw "size"
                        // number and a unit label. For example, state "ready" and size 2048 give
                        // describeState("ready") + " · 2048" followed by the unit. The row flag is
                        // false only when the trimmed state is exactly "missing". A missing "size"
                        // field is read as 0.
                        AppUtils.FileRow(name3, function02, AppUtils.describeState(state) + " · " + jSONObject2.optLong("size") + " 字节", !r5.Intrinsics.b(ChatJson.optTrimmedString("state", jSONObject2), "missing"), composer2, 0, 0);
                        i3 = nextIndex2;
                    }
                } else {
                    composer2.U();
                }
                return c5.Unit.a;
        }
    }
}
