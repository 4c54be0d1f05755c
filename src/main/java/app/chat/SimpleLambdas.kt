/*
 * Small one-argument callbacks of the chat composer, chosen by kind: 6 keeps an upload of the
 * draft that is ready to be sent (status "ready"), 7 keeps every reference of the draft, 8 names
 * the message field for accessibility, and 14 (any other kind) tells whether an agent's
 * capabilities let a chat be opened on the computer.
 */
package app.chat

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import org.json.JSONObject

class SimpleLambdas(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        6 -> (value as JSONObject).takeIf { JsonFields.optTrimmedString("status", it) == "ready" }
        7 -> value as JSONObject
        8 -> {
            (value as SemanticsPropertyReceiver).contentDescription = "输入消息"
            Unit
        }
        else -> (value as AgentCapabilities).open
    }
}
