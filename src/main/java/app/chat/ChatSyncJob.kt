/*
 * Runs one of two suspend steps on ChatSessionManager, chosen by caseId. Case 0 asks it to convert
 * the payload's file (id, name, v) to PDF for chatTarget and computer. Any other case looks up the
 * PDF item by name and applies it to that session's state.
 */
package app.chat

import app.chat.ChatJson.string
import org.json.JSONObject

class ChatSyncJob(private val caseId: Int, private val service: ChatSessionManager, private val chatTarget: ChatKey, private val computer: ChatBackend, private val payload: JSONObject, private val version: Int) {
    suspend fun execute() {
        when (this.caseId) {
            0 -> convertFile()
            else -> syncChat()
        }
    }

    private suspend fun convertFile() {
        this.service.convertToPdf(this.chatTarget, this.computer, QuickDashFileItem(this.payload.getString("id"), string("name", this.payload), version = string("v", this.payload)), this.version)
    }

    private suspend fun syncChat() {
        val item = this.service.findPdfItem(this.chatTarget, this.computer, string("name", this.payload))
        // 只在请求序号未变时应用结果
        if (item != null && this.version == this.service.requestSeq) {
            this.service.updateSessionState(this.chatTarget, JsonStateReducer(item, 13))
        }
    }
}
