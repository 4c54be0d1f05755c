/*
 * Implements several unrelated one-argument callbacks, chosen by caseIndex, over six untyped
 * captured slots. Case 0 fills a lazy list with the chat screen's items. Case 1 builds a new
 * ReaderState for a chosen session. Case 2 copies a WorkspaceState with values read from reference
 * cells at call time. The fallback places measured children during layout. Each case casts the
 * slots to the types its branch expects, so a caller must fill them in the order the constructors
 * define.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class ChatListContent2(
    val state: Any?,
    val owner: Any?,
    val callbacks: Any?,
    val actions: Any?,
    val items: Any?,
    val tabs: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Builds the case-1 callback. The view model goes into owner, the device into callbacks, the
     * session into actions, the messages into items and the session state into tabs. This matches
     * the casts in branch 1.
     */
    constructor(
        chatState: ReaderState,
        device: DeviceInfo,
        session: Callbacks,
        messages: List<*>?,
        viewModel: ChatViewModel,
        sessionState: SessionState
    ) : this(chatState, viewModel, device, session, messages, sessionState, 1)

    override operator fun invoke(p1: Any?): Any? {
        val result: Any?
        when (caseIndex) {
            0 -> {
                val chatState = state as ReaderState
                val viewModel = owner as ChatViewModel
                val callback = callbacks as (Any?) -> Any?
                val holder = actions as StateHolder2
                val query = items as MutableState<String>
                val selectedKeys = tabs as MutableState<*>
                val listScope = p1 as LazyListScope
                // The fixed items jobs, chips and search always come first, ahead of any chat
                // rows.
                listScope.item(
                    key = "jobs",
                    content = composableLambdaInstance(837930346, true, ChatListLambda(chatState, viewModel, 1))
                        as (@Composable LazyItemScope.() -> Unit)
                )
                listScope.item(
                    key = "chips",
                    content = composableLambdaInstance(-820404383, true, ChatListLambda(chatState, viewModel, 2))
                        as (@Composable LazyItemScope.() -> Unit)
                )
                listScope.item(
                    key = "search",
                    content = composableLambdaInstance(1342897826, true, ItemLambda(query, viewModel))
                        as (@Composable LazyItemScope.() -> Unit)
                )
                val entries = query.value
                val onQueryChange = StringStateSetter(query, 13)
                val expandedKeys = selectedKeys.value as Set<*>
                val chats = chatState.chats
                val groupMode = chatState.groupMode
                if (chats.isEmpty()) {
                    // The empty-state item appears only after loading has finished with no chats.
                    // While loading, nothing is emitted below the search item.
                    if (!chatState.loading) {
                        listScope.item(
                            key = "empty",
                            content = composableLambdaInstance(
                                1190719372, true, ChatListRowLambda(chatState, viewModel, entries, onQueryChange, 3)
                            ) as (@Composable LazyItemScope.() -> Unit)
                        )
                    }
                } else {
                    // Chooses the function that maps a chat to its group label. A "none" mode
                    // still gets a selector, so the header logic below runs in that mode too.
                    val selector: (Any?) -> Any? = when (groupMode) {
                        "project" -> GroupSelectorLambda(7)
                        "app" -> DesktopSwitchLambda(chatState, 0)
                        else -> GroupSelectorLambda(8)
                    }
                    // Sorting by group label keeps chats with the same label next to each other.
                    // This is what lets one header per label be emitted on a label change.
                    val sorted = if (groupMode != "none") chats.sortedWith(ChainComparator(0, selector)) else chats
                    var lastGroup: String? = null
                    sorted.forEachIndexed { index, item ->
                        val chat = item as Chat
                        val groupLabel = selector.invoke(chat) as String
                        // Emits a header only when the label is non-empty and differs from the
                        // previous chat's label. lastGroup is updated only after that chat's tree
                        // rows are added.
                        if (groupLabel.length > 0 && groupLabel != lastGroup) {
                            listScope.item(
                                key = "group:" + groupLabel,
                                content = composableLambdaInstance(2021527272, true, GroupHeader(groupLabel, 1))
                                    as (@Composable LazyItemScope.() -> Unit)
                            )
                        }
                        val chatId = ChatKeys.keyOf(chat)
                        // A chat counts as selected when its key is in the set taken from the tabs
                        // state. That same set decides which trees are expanded below.
                        val isSelected = expandedKeys.contains(chatId)
                        // Lazy list keys must be unique. Prefixes such as chat:, child:, more: and
                        // fold: keep the item kinds from colliding even when they share a chat
                        // key.
                        listScope.item(
                            key = "chat:$chatId",
                            content = composableLambdaInstance(
                                236781667,
                                true,
                                ChatItemContent(chat, index, chatState, isSelected, callback, chatId, viewModel, holder)
                            ) as (@Composable LazyItemScope.() -> Unit)
                        )
                        val extra = chatState.extra
                        // ChatTree.appendRows fills the list with the visible child rows for this
                        // chat, given the set of expanded keys.
                        val rows = buildList { ChatTree.appendRows(this, expandedKeys, extra, chat, 1) }
                        for (entry in rows) {
                            val row = entry as TreeRow
                            val parentKey = ChatKeys.keyOf(row.parent)
                            val child = row.child
                            // Indents 12 units per level below the first. A depth-3 row gets (3 -
                            // 1) * 12 = 24, and a depth-1 row gets 0.
                            val indent = ((row.depth - 1) * 12).toFloat()
                            // Each tree row becomes exactly one item. A row with a child is a
                            // child item, a row with hidden entries is a "more" item, and any
                            // other row is a fold toggle.
                            if (child != null) {
                                listScope.item(
                                    key = "child:" + parentKey + ":" + ChatKeys.keyOf(child),
                                    content = composableLambdaInstance(
                                        -494643959, true, ChatListRowLambda(child, row, chatState, viewModel, 4)
                                    ) as (@Composable LazyItemScope.() -> Unit)
                                )
                                continue
                            }
                            if (row.hiddenCount > 0) {
                                listScope.item(
                                    key = "more:$parentKey",
                                    content = composableLambdaInstance(-182012032, true, MoreRowContent(row, viewModel, indent))
                                        as (@Composable LazyItemScope.() -> Unit)
                                )
                                continue
                            }
                            listScope.item(
                                key = "fold:$parentKey",
                                content = composableLambdaInstance(
                                    -65290272, true, FoldRowContent(expandedKeys, parentKey, row, indent, callback)
                                ) as (@Composable LazyItemScope.() -> Unit)
                            )
                        }
                        lastGroup = groupLabel
                    }
                    // The trailing load-more item appears only when the state reports more chats
                    // and the list is not empty.
                    if (chatState.hasMore) {
                        listScope.item(
                            key = "more",
                            content = composableLambdaInstance(-878088144, true, ChatListLambda(viewModel, chatState, 0))
                                as (@Composable LazyItemScope.() -> Unit)
                        )
                    }
                }
                result = Unit
            }
            1 -> {
                val chatState = state as ReaderState
                val device = callbacks as DeviceInfo
                val session = actions as Callbacks
                val messages = items as List<*>?
                val viewModel = owner as ChatViewModel
                val sessionState = tabs as SessionState
                // The selection's third flag records whether messages were supplied at all, so a
                // null list differs from an empty one.
                val selection = ChatSelection(session.id, messages, messages != null)
                val snapshot = viewModel.sessionCache.snapshotOf(session.id)
                // Keeps the user, server, device id, draft and online fields from the old state.
                // It takes the device name from the DeviceInfo, and sets the mode to Chats with
                // the new session, session state, selection and cached snapshot.
                result = ReaderState(
                    mode = AppScreen.Chats,
                    userName = chatState.userName,
                    deviceName = device.name,
                    serverAddress = chatState.serverAddress,
                    deviceId = chatState.deviceId,
                    session = session,
                    sessionState = sessionState,
                    draftText = chatState.draftText,
                    draftPinned = chatState.draftPinned,
                    draftTarget = chatState.draftTarget,
                    online = chatState.online,
                    selection = selection,
                    snapshot = snapshot
                )
            }
            2 -> {
                val config = state as JSONObject
                val title = owner as Ref.ObjectRef<*>
                val icon = callbacks as Ref.ObjectRef<*>
                val iconMime = actions as Ref.ObjectRef<*>
                val summary = items as Ref.ObjectRef<*>
                val tag = tabs as Ref.ObjectRef<*>
                val uiState = p1 as WorkspaceState
                // The reference cells are read when the update runs, not when this callback is
                // built. The copy carries their latest values and the current JSON text of config.
                result = uiState.copy(
                    configJson = config.toString(),
                    title = title.element as String?,
                    icon = icon.element as ByteArray?,
                    iconMime = iconMime.element as String?,
                    summary = summary.element as String?,
                    tag = tag.element as String?
                )
            }
            else -> {
                val placeables = state as Array<*>
                val measurables = owner as List<*>
                val measureScope = callbacks as MeasureScope
                val boxWidth = actions as Ref.IntRef
                val boxHeight = items as Ref.IntRef
                val measurePolicy = tabs as v.n_2
                val placementScope = p1 as Placeable.PlacementScope
                var index = 0
                // Pairs each placeable with the measurable at the same index. Measurables must
                // hold at least as many entries as placeables. Each child is placed within the
                // shared box width and height using the policy's a value.
                for (placeable in placeables) {
                    v.l_2.b(
                        placementScope,
                        placeable as Placeable,
                        measurables[index] as Measurable,
                        measureScope.layoutDirection,
                        boxWidth.element,
                        boxHeight.element,
                        measurePolicy.a
                    )
                    index++
                }
                result = Unit
            }
        }
        return result
    }
}
