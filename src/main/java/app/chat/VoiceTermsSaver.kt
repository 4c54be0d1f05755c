/*
 * Saves the typed voice terms through the api, stores the parsed reply as output, then clears
 * input and draft and marks the status saved.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.api.FixtureFiles
import org.json.JSONObject

/** 保存热词：回包缺少正文时重新拉取，写回持有者状态。 */
internal class VoiceTermsSaver(
    private val api: suspend (String, JSONObject?) -> Any?,
    private val inputState: MutableState<String?>,
    private val outputState: MutableState<Any?>,
    private val draftState: MutableState<String?>,
    private val statusState: MutableState<String?>,
) : suspend () -> Unit {
    override suspend fun invoke() = save()

    suspend fun save() {
        val data = JSONObject().put("text", inputState.value)
        val body = api("voice/terms", data) as JSONObject
        // A reply without a text field triggers a second call with a null payload, and that reply
        // is parsed instead.
        outputState.value = FixtureFiles.parse(if (body.has("text")) body else api("voice/terms", null) as JSONObject)
        // Reached only after both calls and the parse succeed, so a thrown error leaves the input
        // and draft as they were.
        inputState.value = null
        draftState.value = null
        statusState.value = "已保存"
    }
}
