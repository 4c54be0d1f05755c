/*
 * The item mapper handed to JsonFields' array readers (objects, parseList) where the entries are
 * wanted as they stand: each object entry of the array is kept as the JSONObject itself. kind tells
 * the call sites apart (15: a session's uploads, 18: a chat's file listing, 21-29: the model
 * pickers' catalog models, groups and efforts).
 */
package app.util

import org.json.JSONObject

class JsonArrayFilter(@JvmField val kind: Int) : (JSONObject) -> JSONObject {
    override fun invoke(item: JSONObject): JSONObject = item
}
