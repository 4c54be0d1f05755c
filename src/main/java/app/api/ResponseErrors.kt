/*
 * Turns a relay response that is not a success into the ApiException the app shows, reading the
 * same JSON fields as the JSON callback (ApiSession): code, error, not_submitted, draft,
 * Retry-After clamped to 0..900 and image_models. Shared by the byte, body and stream callbacks.
 */
package app.api

import app.chat.ApiException
import okhttp3.Response
import org.json.JSONObject

internal fun Response.toApiException(): ApiException {
    // An unreadable or non-JSON body leaves every field at its default.
    val text = runCatching { body?.string().orEmpty() }.getOrDefault("")
    val json = runCatching { JSONObject(text) }.getOrDefault(JSONObject())
    val retryAfter = header("Retry-After")?.trim()?.toIntOrNull()?.coerceIn(0, 900) ?: 0
    return ApiException(
        code,
        json.optString("code").trim(),
        json.optString("error").trim(),
        json.optBoolean("not_submitted"),
        json.optString("draft").trim(),
        retryAfter,
        json.optJSONArray("image_models")
    )
}
