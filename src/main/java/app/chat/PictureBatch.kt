/*
 * The pictures of a chat to page through, sent to the session's screen when one of them is tapped
 * (DispatchingLambda kind 4): index is the tapped picture's position among the pictures ready to
 * be shown (-1 when it is not one of them), offset the scroll offset within that first page,
 * payloads the pictures' JSON (one per picture, in order) and pictures those ready pictures.
 */
package app.chat

import org.json.JSONArray

data class PictureBatch(
    val index: Int,
    val offset: Int,
    val payloads: JSONArray,
    val pictures: List<FileRef2>,
)
