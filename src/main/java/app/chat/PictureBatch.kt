/*
 * The pictures of a chat to page through, sent to the session's screen when one of them is tapped
 * (DispatchingLambda kind 4): index is the tapped picture's position in the chat's full list of
 * pictures, offset the scroll offset within that first page, payloads the pictures' JSON (one per
 * picture, in order) and pictures the pictures themselves (those ready to be shown).
 */
package app.chat

import org.json.JSONArray

data class PictureBatch(
    val index: Int,
    val offset: Int,
    val payloads: JSONArray,
    val pictures: List<FileRef2>,
)
