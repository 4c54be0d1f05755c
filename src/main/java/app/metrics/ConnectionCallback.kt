/*
 * Listener of the push WebSocket for one connection of PushService, tagged with the service's
 * generation at connect time so that callbacks from an older connection change nothing. Opening
 * reports Receiving (PushReceiveLambda 1); each text frame is parsed into a push event (chat,
 * computer, notice, test, or an unknown type kept as UnknownFrame), folded into the service's model
 * (chats by key, computers, when each went offline, boot and high-water seq), whose boot and seq are
 * saved as the resume point, and reflected in the live cards (a notice or test is posted); a close or
 * failure hands the close code (401 from the handshake included) to PushService.onConnectionClosed.
 */
package app.metrics

import android.app.Notification
import app.chat.ComputerSnapshot
import app.chat.ConversationRecord
import app.chat.KeyedItem
import app.chat.NoticeRecord
import app.chat.PushChat
import app.chat.PushComputer
import app.chat.PushModel
import app.chat.PushNotice
import app.chat.PushNotices
import app.chat.PushReceiveLambda
import app.chat.PushSince
import app.chat.TestEvent
import app.chat.UnknownFrame
import com.prisalin.teleply.PushService
import com.prisalin.teleply.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

class ConnectionCallback(
    private val session: Int,
    private val service: PushService
) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        // PushReceiveLambda 1 checks the session itself, resets the retries, reports Receiving and
        // puts its text on the status notification.
        service.scope.launch(block = PushReceiveLambda(session, service, null, 1) as suspend CoroutineScope.() -> Unit)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        // A frame that is not a JSON object is ignored; the connection stays up.
        val event = runCatching { parseFrame(JSONObject(text)) }.getOrNull() ?: return
        onService {
            val now = System.currentTimeMillis()
            service.state = reduce(service.state, event, now)
            // The point read to is kept, so a later connect (after a restart too) resumes after it.
            service.channel.saveSince(PushSince(service.state.lastSeq, service.state.boot))
            if (event is TestEvent) postTest(event)
            if (event is NoticeRecord) PushNotices.post(service, event)
            service.notifier.updateLiveNotifications(PushModel.buildSnapshot(service.state, now))
            service.markReceiving()
            service.scheduleExpiry()
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        onService { PushService.onConnectionClosed(service, code) }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        val code = response?.code
        onService { PushService.onConnectionClosed(service, code) }
    }

    /**
     * Runs block on the service's main scope, and only while this connection is still the
     * service's current one.
     */
    private fun onService(block: () -> Unit) {
        service.scope.launch {
            if (session == service.generation && !service.destroyed) block()
        }
    }

    private fun postTest(event: TestEvent) {
        val notification = Notification.Builder(service, "teleply_notice")
            .setSmallIcon(R.drawable.ic_push)
            .setContentTitle(event.title)
            .setContentText(event.body)
            .setAutoCancel(true)
            .build()
        service.notifier.postNotification("test", 7303, notification)
    }

    companion object {

        /**
         * One push frame: {type, seq, boot, ...}. type "chat" carries chat{device, label, app,
         * chat, title, state, since, turn, ended, step, automation}, "computer" carries
         * computer{device, label, online}, "notice" carries notice{device, title, body}, "test"
         * carries title and body; any other type is kept
         * as UnknownFrame so its seq still counts.
         */
        @JvmStatic
        fun parseFrame(frame: JSONObject): KeyedItem {
            val seq = frame.optLong("seq")
            val boot = frame.text("boot")
            return when (frame.text("type")) {
                "chat" -> {
                    val chat = frame.optJSONObject("chat") ?: JSONObject()
                    ConversationRecord(
                        seq, boot,
                        PushChat(
                            chat.text("device"), chat.text("label"), chat.text("app"), chat.text("chat"),
                            chat.text("title"), chat.text("state"), chat.optLongOrNull("since"), chat.optLongOrNull("turn"),
                            chat.optLongOrNull("ended"), chat.text("step").takeIf { it.isNotEmpty() }, chat.optBoolean("automation")
                        )
                    )
                }
                "computer" -> {
                    val computer = frame.optJSONObject("computer") ?: JSONObject()
                    ComputerSnapshot(seq, boot, PushComputer(computer.text("device"), computer.text("label"), computer.optBoolean("online")))
                }
                "test" -> TestEvent(seq, boot, frame.text("title"), frame.text("body"))
                "notice" -> {
                    val notice = frame.optJSONObject("notice") ?: JSONObject()
                    NoticeRecord(seq, boot, PushNotice(notice.text("title"), notice.text("body"), notice.text("device")))
                }
                else -> UnknownFrame(seq, boot, frame.text("type"))
            }
        }

        /**
         * The model after event: a frame of another boot starts the seq count, the chats and the
         * computers again, a chat
         * replaces its earlier state under the same key, and a computer going offline records
         * when (kept while it stays offline, dropped once it is back).
         */
        internal fun reduce(model: PushModel, event: KeyedItem, now: Long): PushModel {
            val seq = PushModel.effectiveSeq(event, model)
            // A frame of another boot (the relay started again) begins its snapshot, which holds only
            // the chats not idle: chats and computers start over, so one that ended meanwhile keeps no card.
            val fresh = event.title != model.boot
            var chats = if (fresh) emptyMap() else model.chats
            var computers = if (fresh) emptyMap() else model.computers
            var offlineAt = model.offlineAt
            when (event) {
                is ConversationRecord -> chats = chats + (event.conversation.dedupeKey() to event.conversation)
                is ComputerSnapshot -> {
                    val computer = event.computer
                    computers = computers + (computer.device to computer)
                    offlineAt = if (computer.online) offlineAt - computer.device
                    else offlineAt + (computer.device to (offlineAt[computer.device] ?: now))
                }
            }
            return model.copy(boot = event.title, lastSeq = seq, chats = chats, computers = computers, offlineAt = offlineAt)
        }

        private fun JSONObject.text(key: String): String = if (isNull(key)) "" else optString(key).trim()

        private fun JSONObject.optLongOrNull(key: String): Long? = if (has(key) && !isNull(key)) optLong(key) else null
    }
}
