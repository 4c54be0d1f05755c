/*
 * Reads the voice dictionary from the computer again (voice/terms with no payload) into the state
 * the dictionary sheet shows, through the sheet's api call: after a learned correction was
 * dismissed (ActionSuspendLambda) and when the sheet reloads it (ResetStateTask).
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.api.FixtureFiles
import org.json.JSONObject

@Suppress("UNCHECKED_CAST")
suspend fun runWithState(source: Function3<Any?, Any?, Any?, Any?>, state: MutableState<Any?>) {
    val api = source as suspend (String, JSONObject?) -> Any?
    state.value = FixtureFiles.parse(api("voice/terms", null) as JSONObject)
}
