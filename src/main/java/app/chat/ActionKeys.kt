/*
 * The identity of one chat action sent to a computer: its route and body, less the request_id
 * every send draws afresh, so the same choice or answer sent twice has the same key (ActionSubmitter
 * refuses to resend an unfinished one).
 */
package app.chat

import org.json.JSONArray
import org.json.JSONObject

object ActionKeys {
    @JvmStatic
    fun keyOf(route: String, body: JSONObject): String {
        val fields = JSONObject(body.toString())
        fields.remove("request_id")
        return route + "|" + canonical(fields)
    }

    /** The JSON text with the keys of every object in sorted order, so equal bodies give equal text. */
    private fun canonical(value: Any?): String = when (value) {
        is JSONObject -> value.keys().asSequence().sorted()
            .joinToString(",", "{", "}") { JSONObject.quote(it) + ":" + canonical(value.opt(it)) }
        is JSONArray -> (0 until value.length()).joinToString(",", "[", "]") { canonical(value.opt(it)) }
        is String -> JSONObject.quote(value)
        null, JSONObject.NULL -> "null"
        else -> value.toString()
    }
}
