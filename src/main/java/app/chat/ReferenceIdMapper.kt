/*
 * The item mapper ChatActionHandler2 kind 1 hands to JsonFields.list for a sent snapshot's
 * references: each reference object becomes its id, the key the draft's references are dropped by.
 */
package app.chat

import org.json.JSONObject

class ReferenceIdMapper(@JvmField val kind: Int) : (JSONObject) -> String {
    override fun invoke(item: JSONObject): String = JsonFields.string("id", item)
}
