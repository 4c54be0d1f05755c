/*
 * Fetches the diff for one chat reference at an offset and writes either the body text or the
 * error message into the holder's state, clearing busy, but only when the holder still has the
 * same request sequence and session.
 */
package app.chat

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

/**
 * 拉取单个会话差异。
 * 只有请求序号与会话仍一致才回写，否则丢弃回包。
 */
internal class ChatDiffLoader(
    private val api: ChatBackend,
    private val session: ChatKey,
    private val refId: String,
    private val offset: Int,
    private val revision: Int,
    private val stateHolder: ChatSessionManager,
) {
    suspend fun load() {
        try {
            val params = mapOf(
                "app" to session.app,
                "id" to session.chat,
                "ref" to refId,
                "offset" to offset.toString(),
            )
            val body = api.requestWithDefaults(session.device, "chat/diff", params)
            // Both checks run when the reply arrives, since the holder may have moved to another
            // request or chat while the call was running, and a mismatch drops the reply.
            if (revision == stateHolder.requestSeq && stateHolder.session == session) {
                stateHolder.stateFlow.update {
                    it.copy(busy = false, data = body.toString())
                }
            }
        } catch (err: CancellationException) {
            throw err
        } catch (err: Exception) {
            // The same guard applies to failures, so an error from a superseded request never
            // overwrites the current state.
            if (revision == stateHolder.requestSeq && stateHolder.session == session) {
                stateHolder.stateFlow.update {
                    it.copy(busy = false, error = err.message)
                }
            }
        }
    }
}
