/*
 * The client of an HTML file's preview WebView (AppListContent's preview branch): the page is
 * loaded under the preview host at a base made of the file's path, so the page's relative images,
 * styles and scripts are asked for under that base; each is fetched from the computer as a
 * resource of the file (file/resource), while the preview's byte budget lasts, and anything else
 * gets an empty 404. Links leave the page only when the user tapped a web or mail link, which
 * opens outside. When the renderer dies the event is logged with how many resources were served,
 * the preview is marked gone and the view destroyed.
 */
package app.chat

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.MimeTypeMap
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import java.io.ByteArrayInputStream
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

class PreviewWebViewClient(
    private val views: Array<WebView?>,
    private val rendererGone: MutableState<Boolean>,
    private val served: AtomicInteger,
    private val budget: AtomicLong,
    private val viewModel: ChatViewModel,
    private val file: JSONObject,
) : WebViewClient() {
    private val filePath = ChatJson.optTrimmedString("path", file)

    /** The page's base path on the preview host: the file's path segments, as FilePreview builds it. */
    private val basePath = "/" + filePath.replace('\\', '/').split('/').filter { it.isNotEmpty() }.joinToString("/") + "/"

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url
        val path = url.path.orEmpty()
        if (url.host != PREVIEW_HOST || !path.startsWith(basePath)) return notFound()
        val resource = path.removePrefix(basePath)
        if (resource.isEmpty() || ".." in resource.split('/')) return notFound()
        val state = viewModel.state.value
        val device = state.device ?: return notFound()
        val chat = state.chat ?: return notFound()
        val client = viewModel.client ?: return notFound()
        val bytes = runCatching { runBlocking { client.fetchResource(device.id, chat.id, filePath, resource) } }
            .getOrNull() as? ByteArray ?: return notFound()
        if (budget.addAndGet(-bytes.size.toLong()) < 0L) return notFound()
        served.incrementAndGet()
        val extension = resource.substringAfterLast('.', "").lowercase()
        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "application/octet-stream"
        return WebResourceResponse(mime, null, ByteArrayInputStream(bytes))
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri = request.url
        if (uri.host == PREVIEW_HOST) return uri.fragment == null
        if (request.hasGesture() && uri.scheme in setOf("http", "https", "mailto")) {
            try {
                view.context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (_: ActivityNotFoundException) {
            }
        }
        return true
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        CrashReporter2.recordEvent("网页预览渲染进程退出 didCrash=" + detail.didCrash() + " 资源=" + served.get())
        rendererGone.value = true
        @Suppress("UNCHECKED_CAST")
        WebViewUtils.destroyWebView(views as Array<WebView>, view)
        return true
    }

    private fun notFound() = WebResourceResponse("text/plain", "utf-8", 404, "Not Found", emptyMap(), ByteArrayInputStream(ByteArray(0)))

    companion object {
        const val PREVIEW_HOST = "preview.teleply.invalid"
    }
}
