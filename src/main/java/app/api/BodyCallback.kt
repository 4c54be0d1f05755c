/*
 * OkHttp callback for ApiClient.fetchFile: resumes the waiting coroutine with the whole response
 * body as bytes (at most 8 MiB, the JSON cap), with null when the relay answers 404 for a file
 * that no longer exists, or with the failure (IOException, ApiException for other statuses).
 */
package app.api

import java.io.IOException
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class BodyCallback(private val continuation: CancellableContinuation<Any?>) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) continuation.resumeWith(Result.failure(e))
    }

    override fun onResponse(call: Call, response: Response) {
        val result = runCatching {
            response.use {
                when {
                    response.code == 404 -> null
                    !response.isSuccessful -> throw response.toApiException()
                    else -> {
                        val source = response.body?.source() ?: throw IOException("服务未返回内容")
                        if (source.request(MAX_BYTES + 1)) throw IOException("内容过大，请缩小读取范围")
                        source.readByteArray()
                    }
                }
            }
        }
        if (continuation.isActive) continuation.resumeWith(result)
    }

    private companion object {
        const val MAX_BYTES = 8_388_608L
    }
}
