/*
 * Polls a chat every timeoutMs until the given scope is cancelled, merging the fetched status into
 * the sender's state and resending up to eight queued submissions for that chat.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import org.json.JSONObject

class MessageResendJob(val timeoutMs: Long, val service: MessageSender, val ownerService: ApiClient2, val scope: ChatKey, val limit: Int, val resend: Boolean) {
    // Polls the chat status and resends queued messages that still carry an offset
    suspend fun run(coroutineScope: CoroutineScope) {
        val chatKey = this.scope
        val chatId = chatKey.chatId
        while (coroutineScope.isActive) {
            delay(this.timeoutMs)
            // A busy sender skips the whole pass, including the status fetch.
            if (this.service.isBusy()) continue
            val status = this.ownerService.fetchStatus(chatKey.hostId, chatId, false)
            // Status is applied only when limit equals the sender's generation. Otherwise it is
            // dropped, but resending still goes ahead.
            if (this.limit == this.service.generation) {
                if (this.service.currentKey == chatKey) {
                    this.service.mutableState.update {
                        it.copy(sessionStatus = SessionStatuses.merge(it.sessionStatus, status))
                    }
                }
                this.service.onStatusUpdated(chatKey)
            }
            if (!this.service.isResendable(chatKey.app)) continue
            val candidates = ArrayList<Submission>()
            for (submission in this.service.state.value.outbox) {
                // A submission is eligible only if it is for the same chat, has kind "send", has
                // one of the two listed statuses, is not already resending, is under 1,800,000 ms
                // (30 minutes) old, and has a payload that parses with the offset key. A payload
                // that does not parse counts as ineligible.
                if (this.service.isResendable(submission.app) && submission.chatId == chatId && submission.kind == "send" && listOf("已排队", "送达状态待确认").contains(submission.status) && !this.service.resending.contains(submission.id) && System.currentTimeMillis() - submission.createdAt < 1800000L && try {
                        JSONObject(submission.payload).has("_claude_offset")
                    } catch (th: Throwable) {
                        false
                    }) {
                    candidates.add(submission)
                }
            }
            // At most eight are resent per pass, in outbox order. The rest wait for later passes.
            val batch = candidates.take(8)
            for (record in batch) {
                try {
                    this.service.resend(record, this.ownerService, this.resend)
                } catch (thr: Throwable) {
                    // a failed resend is retried on the next pass
                }
            }
        }
    }
}
