/*
 * Packs many small callbacks into one function object: invoke switches on kind, casts target to
 * the captured object and arg to the callback's parameter, then either mutates that object or
 * builds a new value. Results go back as the callback's return value, such as a copied
 * BoardUIState, a JSON reply, a new OriginClient or a clamped scroll delta. Each kind relies on
 * its caller passing the matching types; a mismatch throws ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.chat

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.stateDescription
import com.prisalin.teleply.NativeApplication
import com.prisalin.teleply.PushService
import org.json.JSONObject

// 多个 lambda 合在一个类里,kind 决定走哪一段
class LambdaDispatcher
    (val kind: Int, val target: Any?) : (Any?) -> Any? {

    constructor(kind: Int, target: Any?, extra: Any?) : this(kind, target)

    // The branch is fixed at construction because kind is a val; branches that only cause effects
    // return Unit.
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            val self = target as MessageDetailState
            val message = arg as Message
            // Writes a copy with citations removed into message.value instead of editing the
            // Message in place.
            self.message.value = message.copy(text = MessageRenderer.stripCitationAnnotations(message.text, false))
            Unit
        }

        1 -> {
            val clipboard = target as g2.m1_2
            val message = arg as Message
            // Strips citations the same way as kind 0, so the copied text matches what is shown.
            val text = MessageRenderer.stripCitationAnnotations(message.text, false)
            clipboard.setText(q2.g_2(text))
            Unit
        }

        2 -> {
            val picture = target as Picture
            (arg as SemanticsPropertyReceiver).contentDescription = "查看 " + picture.pictureName
            Unit
        }

        3 -> {
            val spec = target as FloatingPanelSpec
            (arg as SemanticsPropertyReceiver).paneTitle = spec.label
            Unit
        }

        4 -> {
            val anchor = target as LocaleHolder
            val coordinates = arg as d2.w_2
            val rect = coordinates.findRootCoordinates().localBoundingBoxOf(coordinates, true)
            anchor.state.value = rect
            Unit
        }

        5 -> {
            (target as RequestController).setCurrent(null)
            Unit
        }

        6 -> {
            val bridge = target as ChatBridge
            val deletable = bridge.deletableKeys
            val request = arg as JSONObject
            // The key joins app and id with a colon, e.g. app codex and id 42 give codex:42, and
            // must match the format held in deletableKeys.
            val key = ChatJson.string("app", request) + ":" + ChatJson.string("id", request)
            // Succeeds only for codex and testing, and only once per key: the key moves from
            // deletableKeys to deletedKeys, so repeating the request for the same id gets
            // ok=false.
            if (listOf("codex", "testing").contains(ChatJson.string("app", request)) && deletable.contains(key)) {
                bridge.deletedKeys.add(key)
                deletable.remove(key)
                JSONObject().put("app", ChatJson.string("app", request)).put("id", ChatJson.string("id", request))
                    .put("ok", true)
            } else {
                JSONObject().put("app", ChatJson.string("app", request)).put("id", ChatJson.string("id", request))
                    .put("ok", false)
                    .put("error", "这种对话还不能删除")
            }
        }

        7 -> {
            // The Boolean target picks the expanded (true) or collapsed (false) wording.
            (arg as SemanticsPropertyReceiver).stateDescription = if (target as Boolean) "已展开" else "已收起"
            Unit
        }

        8 -> {
            val connection = target as okhttp3.OkHttpClient
            val origin = arg as String
            OriginClient(origin, connection)
        }

        9 -> {
            val failure = target as FileLinkFailure
            val builder = arg as q2.d_2
            // Any unknown reason, null included, falls back to the generic label.
            val label = when (failure.reason) {
                "offline" -> "电脑离线"
                "decode" -> "读不出编码"
                "denied" -> "不开放"
                "folder" -> "这是文件夹"
                "local_web" -> "电脑本机网址"
                "old_pc" -> "电脑端版本较旧"
                "too_large" -> "文件太大"
                "unsupported" -> "不能直接显示"
                "changed" -> "文件刚改过"
                "missing" -> "文件已删除"
                "not_found" -> "找不到文件"
                "not_local" -> "网络位置"
                else -> "给不了"
            }
            // The label is wrapped in full-width parentheses before being appended.
            builder.append("（$label）")
            Unit
        }

        10 -> {
            val service = target as PushService
            val serviceOrigin = arg as String
            // Unlike kind 8, the connection comes from the service's application, which must be a
            // NativeApplication.
            val connection = (service.application as NativeApplication).connection
            OriginClient(serviceOrigin, connection)
        }

        11 -> {
            val chat = target as Chat
            val state = arg as BoardUIState
            val current = state.openChat
            val run = state.activeRun
            // Messages, the older-page cursor and the loading flags survive only when reopening
            // the chat that is already open, so another chat's history never shows. The active run
            // is kept only if both its chatId and app match.
            state.copy(
                screen = AppScreen.Reading,
                openChat = chat,
                messages = if (current?.id == chat.id) state.messages else emptyList(),
                olderCursor = if (current?.id == chat.id) state.olderCursor else null,
                hasOlder = current?.id == chat.id && state.hasOlder,
                loadingOlder = current?.id == chat.id && state.loadingOlder,
                inputText = "",
                attachments = emptyList(),
                menuOpen = false,
                activeRun = if (run != null && run.chatId == chat.id && run.app == chat.app) run else null,
            )
        }

        12 -> {
            val handoff = target as DraftHandoff
            val state = arg as BoardUIState
            val id = handoff.newChatId()
            val prompt = handoff.prompt
            // Every whitespace run, newlines included, becomes one space before trimming and
            // taking 50 chars, e.g. "  fix\n\tbug " gives "fix bug".
            val oneLine = Regex("\\s+").replace(prompt, " ")
            val head = oneLine.trim().take(50)
            // 正文为空白时用默认标题
            val title = if (head.isBlank()) "新对话" else head
            // Placeholder chat with a fresh id and status "creating".
            // Mask 2097088 leaves every field after app at its default.
            val pending = Chat(id, title, handoff.detail, "", "creating", handoff.app, 0L, null, null, null, null, 0, 2097088)
            // Unlike kind 11, inputText is kept, while errorText and editorState are reset.
            state.copy(
                screen = AppScreen.Reading,
                openChat = pending,
                messages = emptyList(),
                olderCursor = null,
                hasOlder = false,
                loadingOlder = false,
                attachments = emptyList(),
                menuOpen = false,
                errorText = null,
                editorState = "{}",
                activeRun = null,
            )
        }

        13 -> {
            val group = target as ChatGroup
            (arg as BoardUIState).copy(screen = AppScreen.Chats, selectedGroup = group)
        }

        14 -> {
            val host = target as NoticeHost
            val text = arg as String
            host.show(Notice(text, ttlMs = 6000L))
            Unit
        }

        15 -> {
            val layer = target as f2.o0_2
            arg as o1.d_2
            layer.a()
            Unit
        }

        // Falls back to true when f is null or the call returns null.
        16 -> (target as c1.c_2).f?.c(arg) ?: true

        17 -> {
            val handle = target as o0.p_2
            val receiver = arg as n2.l_2
            receiver.e(o0.o0_2.c, o0.n0_2(d0.l0_2.Cursor, handle.a(), o0.m0_2.Middle, true))
            Unit
        }

        18 -> {
            val scrollState = target as d0.x1_2
            var delta = arg as Float
            val offset = scrollState.a_3
            val newValue = offset.g() + delta
            val max = scrollState.b
            // 把位移限制在 0..max 之间
            if (newValue > max.g()) {
                delta = max.g() - offset.g()
            } else if (newValue < 0.0f) {
                delta = -offset.g()
            }
            // With offset 90, max 100 and delta 25, the sum 115 exceeds max, so delta becomes 10
            // and offset lands on 100. The applied delta is returned, so the caller learns how
            // much of the scroll was consumed.
            offset.h(offset.g() + delta)
            delta
        }

        19 -> {
            val observer = target as d1.z_2
            // The lookup-or-create runs under this lock, so two threads cannot each create and
            // register a separate record for the same scope.
            synchronized(observer.g) {
                // Both i and b must already be set; !! throws NullPointerException otherwise.
                val scope = observer.i!!
                val scopeKey = scope.b!!
                val token = scope.d
                var recorded = scope.c
                // Created lazily on first use and cached in scope.c, so later calls reuse the same
                // record.
                if (recorded == null) {
                    recorded = k.e0_2<Any>()
                    scope.c = recorded
                    scope.f.m(scopeKey, recorded)
                }
                scope.c(arg, token, scopeKey, recorded)
            }
            Unit
        }

        // The identity check keeps a collection that contains itself from recursing forever in
        // toString.
        20 -> if (arg === (target as AbstractCollection<*>)) "(this Collection)" else arg.toString()

        21 -> {
            val map = target as AbstractMap<*, *>
            val entry = arg as Map.Entry<*, *>
            val builder = StringBuilder()
            val key = entry.key
            // Key and value each get the same self-reference guard, producing key=value text.
            val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
        }

        22 -> {
            val drawable = target as Drawable
            val scope = arg as o1.d_2
            val canvas = scope.drawContext.canvas
            drawable.setBounds(
                0, 0,
                scope.size.width.toInt(),
                scope.size.height.toInt(),
            )
            drawable.draw(canvas.nativeCanvas)
            Unit
        }

        23 -> {
            val node = target as j0.b_2
            val data = arg as f0.a_2
            node.t.f(data, f2.g_2.i(node, LocalContext))
            Unit
        }

        24 -> {
            val data = target as f0.a_2
            @Suppress("UNCHECKED_CAST")
            val action = arg as (Any?) -> Any?
            action(data)
            Unit
        }

        25 -> {
            val visitor = target as LambdaDispatcher
            val node = arg as f2.h2
            // Any node that is not a j0.a_2 fails immediately instead of being visited.
            if (node !is j0.a_2) {
                throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
            }
            visitor(node.r)
            true
        }

        26 -> {
            val tracker = target as j4.q_2
            tracker.h = arg as t4.a_2
            Unit
        }

        27 -> {
            val handle = target as k0.c_2
            // Returns a new SupplierLambda of kind 9 bound to the handle instead of acting now.
            SupplierLambda(9, handle)
        }

        28 -> {
            (target as k6.c_2).b(null)
            Unit
        }

        else -> {
            (target as m0.o_2).a(arg as v2.g_2)
            Unit
        }
    }
}
