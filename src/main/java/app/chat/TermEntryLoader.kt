/*
 * Saves a term entry. The draft's JSON gets the previous value under "old", or an empty string if
 * there is none, and is posted to voice/terms/entry. After that, the parsed term list is stored,
 * input and error are cleared, and a fixed status text is set. If the call throws, none of the
 * sinks change.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.api.FixtureFiles
import org.json.JSONObject

internal class TermEntryLoader(private val resultSink: MutableState<Any?>, private val apiClient: suspend (String, JSONObject) -> JSONObject, private val params: VoiceTerm, private val oldValueState: MutableState<String?>, private val inputSink: MutableState<String?>, private val errorSink: MutableState<String?>, private val statusSink: MutableState<String?>) {
    suspend fun load() {
        val json = params.toJson()
        json.put("old", oldValueState.value ?: "")
        val response = apiClient("voice/terms/entry", json)
        resultSink.value = FixtureFiles.parseTerms(response)
        inputSink.value = null
        errorSink.value = null
        statusSink.value = "\u5df2\u4fdd\u5b58"
    }
}
