/*
 * Sends a submission again after the computer refused it for its images ("image_unsupported"):
 * the same body and request go out with the settings of a model that takes images (provider and
 * model), and the chat's send-in-flight mark, set by the caller, is dropped when it ends.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

class RetrySendTask(
    private val provider: String,
    private val model: String,
    private val backend: ChatBackend,
    private val key: ChatKey,
    private val controller: ChatSendController,
    private val submission: Submission,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val settings = JSONObject().put("settings", JSONObject().put("provider", provider).put("model", model))
            controller.dispatchSendDefault(
                key, backend, submission.action, JSONObject(submission.body), submission,
                false, 0, 0L, false, settings, null,
            )
        } finally {
            controller.sendingKeys.remove(key)
        }
    }
}
