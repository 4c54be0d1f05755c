/*
 * OkHttp callback for ApiClient.fetchBytes (PDF, thumbnails, preview resources): reads the whole
 * body into memory but refuses one larger than maxBytes, and resumes the coroutine with the bytes
 * or with the failure (IOException, ApiException for a non-success status).
 */
package app.chat

import app.api.toApiException
import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ByteLimitCallback(
    private val maxBytes: Long,
    private val continuation: CancellableContinuation<ByteArray>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) continuation.resumeWith(Result.failure(e))
    }

    override fun onResponse(call: Call, response: Response) {
        val result = runCatching {
            response.use {
                if (!response.isSuccessful) throw response.toApiException()
                val body = response.body ?: throw IOException("服务未返回内容")
                // A declared length over the cap fails before reading; otherwise the source is
                // asked for one byte past the cap, so a body without a length is checked too.
                if (body.contentLength() > maxBytes) throw IOException("内容过大，请缩小读取范围")
                val source = body.source()
                if (source.request(maxBytes + 1)) throw IOException("内容过大，请缩小读取范围")
                source.readByteArray()
            }
        }
        if (continuation.isActive) continuation.resumeWith(result)
    }
}
