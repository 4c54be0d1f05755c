/*
 * The buttons under a submission the chat shows (CodexActionContent kind 0), by kind: 0 checks its
 * delivery status on the computer now, 1 sends it again (RemoveItemCall: it is marked 已移除 and its
 * body goes out as a new request), 2 puts its text back as the draft, 3 puts the text of its sent snapshot (the body the
 * send carried) back as the draft, 4 removes it from the chat's submissions.
 */
package app.chat

import kotlinx.coroutines.launch
import org.json.JSONObject

class DraftTask(
    @JvmField val viewModel: ChatViewModel,
    @JvmField val record: Submission,
    @JvmField val kind: Int,
) : () -> Unit {

    override fun invoke() {
        val controller = viewModel.chatController
        when (kind) {
            0 -> controller.checkRecord(record)
            1 -> {
                val key = controller.currentKey as? SessionKey ?: return
                val client = controller.api ?: return
                if (record.device != key.device || record.chat != key.chat) return
                val body = runCatching { JSONObject(record.body) }.getOrElse { JSONObject().put("text", record.text) }
                // The record leaves the chat's sends (已移除) and its body goes out again as a new send.
                val again = Submission(java.util.UUID.randomUUID().toString(), record.scope, record.device, record.app, record.chat, record.text, record.action, record.turn, record.body)
                controller.scope.launch {
                    RemoveItemCall(controller, record, false, key, client, body, again, 0, 0L).call()
                }
            }
            2 -> controller.onTextChanged(record.text)
            3 -> {
                val text = runCatching { JSONObject(record.body).optString("text") }.getOrNull()
                controller.onTextChanged(if (text.isNullOrEmpty()) record.text else text)
            }
            else -> controller.onRecordAdded(record)
        }
    }
}
