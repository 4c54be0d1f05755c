/*
 * Builds the archived-conversations dialog, the swipe-right-to-archive row wrapper and timed
 * notice and undo banners from JSON data supplied by ChatViewModel. showArchivedDialog fetches the
 * list through loadArchivedChats and draws each entry with renderConversationItem, keeping a set
 * of selected ids that every reload trims. renderSwipeItem tracks drag distance, shapes it with
 * calculateSwipeOffset, and on release hands off to onSwipeConfirm or resetSwipe. Those two
 * helpers share the StateHolder2 slot that records which row key is open, so opening one row
 * closes any other.
 */
@file:JvmName("ArchivedChatComposables")

package app.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Draws one archived conversation: an optional round check target, a title with a one-line meta
 * line, and a restore button when restoring is allowed.
 */
@Composable
fun renderConversationItem(
    item: JSONObject,
    selected: Boolean,
    selectable: Boolean,
    restoreEnabled: Boolean,
    onToggleSelect: () -> Unit,
    onRestore: () -> Unit,
) {
    val colors = LocalAppColors.current
    Row(
        Modifier.fillMaxWidth().heightIn(min = 60.dp).padding(start = 6.dp, end = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A blank or missing title falls back to a fixed label, which is also used as the check
        // target's accessibility description and in the restore button's description.
        val title = ChatJson.string("title", item).ifBlank { "未命名对话" }
        // Rows that cannot be selected omit the check target entirely, so their text starts at the
        // row's own padding.
        if (selectable) {
            Box(
                Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .then(
                        if (selectable) {
                            Modifier.clickable(
                                onClickLabel = if (selected) "不删除" else "选中删除",
                                role = Role.Checkbox,
                                onClick = onToggleSelect,
                            )
                        } else {
                            Modifier
                        },
                    )
                    .semantics {
                        this.selected = selected
                        contentDescription = title
                    }
                    .graphicsLayer { alpha = if (selectable) 1f else 0f },
                contentAlignment = Alignment.Center,
            ) {
                // The inner 22dp dot sits inside a 44dp tap area, keeping a larger touch target
                // than what is drawn; it is filled with the accent and a check when selected,
                // otherwise it shows only an outline.
                Box(
                    Modifier
                        .size(22.dp)
                        .clip(CircleShape)
                        .background(if (selected) colors.accent else Color.Transparent)
                        .then(
                            if (selected) {
                                Modifier
                            } else {
                                Modifier.border(
                                    1.5.dp,
                                    if (colors.isDark) colors.border else Color(0xFFC4C9D4),
                                    CircleShape,
                                )
                            },
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    if (selected) {
                        Icon(AppIcons.Check, null, Modifier.size(14.dp), tint = Color.White)
                    }
                }
            }
        }
        Column(Modifier.weight(1f).padding(start = 4.dp)) {
            Text(
                title,
                color = colors.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge.copy(fontSize = 15.sp, fontWeight = FontWeight.Medium),
            )
            // Joins the folder and one time label with " · ", dropping blank parts; for example,
            // folder "Work" with no time fields gives just "Work", and with neither the meta line
            // is not drawn.
            val meta = listOf(
                ChatJson.string("folder", item),
                when {
                    // Timestamps below 1e10 are in seconds and are scaled to milliseconds.
                    item.optLong("archived_at") > 0L -> {
                        val t = item.optLong("archived_at")
                        "归档于 " + formatRelativeTime(if (t < 10_000_000_000L) t * 1000 else t)
                    }
                    item.optLong("updated") > 0L -> {
                        val t = item.optLong("updated")
                        "最后活动 " + formatRelativeTime(if (t < 10_000_000_000L) t * 1000 else t)
                    }
                    else -> ""
                },
            ).filter { it.isNotBlank() }.joinToString(" · ")
            if (meta.isNotBlank()) {
                Text(
                    meta,
                    Modifier.padding(top = 2.dp),
                    color = colors.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp),
                )
            }
        }
        val registry = LocalServiceRegistry.current
        val app = ChatJson.string("app", item)
        // The item's own can_restore flag wins, and the app's feature flag from the registry is
        // used only when the key is absent.
        if (item.optBoolean("can_restore", registry.findAgent(app).caps.restore)) {
            if (registry.findAgent(app).ui.cardLayout == "claude.v1") {
                Text("先解锁电脑", color = colors.secondary, style = AppThemeKt.captionStyle(MaterialTheme.typography))
            }
            LabelButton("恢复", onRestore, enabled = restoreEnabled, height = 36, description = "恢复 $title")
        }
    }
}

/**
 * Shows archived conversations in a page dialog, with multi-select for deletable ones and restore
 * buttons, all driven by the JSON loaded into data.
 */
@Composable
fun showArchivedDialog(viewModel: ChatViewModel, onDismiss: () -> Unit) {
    val colors = LocalAppColors.current
    val registry = LocalServiceRegistry.current
    val scope = rememberCoroutineScope()
    // data stays null until the first load finishes, so listItems, deletable and filtered are all
    // empty on the first frame.
    val data = remember { mutableStateOf<JSONObject?>(null) }
    val selected = remember { mutableStateOf<Set<String>>(emptySet()) }
    val busy = remember { mutableStateOf(false) }
    val confirmDelete = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    // Keyed on Unit, so the list is fetched once when the dialog enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        loadArchivedChats(viewModel, data, selected)
    }
    val listItems = data.value?.let { ChatJson.list(it, "items") { item -> item } } ?: emptyList()
    // The deletable array lists app names, not ids; it is turned into a set for lookup against
    // each item's app field.
    val deletable = data.value?.optJSONArray("deletable")?.let { arr ->
        (0 until arr.length()).map { arr.getString(it) }.toSet()
    } ?: emptySet()
    // An item is selectable only if it is marked can_delete and its app is in the deletable set;
    // for example, can_delete true with an app missing from the set stays unselectable.
    val filtered = listItems.filter { it.optBoolean("can_delete") && deletable.contains(ChatJson.string("app", it)) }
    AppDialog("已归档对话", onDismiss) {
        val problems = data.value?.optJSONArray("problems")
        // Only the first problem string is shown, and loadArchivedChats puts a load error here
        // when the request throws.
        if (problems != null && problems.length() > 0) {
            Text(problems.optString(0), color = colors.secondary)
        }
        // The `item in filtered` check below relies on filtered holding the same JSONObject
        // instances taken from listItems.
        listItems.forEach { item ->
            val id = ChatJson.string("id", item)
            renderConversationItem(
                item = item,
                selected = id in selected.value,
                selectable = item in filtered,
                restoreEnabled = !busy.value,
                onToggleSelect = {
                    selected.value = if (id in selected.value) selected.value - id else selected.value + id
                },
                onRestore = {
                    scope.launch {
                        // busy disables every restore button and the delete button until the
                        // reload returns, and it is cleared after that.
                        busy.value = true
                        message.value = archivedAction(viewModel, "chat/unarchive", listOf(item), "没恢复：")
                        loadArchivedChats(viewModel, data, selected)
                        busy.value = false
                    }
                },
            )
        }
        if (selected.value.isNotEmpty()) {
            // The delete button appears only when at least one id is selected and opens a
            // confirmation first.
            LabelButton("删除", { confirmDelete.value = true }, enabled = !busy.value)
        }
        showNoticeDialog(message.value, onDone = { message.value = null }, modifier = null)
    }
    // The confirmation title counts the current selection, which loadArchivedChats has already
    // trimmed to ids still in the list.
    if (confirmDelete.value) {
        AlertDialog(
            onDismissRequest = { confirmDelete.value = false },
            confirmButton = {
                TextButton(onClick = {
                    confirmDelete.value = false
                    scope.launch {
                        busy.value = true
                        message.value = archivedAction(viewModel, "chat/delete", filtered.filter { ChatJson.string("id", it) in selected.value }, "没删除：")
                        loadArchivedChats(viewModel, data, selected)
                        busy.value = false
                    }
                }) {
                    Text("删除", color = colors.secondary)
                }
            },
            dismissButton = {
                TextButton(onClick = { confirmDelete.value = false }) {
                    Text("取消")
                }
            },
            title = { Text("删除 ${selected.value.size} 个对话？") },
            text = { Text("删除后无法恢复") },
        )
    }
}

/**
 * Draws content inside an Overlay only while visible is true, and composes nothing otherwise.
 */
@Composable
fun showOverlay(visible: Boolean, content: @Composable () -> Unit) {
    if (visible) {
        Overlay(null) {
            content()
        }
    }
}

@Composable
fun showNoticeDialog(
    text: String?,
    onDone: () -> Unit,
    modifier: Modifier?,
) {
    // Keyed on text, so each new message restarts the 2-second timer; setting the same string
    // again does not restart it.
    LaunchedEffect(text) {
        if (text != null) {
            delay(2_000)
            onDone()
        }
    }
    // Text falls back to an empty string so the fade-out can still run after text becomes null.
    AnimatedVisibility(visible = text != null, enter = fadeIn(), exit = fadeOut()) {
        Text(
            text ?: "",
            Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 11.dp),
            color = Color.White,
        )
    }
}

/**
 * Wraps content in a row that can be dragged right to reveal an archive action, either released
 * past fullSwipe or tapped once the row is open, to archive it.
 */
@Composable
fun renderSwipeItem(
    key: String,
    swipe: StateHolder2,
    blocked: Boolean,
    swipeEnabled: Boolean,
    onArchive: () -> Unit,
    onRefused: () -> Unit,
    content: @Composable () -> Unit,
) {
    val colors = LocalAppColors.current
    val density = LocalDensity.current
    val haptics = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()
    // actionWidth is how far a row rests when left open, with the archive action showing.
    val actionWidth = with(density) { 88.dp.toPx() }
    val overshoot = with(density) { 30.dp.toPx() }
    // width stays 0 until onSizeChanged reports the row's measured width.
    val width = remember { mutableFloatStateOf(0f) }
    val offset = remember { Animatable(0f) }
    // armed means the current drag has passed fullSwipe; dismissing is set once archiving starts
    // and keeps gestures and the reset effect from moving the row.
    val armed = remember { mutableStateOf(false) }
    val dismissing = remember { mutableStateOf(false) }
    // Wrapping the callbacks and blocked keeps the long-lived gesture and accessibility lambdas
    // reading the latest values without restarting the pointer input.
    val onArchiveState = rememberUpdatedState(onArchive)
    val onRefusedState = rememberUpdatedState(onRefused)
    val blockedState = rememberUpdatedState(blocked)
    // Drag distance at which releasing archives the item.
    val fullSwipe = max(
        with(density) { 70.dp.toPx() } + actionWidth,
        min(width.floatValue * 0.48f, width.floatValue - with(density) { 80.dp.toPx() }),
    )
    val fullSwipeState = rememberUpdatedState(fullSwipe)
    // When another row takes the shared slot, or it is cleared, this row disarms and slides back
    // to zero unless it is already animating out.
    LaunchedEffect(swipe.state.value) {
        if (swipe.state.value != key && !dismissing.value) {
            armed.value = false
            offset.animateTo(0f)
        }
    }
    val gesture = if (!swipeEnabled) {
        Modifier
    } else {
        // Keyed on key, so the gesture detector and its raw counter restart only when the row
        // identity changes.
        Modifier.pointerInput(key) {
            var raw = 0f
            // raw starts from the displayed offset on each drag, so a row left open at actionWidth
            // continues from there.
            detectHorizontalDragGestures(
                onDragStart = {
                    raw = offset.value
                    swipe.state.value = key
                },
                onDragEnd = {
                    when {
                        armed.value -> onSwipeConfirm(
                            scope, blockedState, swipe, key, armed, offset,
                            onRefusedState, dismissing, density, width, onArchiveState,
                        )
                        // A release short of fullSwipe but at least actionWidth settles the row
                        // open so the action can be tapped.
                        raw >= actionWidth -> scope.launch { offset.animateTo(actionWidth) }
                        else -> resetSwipe(scope, swipe, key, armed, offset)
                    }
                },
            ) { change, dragAmount ->
                if (dismissing.value) return@detectHorizontalDragGestures
                change.consume()
                raw += dragAmount
                // Haptic feedback fires only on the transition into armed, not on every move past
                // the threshold.
                val nowArmed = raw >= fullSwipeState.value
                if (nowArmed && !armed.value) {
                    haptics.performHapticFeedback(HapticFeedbackType.LongPress)
                }
                armed.value = nowArmed
                // snapTo follows the finger with no animation, using the damped value rather than
                // raw.
                scope.launch { offset.snapTo(calculateSwipeOffset(fullSwipeState.value, overshoot, width, raw)) }
            }
        }
    }
    Box(
        Modifier
            .fillMaxWidth()
            .onSizeChanged { width.floatValue = it.width.toFloat() }
            .then(gesture),
    ) {
        val current = offset.value
        // The action layer is drawn only once the foreground has moved more than half a pixel, so
        // nothing shows behind a resting row.
        if (current > 0.5f) {
            Box(
                Modifier
                    .matchParentSize()
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (armed.value) accentColor else deleteColor),
            ) {
                // Tapping archives only when this row owns the shared slot, is not already
                // dismissing, and is open to within a pixel of actionWidth.
                val tapToArchive = if (!dismissing.value && swipe.state.value == key && current >= actionWidth - 1f) {
                    Modifier.clickable(role = Role.Button) {
                        onSwipeConfirm(
                            scope, blockedState, swipe, key, armed, offset,
                            onRefusedState, dismissing, density, width, onArchiveState,
                        )
                    }
                } else {
                    Modifier
                }
                Row(
                    Modifier
                        .align(Alignment.CenterStart)
                        .width(with(density) { max(current, actionWidth).toDp() })
                        .fillMaxHeight()
                        .then(tapToArchive),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Centres the roughly 64dp icon-and-label group inside the revealed part, with
                    // at least 8dp of gap; for example, open at 88dp the gap is (88 − 64) / 2 =
                    // 12dp.
                    val gap = (min(current, actionWidth) - with(density) { 64.dp.toPx() }) / 2
                    val minGap = with(density) { 8.dp.toPx() }
                    Spacer(Modifier.width(with(density) { gap.coerceAtLeast(minGap).toDp() }))
                    Icon(
                        AppIcons.Archive,
                        null,
                        Modifier.size(20.dp).graphicsLayer {
                            val scale = if (armed.value) 1.15f else 1f
                            scaleX = scale
                            scaleY = scale
                        },
                        tint = Color.White,
                    )
                    Spacer(Modifier.width(5.dp))
                    Text(
                        "归档",
                        Modifier.graphicsLayer {
                            // The label fades in over the first 64dp of drag, so at 32dp it is
                            // half opaque.
                            alpha = (current / with(density) { 64.dp.toPx() }).coerceIn(0f, 1f)
                        },
                        color = Color.White,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelLarge.copy(fontSize = 14.sp, fontWeight = FontWeight.SemiBold),
                    )
                }
            }
        }
        // The foreground is painted with the surface colour so it covers the action layer beneath
        // it, except where it has slid aside.
        Box(
            Modifier
                .fillMaxWidth()
                .offset { IntOffset(offset.value.roundToInt(), 0) }
                .background(colors.surface)
                .semantics {
                    if (swipeEnabled) {
                        customActions = listOf(
                            CustomAccessibilityAction("归档") {
                                // The accessibility action follows the same blocked rule as a
                                // swipe but skips the animation and calls the callback directly.
                                if (blockedState.value) onRefusedState.value() else onArchiveState.value()
                                true
                            },
                        )
                    }
                },
        ) {
            content()
        }
    }
}

fun setBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * Finishes a confirmed swipe: a blocked row springs back and reports the refusal, otherwise it
 * slides fully off to the right before archiving.
 */
@JvmName("performAction")
fun onSwipeConfirm(
    scope: CoroutineScope,
    blocked: State<Boolean>,
    swipe: StateHolder2,
    key: String,
    armed: MutableState<Boolean>,
    offset: Animatable<Float, AnimationVector1D>,
    onRefused: State<() -> Unit>,
    dismissing: MutableState<Boolean>,
    density: Density,
    width: MutableFloatState,
    onArchive: State<() -> Unit>,
) {
    if (blocked.value) {
        resetSwipe(scope, swipe, key, armed, offset)
        onRefused.value()
        return
    }
    // Setting dismissing before the animation stops further drags and the slot-reset effect from
    // pulling the row back mid-exit.
    dismissing.value = true
    setBooleanState(armed, false)
    scope.launch {
        offset.animateTo(width.floatValue)
        // The slot is released only if this row still owns it, so a row opened meanwhile stays
        // open.
        if (swipe.state.value == key) {
            swipe.state.value = null
        }
        // onArchive runs only after the slide-out animation has finished.
        onArchive.value()
    }
}

/**
 * Returns a row to rest: disarms it, animates it to zero, and releases the shared slot if this key
 * holds it.
 */
fun resetSwipe(
    scope: CoroutineScope,
    swipe: StateHolder2,
    key: String,
    armed: MutableState<Boolean>,
    offset: Animatable<Float, AnimationVector1D>,
) {
    setBooleanState(armed, false)
    scope.launch { offset.animateTo(0f) }
    if (swipe.state.value == key) {
        swipe.state.value = null
    }
}

/**
 * Shows a tappable restore banner while archive is non-null and reports a timeout after 4 seconds.
 */
@Composable
fun showUndoSnackbar(
    archive: ArchiveUndo?,
    onUndo: () -> Unit,
    onTimeout: (ArchiveUndo) -> Unit,
    modifier: Modifier?,
) {
    // The timer restarts when either the id or the done flag changes, and it passes the archive
    // captured when it started.
    LaunchedEffect(archive?.serial, archive?.waiting) {
        if (archive != null) {
            delay(4_000)
            onTimeout(archive)
        }
    }
    AnimatedVisibility(
        visible = archive != null,
        enter = slideInVertically(initialOffsetY = { it }) + fadeIn(),
        exit = slideOutVertically(targetOffsetY = { it }) + fadeOut(),
    ) {
        Text("恢复", Modifier.clickable(onClick = onUndo))
    }
}

/** The archived list's section: shown, fading in and out, only while the list has entries. */
@Composable
fun VisibleSection(visible: Boolean, content: @Composable () -> Any?) {
    AnimatedVisibility(visible = visible, enter = fadeIn(), exit = fadeOut()) { content() }
}

/**
 * Sends route ({app, id}) for each item, then has the chat list reloaded; the first failure stops
 * it and comes back as prefix + its reason (else null).
 */
private suspend fun archivedAction(viewModel: ChatViewModel, route: String, items: List<JSONObject>, prefix: String): String? {
    try {
        for (item in items) viewModel.fetchJson(route, body = JSONObject().put("app", ChatJson.string("app", item)).put("id", ChatJson.string("id", item)))
        return null
    } catch (error: java.util.concurrent.CancellationException) {
        throw error
    } catch (error: Exception) {
        return prefix + (error.message ?: "电脑没有回应")
    } finally {
        viewModel.scheduleRefresh(true)
    }
}

/**
 * Fetches the archived list into target and then trims the selection to ids that are still
 * present.
 */
suspend fun loadArchivedChats(
    viewModel: ChatViewModel,
    target: MutableState<JSONObject?>,
    selected: MutableState<Set<String>>,
) {
    val data = try {
        // Any exception is turned into a result with no items and one problem message, so callers
        // never see the failure thrown.
        viewModel.fetchJson("chat/archived")
    } catch (error: Exception) {
        JSONObject().put("items", JSONArray()).put("problems", JSONArray().put(error.message ?: "读不到"))
    }
    target.value = data
    // Drop selections whose conversations are no longer in the list.
    val ids = ChatJson.list(target.value!!, "items") { ChatJson.string("id", it) }.toSet()
    // For example, with a selection of {a, b} and new ids {b, c}, the selection becomes {b}.
    selected.value = selected.value.filter { ids.contains(it) }.toSet()
}

/**
 * A past moment as the lists show it: under a minute "刚刚", then minutes, hours and days ago, and
 * the date itself from a week on.
 */
private fun formatRelativeTime(millis: Long): String {
    val elapsed = System.currentTimeMillis() - millis
    return when {
        elapsed < 60_000L -> "刚刚"
        elapsed < 3_600_000L -> "${elapsed / 60_000L} 分钟前"
        elapsed < 86_400_000L -> "${elapsed / 3_600_000L} 小时前"
        elapsed < 7 * 86_400_000L -> "${elapsed / 86_400_000L} 天前"
        else -> java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(java.util.Date(millis))
    }
}

val deleteColor = Color(0xFF6366F1)
val accentColor = Color(0xFF4338CA)
/**
 * Both curves start steep and flatten toward the end, so motion using them decelerates into its
 * target.
 */
val easeOutCurve = CubicBezierEasing(0.32f, 0.72f, 0f, 1f)
val easeOutSoftCurve = CubicBezierEasing(0.33f, 0.7f, 0.35f, 1f)

/**
 * Maps raw drag distance to displayed offset: a small rubber-band pull to the left, a damped zone
 * just past swipeWidth, then a cap near the right edge.
 */
fun calculateSwipeOffset(swipeWidth: Float, threshold: Float, width: MutableFloatState, rawOffset: Float): Float {
    if (rawOffset <= 0f) {
        // A leftward drag moves the row one fifth as far, but never more than 8px; for example,
        // −20 gives −4 and −100 gives −8.
        return maxOf(-8f, rawOffset / 5f)
    }
    // Dragging past the swipe width is damped, then follows the finger with a fixed lag.
    val offset = if (rawOffset > swipeWidth) {
        // The two branches meet at rawOffset = swipeWidth + threshold, where both give swipeWidth
        // + 0.3·threshold; for example, with swipeWidth 192 and threshold 30, 212 → 198 and 300 →
        // 279.
        if (rawOffset <= swipeWidth + threshold) {
            swipeWidth + (rawOffset - swipeWidth) * 0.3f
        } else {
            rawOffset - threshold * (1f - 0.3f)
        }
    } else {
        rawOffset
    }
    // Beyond 86% of the row width the offset advances at a quarter speed; with width 400 the
    // viewport is 344, so 379 becomes 344 + 35/4 = 352.75, and while width is still 0 every
    // positive offset is quartered.
    val viewport = width.floatValue * 0.86f
    return when {
        offset > viewport -> viewport + (offset - viewport) / 4f
        else -> offset
    }
}
