/*
 * OkHttp callback for downloads that go straight to a stream (ApiClient.streamTo: files, images):
 * copies the response body into output as it arrives and resumes the coroutine with Unit, or with
 * the failure (IOException, ApiException for a non-success status). The output is left open.
 */
package app.api

import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class StreamCallback(
    private val continuation: CancellableContinuation<Unit>,
    private val output: OutputStream
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) continuation.resumeWith(Result.failure(e))
    }

    override fun onResponse(call: Call, response: Response) {
        val result = runCatching {
            response.use {
                if (!response.isSuccessful) throw response.toApiException()
                val input = response.body?.byteStream() ?: throw IOException("服务未返回内容")
                input.use { it.copyTo(output, 65536) }
                output.flush()
            }
        }
        if (continuation.isActive) continuation.resumeWith(result)
    }
}
