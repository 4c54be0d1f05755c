/*
 * The preview page of one of the chat's files (ChatSessionManager.openFile: the session's pane
 * "file", PreviewLoader2 filling the state): the first commit's ChatScreen (title bar with the file
 * menu, the DocumentPreviewPage body) built from the session's state. The payload is the state's
 * data; previewKind picks the page's box (DocumentPreviewPage's mode) from it, none for a text
 * file, which the page shows as its text. Back (ToolCallAction 6, or close for a linked file) goes
 * to the pane it came from.
 */
package app.chat

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import java.io.File
import org.json.JSONObject

/**
 * The box the page shows the file in, or null for the text page (title, error, the file's text).
 * Loading shows an empty box (a PDF conversion its note); then audio/video, a ZIP's index, a failed
 * phone preview, a PDF, a sheet's table (csv, tsv), an Office file drawn on the phone, a picture, a
 * web page.
 */
fun previewKind(payload: JSONObject, state: WorkspaceState): FileKind? {
    val view = payload.optString("view")
    val preview = payload.optString("preview")
    val kind = payload.optString("kind")
    val local = state.previewFile != null || state.previewBytes != null
    return when {
        state.busy && preview == "pdf" -> FileKind.Converting
        state.busy -> FileKind.Inline
        view == "audio" || view == "video" -> FileKind.Media
        payload.has("zip") -> FileKind.Archive
        preview == "failed" && !payload.has("sheet") -> FileKind.OfficeFailed
        (kind == "pdf" || preview == "pdf") && local -> FileKind.Pdf
        payload.has("sheet") -> FileKind.Code
        preview == "phone" && local -> FileKind.Office
        kind == "image" && local -> FileKind.Picture
        view == "html" && state.result.isNotBlank() -> FileKind.Html
        else -> null
    }
}

@Composable
fun FilePreviewScreen(viewModel: ChatViewModel, state: WorkspaceState) {
    val manager = viewModel.deviceController
    val payload = remember(state.data) { runCatching { JSONObject(state.data) }.getOrElse { JSONObject() } }
    val kind = previewKind(payload, state)
    val context = LocalContext.current
    val anchor = remember { LocaleHolder() }
    val menuHost = UiComponentsKt.LocalContentAlpha.current as RequestController?
    // The file menu's 源码/页面 and 表格/原文 toggles, and what 保存到手机 saves (the chat, the file).
    val sourceMode = remember(state.data) { mutableStateOf(payload.optString("view") == "markdown") }
    val tableMode = remember(state.data) { mutableStateOf(false) }
    val saveKey = remember { mutableStateOf<ChatKey?>(null) }
    val saveFile = remember { mutableStateOf<JSONObject?>(null) }
    // 保存到手机 asks for a place (CreateDocument); the picked document gets the file (ActionLambda6
    // kind 8: ChatSessionManager.applyFile, while the chat is still the one saveKey names).
    @Suppress("UNCHECKED_CAST")
    val saver = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("*/*"),
        ActionLambda6(manager, saveKey, saveFile, context, 8) as (android.net.Uri?) -> Unit,
    )
    val name = JsonFields.optTrimmedString("name", payload).ifBlank { state.transfer ?: "" }
    val sheet = JsonFields.optTrimmedString("sheet", payload).ifBlank { null }
    val cached = state.previewFile?.let { File(it) }?.takeIf { it.isFile }
    // System back does what the page's 返回 does (ChatScreen's back action), not the reader's back to the chat list.
    BackHandler { if (payload.optBoolean("linked")) manager.close() else ToolCallAction(manager, payload, 6).invoke() }
    ChatScreen(
        name, payload, manager, kind != null, anchor, menuHost,
        payload.optString("view") == "html", payload.optString("view") == "markdown", state, sourceMode,
        sheet, JsonFields.optTrimmedString("preview", payload), state.previewBytes, tableMode, state.key, saver,
        !state.busy, context, payload.optJSONObject("meta") ?: payload, saveKey, saveFile, LocalAppColors.current,
        true, viewModel, kind ?: FileKind.Inline, cached,
    ).invoke(currentComposer, 1)
}

/**
 * A code file's text (DocumentPreviewPage's text page, when the payload gives its language) in the
 * first commit's code viewer: ActionLambda6 kind 1 makes the WebView on code.html, its query the
 * language, theme=dark with the dark palette and the line to show, and CodeViewerWebClient serves
 * the text. Hosted as FilePreview.renderPreview hosts its page: WebViewDisposer destroys the view,
 * and a renderer that died leaves the error panel.
 */
@Composable
fun CodeViewer(name: String, text: String, lang: String, line: Int) {
    val views = remember { arrayOfNulls<WebView>(1) }
    val gone = remember(text) { mutableStateOf(false) }
    val dark = LocalAppColors.current.enabled
    @Suppress("UNCHECKED_CAST")
    DisposableEffect(views) { (WebViewDisposer(views, 0) as (DisposableEffectScope) -> DisposableEffectResult).invoke(this) }
    if (gone.value) {
        errorPanel(name, "手机内存不足，这一页的网页视图已停止。文件本身没有问题。", Modifier.fillMaxSize())
        return
    }
    val query = listOfNotNull("lang=" + Uri.encode(lang), "theme=dark".takeIf { dark }, "line=$line".takeIf { line > 0 }).joinToString("&")
    @Suppress("UNCHECKED_CAST")
    AndroidView(ActionLambda6(views, query, gone, text, 1) as (Context) -> WebView, Modifier.fillMaxSize())
}
