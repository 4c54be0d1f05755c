/*
 * Renders one row of an index-based lazy list of messages. Each call picks the Message at the
 * given index, its matching TimelineRow state, the response label, any pending choice and the
 * per-entry responses. It then packs them with the shared view-model, theme and callbacks into a
 * MessageItemContent, which ApprovalContent.ItemFrame draws. All of the lists and maps are
 * captured at construction and only read here.
 */
package app.chat;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ItemRenderer implements q5.Function4 {
    public final JSONObject pendingChoice;
    public final List items;
    public final List approvals;
    public final d1.w_2 theme;
    public final ThreeStateHolder scope;
    public final ChatViewModel navigation;
    public final boolean allowApproval;
    public final List itemStates;
    public final Map labels;
    public final boolean showActions;
    public final ViewModelState callbacks;
    public final Map responsesByKey;
    public final ReaderState viewModel;
    public final String selectedKey;

    public ItemRenderer(List items, List itemStates, ReaderState viewModel, Map labels, boolean allowApproval, boolean showActions, List approvals, JSONObject pendingChoice, Map responsesByKey, String selectedKey, ChatViewModel navigation, d1.w_2 theme, ViewModelState callbacks, ThreeStateHolder scope) {
        this.items = items;
        this.itemStates = itemStates;
        this.viewModel = viewModel;
        this.labels = labels;
        this.allowApproval = allowApproval;
        this.showActions = showActions;
        this.approvals = approvals;
        this.pendingChoice = pendingChoice;
        this.responsesByKey = responsesByKey;
        this.selectedKey = selectedKey;
        this.navigation = navigation;
        this.theme = theme;
        this.callbacks = callbacks;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        x.c_2 item = (x.c_2) obj;
        int index = ((Number) obj2).intValue();
        t0.r_2 composer = (t0.r_2) obj3;
        int changed = ((Number) obj4).intValue();
        // If the caller left the change bits for item or index unset, they are computed here: 4 or
        // 32 when the composer reports a change, 2 or 16 when it does not.
        if ((changed & 6) == 0) {
            changed |= composer.f(item) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            changed |= composer.d(index) ? 32 : 16;
        }
        // The row is skipped only when the masked flags equal 146, meaning both parameters were
        // reported unchanged (2 | 16 | 128).
        if (composer.R(changed & 1, (changed & 147) != 146)) {
            Message message = (Message) this.items.get(index);
            composer.a0(585855168);
            // itemStates can be shorter than items; any index outside it falls back to a fresh
            // TimelineRow(null, 31).
            TimelineRow row = (index < 0 || index >= this.itemStates.size()) ? new TimelineRow(null, 31) : (TimelineRow) this.itemStates.get(index);
            boolean busy = this.viewModel.busy;
            String request = message.request;
            String entryId = message.id;
            String responseText = (String) this.labels.get(request);
            // Approval and action controls appear only on rows in the last group.
            boolean showActionButton = this.allowApproval && row.lastGroup;
            boolean allowFLP = this.showActions && row.lastGroup;
            boolean actionsVisible = allowFLP;
            boolean containsIntent = false;
            if (allowFLP) {
                PendingCard pendingCard = (PendingCard) d5.n_2.m0(this.approvals);
                // containsIntent is true only when the card taken from approvals by d5.n_2.m0
                // exists and its kind equals "approval".
                containsIntent = r5.Intrinsics.b(pendingCard != null ? pendingCard.kind : null, "approval");
            }
            JSONObject localChoice = this.pendingChoice;
            // The pending choice reaches only the entry whose id equals selectedKey; every other
            // row gets null.
            JSONObject localJSONObject = (localChoice == null || !r5.Intrinsics.b(entryId, this.selectedKey)) ? null : localChoice;
            List list1 = (List) this.responsesByKey.get(entryId);
            // An entry with no stored responses gets an empty list, never null.
            List localList = list1 == null ? d5.EmptyList.d : list1;
            ViewModelState localViewModelState = this.callbacks;
            ThreeStateHolder threeStateHolder = this.scope;
            ChatViewModel localChatViewModel = this.navigation;
            d1.w_2 localCacheMap = this.theme;
            MessageItemContent content = new MessageItemContent(message, row, busy, responseText, showActionButton, actionsVisible, containsIntent, localJSONObject, localList, localChatViewModel, localCacheMap, localViewModelState, threeStateHolder);
            // The group opened by a0 before this call is closed by p(false) right after it,
            // keeping start and end paired.
            ApprovalContent.ItemFrame(b1.j_2.d(885743105, content, composer), composer, 6);
            composer.p(false);
        } else {
            composer.U();
        }
        return c5.Unit.a;
    }
}
