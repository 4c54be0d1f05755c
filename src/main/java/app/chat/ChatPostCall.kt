/*
 * Builds one OkHttp request to a path under the client's base URL, sends it, and reports the
 * result to the network trace. Non-null map entries become query parameters, and a stored cookie
 * for the host is attached if it has not expired. Any of the three body sources turns the call
 * into a POST with an Origin header. Success and failure are both recorded with the body size, and
 * the response or exception is then passed on unchanged.
 */
package app.chat

import java.io.InterruptedIOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import okhttp3.Cookie
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ChatPostCall(
    private val client: ApiClient,
    private val path: String,
    private val json: JSONObject?,
    private val bytes: ByteArray?,
    private val contentType: String,
    private val body: RequestBody?,
    private val timeoutSeconds: Long,
    private val headers: Map<String, String?>,
) {
    /**
     * Stays null for calls without a body, so their recordEntry calls receive no trace.
     */
    private var trace: Status? = null
    private var bodySize: Long = 0L

    suspend fun call(): JSONObject {
        val url = client.baseUrl
        var callBuilder = client.client
        val origin = client.originKey
        val httpUrl = url.newBuilder()
        httpUrl.addPathSegments(path)
        // Entries with null values are skipped, so a null value leaves that parameter out.
        for ((key, value) in headers) {
            if (value != null) {
                httpUrl.addQueryParameter(key, value)
            }
        }
        val spUrl = httpUrl.build()
        val rb = Request.Builder()
        rb.url(spUrl)
        rb.header("Accept", "application/json")
        ApiClient.addProtocolHeaders(rb)
        val token = client.vault.credential(origin)
        if (token != null) {
            val cookie = Cookie.parse(url, token)
            // Expired cookies are not sent
            if (cookie != null && cookie.expiresAt > System.currentTimeMillis()) {
                rb.header("Cookie", "${cookie.name}=${cookie.value}")
            }
        }
        // If more than one body source is set, each rb.method call replaces the previous one, so
        // the last non-null of json, bytes and body wins. With none set, the request stays a GET.
        if (json != null) {
            rb.header("Origin", origin.removeSuffix("/"))
            val body = json.toString()
            rb.method("POST", body.toRequestBody("application/json; charset=utf-8".toMediaType()))
        }
        if (bytes != null) {
            rb.header("Origin", origin.removeSuffix("/"))
            val mediaType = contentType.toMediaType()
            rb.method("POST", bytes.toRequestBody(mediaType))
        }
        if (body != null) {
            rb.header("Origin", origin.removeSuffix("/"))
            rb.method("POST", body)
        }
        // newBuilder derives a separate client with these timeouts and leaves the shared client as
        // it was. Zero or a negative value keeps the shared client's defaults.
        if (timeoutSeconds > 0) {
            val builder = callBuilder.newBuilder()
            val unit = TimeUnit.SECONDS
            builder.readTimeout(timeoutSeconds, unit)
            builder.writeTimeout(timeoutSeconds, unit)
            callBuilder = builder.build()
        }
        val request = rb.build()
        val call = callBuilder.newCall(request)
        // Only requests that send a body are traced
        if (json != null || bytes != null || body != null) {
            trace = RequestTrace.startTrace(traceLabel(path))
        }
        // JSON bodies count as 0, and contentLength can return -1 when a RequestBody does not know
        // its length.
        bodySize = when {
            bytes != null -> bytes.size.toLong()
            body != null -> body.contentLength()
            else -> 0L
        }
        try {
            val response = client.await(call) as JSONObject
            // A missing or negative server_ms is recorded as null.
            val serverMs = if (response.has("server_ms")) {
                response.optLong("server_ms", -1L).takeIf { it >= 0L }
            } else null
            RequestTrace.recordEntry(
                trace, bodySize,
                Author.statusOf(response), serverMs, 0,
            )
            return response
        } catch (e: Exception) {
            // For example, an ApiException with status 404 is recorded as "HTTP 404". Coroutine
            // cancellation is caught here too, because Kotlin's CancellationException is this same
            // JVM class. Every failure is rethrown after it is recorded.
            val state = failure(e)
            RequestTrace.recordEntry(
                trace, bodySize,
                state, null, 0,
            )
            throw e
        }
    }

    companion object {
        /** The trace label of a post to path (ApiClient.request times its posts with it too). */
        fun traceLabel(path: String): String? {
            // Strips the device part of the path before the lookup. Unknown paths fall back to the
            // route pattern's first group, and an unmatched action gives a null label.
            val normalized = ApiClient.DEVICE_PATH.replace(path, "")
            var ep = (RequestTrace.uploadEndpoints as Map<*, *>)[normalized] as String?
            if (ep == null) {
                val action = RequestTrace.agentRoutePattern.matchEntire(normalized)?.groupValues?.get(1)
                ep = when (action) {
                    "create" -> "\u65b0\u5bf9\u8bdd\u63d0\u4ea4"
                    "upload" -> "\u56fe\u7247\u4e0a\u4f20"
                    "send" -> "\u6d88\u606f\u63d0\u4ea4"
                    else -> null
                }
            }
            return ep
        }

        /** What a failed traced request records. */
        fun failure(e: Exception): String = when (e) {
            is ApiException -> "HTTP ${e.statusCode}"
            is InterruptedIOException, is CancellationException -> "已取消或超时"
            else -> "网络失败"
        }
    }
}
