/*
 * Bundles three deferred actions behind one Function0, picked by $r8$classId. Id 0 sends a
 * "claude/next" request for a tool through the view model's ChatSessionManager. Id 1 removes one
 * entry from a prompt list held in state, saves the list and clears a second state. Id 2 launches
 * SyncTask3 in a coroutine scope with a list state, a chat state and an index.
 */
package app.chat;

import android.content.Context;
import app.util.CommonUtils;
import b6.CoroutineScope;
import b6.Coroutines;
import c5.Unit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONObject;
import q5.Function0;
import r5.Intrinsics;
import t0.MutableState;
import t6.CloseableUtils;
import x.ChatListState;

public final class NextStepAction implements Function0 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final int f$2;
    public final Object f$3;

    /**
     * f$2 always holds the int. The Object slots mean different things for each id, as the casts
     * in invoke show.
     */
    public NextStepAction(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.$r8$classId = i2;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = i;
        this.f$3 = obj3;
    }

    /**
     * This constructor always selects id 2; f$3 receives the ReaderState and f$2 the index.
     */
    public NextStepAction(CoroutineScope coroutineScope, ChatListState listState, ReaderState chatState, int index) {
        this.$r8$classId = 2;
        this.f$0 = coroutineScope;
        this.f$1 = listState;
        this.f$3 = chatState;
        this.f$2 = index;
    }

    @Override // q5.Function0
    public final Object invoke() {
        try {
            switch (this.$r8$classId) {
                case 0: {
                    String label = (String) this.f$3;
                    ChatSessionManager deviceController = ((ChatViewModel) this.f$0).deviceController;
                    // The key joins "next:" with the tool id, so repeated requests for the same
                    // tool produce the same key. The index and label travel only in the payload.
                    String taskKey = CommonUtils.concat("next:", (String) this.f$1);
                    JSONObject payload = new JSONObject().put("tool_id", this.f$1).put("index", this.f$2).put("label", label);
                    Intrinsics.c(label);
                    deviceController.launchTask(taskKey, "claude/next", payload, label);
                    return Unit.a;
                }
                case 1: {
                    Context context = (Context) this.f$0;
                    MutableState mutableState = (MutableState) this.f$1;
                    MutableState mutableState2 = (MutableState) this.f$3;
                    int i = this.f$2;
                    // Rebuilds the list without the element at position f$2. For [a, b, c] with
                    // index 1 the result is [a, c]; an index outside the list removes nothing.
                    ArrayList arrayList = new ArrayList();
                    Iterator<?> it = ((List) mutableState.getValue()).iterator();
                    int i2 = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            // The new list is stored first so that savePromptLibrary reads the
                            // updated value back from mutableState. mutableState2 is cleared only
                            // after the save.
                            mutableState.setValue(arrayList);
                            ApprovalContent.savePromptLibrary(context, (List) mutableState.getValue());
                            mutableState2.setValue(null);
                            return Unit.a;
                        }
                        int i3 = i2 + 1;
                        if (i2 < 0) {
                            CloseableUtils.X();
                            throw null;
                        }
                        Object next = it.next();
                        if (i2 != i) {
                            arrayList.add(next);
                        }
                        i2 = i3;
                    }
                }
                default:
                    Coroutines.u((CoroutineScope) this.f$0, null, new SyncTask3((ChatListState) this.f$1, (ReaderState) this.f$3, this.f$2, null), 3);
                    return Unit.a;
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
