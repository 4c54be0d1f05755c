/*
 * AppUtils, the preview parts: a local file shown with its name and size, then as a picture when
 * it decodes as one, else as text or a byte summary; and the views of a file preview page
 * (DocumentPreviewPage): a PDF's pages (from a file or bytes), a zoomable picture (from a file or
 * bytes), and an audio or video file played from the computer.
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.media.MediaPlayer
import android.widget.VideoView
import androidx.compose.material3.Slider
import androidx.compose.material3.TextButton
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.nio.charset.CharacterCodingException
import java.nio.ByteBuffer
import java.nio.charset.CodingErrorAction

/** The bytes as UTF-8 text, or null when they are not valid text. */
private fun textOf(data: ByteArray): String? = try {
    Charsets.UTF_8.newDecoder()
        .onMalformedInput(CodingErrorAction.REPORT)
        .onUnmappableCharacter(CodingErrorAction.REPORT)
        .decode(ByteBuffer.wrap(data)).toString()
        .takeIf { text -> text.none { it < ' ' && it != '\n' && it != '\r' && it != '\t' } }
} catch (e: CharacterCodingException) {
    null
}

@Composable
private fun BytesView(data: ByteArray, compact: Boolean, modifier: Modifier) {
    val bitmap = remember(data) { runCatching { BitmapFactory.decodeByteArray(data, 0, data.size) }.getOrNull() }
    if (bitmap != null) {
        Image(
            bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = modifier.fillMaxWidth().heightIn(max = if (compact) 160.dp else 640.dp),
            contentScale = ContentScale.Fit,
        )
        return
    }
    val text = remember(data) { textOf(data) }
    if (text != null) {
        if (compact) {
            Text(text, modifier, style = MaterialTheme.typography.bodySmall, maxLines = 6, overflow = TextOverflow.Ellipsis)
        } else {
            Text(
                text,
                modifier.fillMaxWidth().heightIn(max = 640.dp).verticalScroll(rememberScrollState()).horizontalScroll(rememberScrollState()),
                style = MaterialTheme.typography.bodySmall,
                fontFamily = FontFamily.Monospace,
            )
        }
        return
    }
    Text("${formatSize(data.size.toLong())} 二进制内容", modifier, style = MaterialTheme.typography.bodySmall)
}

/** A PDF's bytes as its pages (DocumentPreviewPage, the Pdf kind without a local file). */
@Composable
fun byteContent(data: ByteArray) {
    val context = LocalContext.current
    // PdfRenderer reads a file: the bytes go to one under the cache, named by their hash.
    val file by produceState<Pair<File?, Boolean>>(null to false, data) {
        value = withContext(Dispatchers.IO) {
            runCatching {
                val dir = File(context.cacheDir, "pdf-preview").apply { mkdirs() }
                File(dir, "${data.contentHashCode().toUInt()}-${data.size}.pdf").apply { if (length() != data.size.toLong()) writeBytes(data) }
            }.getOrNull()
        } to true
    }
    val (pdf, done) = file
    when {
        pdf != null -> PdfPages(pdf)
        done -> PdfNote()
        else -> placeholder(Modifier)
    }
}

/** A picture's bytes, fitted to the page and zoomable (DocumentPreviewPage, the Picture kind without a local file). */
@Composable
fun byteContentPreview(data: ByteArray) {
    val bitmap by produceState<Pair<Bitmap?, Boolean>>(null to false, data) {
        value = withContext(Dispatchers.Default) { runCatching { decodeSampledBitmap(2048, data) }.getOrNull() } to true
    }
    val (picture, done) = bitmap
    PictureView(picture, done)
}

/** The pages of the PDF in file, one under the other at the page's width; a note when it cannot be opened. */
@Composable
private fun PdfPages(file: File) {
    val opened by produceState<Pair<PdfPageRenderer?, Boolean>>(null to false, file) {
        val renderer = withContext(Dispatchers.IO) {
            runCatching {
                val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                try {
                    PdfPageRenderer(PdfRenderer(fd))
                } catch (e: Throwable) {
                    runCatching { fd.close() }
                    throw e
                }
            }.getOrNull()
        }
        value = renderer to true
        awaitDispose { renderer?.close() }
    }
    val (renderer, done) = opened
    when {
        renderer != null -> BoxWithConstraints(Modifier.fillMaxSize()) {
            val width = constraints.maxWidth.coerceIn(1, 1440)
            LazyColumn(Modifier.fillMaxSize()) {
                items(renderer.pageCount) { index -> PdfPageItem(renderer, index, width) }
            }
        }
        done -> PdfNote()
        else -> placeholder(Modifier)
    }
}

/** The note shown in place of a PDF that cannot be opened. */
@Composable
private fun PdfNote() = Text("这个 PDF 打不开，可以保存后用其他应用查看。", Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)

/** The file ImagePreviewContent is given: the page's picture parts get no name (the title bar shows it). */
private val pagePicture = FileRef2("", "", "", "image", "image", 0L, 0L, "", "", 0, 0, false, 0, "", emptyList<Any>(), emptyList<Any>(), "")

/**
 * A picture fitted to the page, in the first commit's picture viewer (ImagePreviewContent): two
 * fingers zoom it (1 to 8 times) and move it, one moves it while zoomed, a double tap zooms to 2.5
 * times or back (ComposeSlotLambda 14 keeps the scale and offset); a note when the picture could not be decoded.
 */
@Composable
private fun PictureView(bitmap: Bitmap?, done: Boolean) {
    if (bitmap == null) {
        if (done) Text("无法显示这张图片", Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium) else placeholder(Modifier)
        return
    }
    val scale = remember(bitmap) { mutableFloatStateOf(1f) }
    val offset = remember(bitmap) { mutableStateOf(Offset.Zero) }
    val onZoom = remember(bitmap) { ComposeSlotLambda(14, scale, offset) }
    val saved = remember { mutableStateOf<String?>(null) }
    val failed = remember { mutableStateOf(false) }
    val content = ImagePreviewContent(true, scale, offset, onZoom, scale.floatValue, offset.value.packedValue, false, bitmap, pagePicture, null, saved, failed)
    BoxWithConstraints(Modifier.fillMaxSize().clipToBounds()) { content.invoke(this, currentComposer, 0) }
}

/** A local file: its name and size, then its content read off the main thread. */
@Composable
fun filePreview(file: File, modifier: Modifier?) {
    val data by produceState<Pair<ByteArray?, Boolean>>(null to false, file) {
        value = withContext(Dispatchers.IO) { runCatching { file.readBytes() }.getOrNull() } to true
    }
    Column((modifier ?: Modifier).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(file.name, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(formatSize(file.length()), style = MaterialTheme.typography.labelSmall)
        val (bytes, done) = data
        if (bytes == null) {
            Text(if (!file.exists()) "文件不存在" else if (done) "无法读取这个文件" else "正在读取…", style = MaterialTheme.typography.bodySmall)
        } else {
            BytesView(bytes, false, Modifier)
        }
    }
}

/**
 * An audio or video file of the chat, played from the computer (DocumentPreviewPage, the Media
 * kind): the view model's client gives the stream's address and headers for the file of payload.
 * A video plays in the first commit's video view with the system's controls (DispatchingLambda
 * 15); an audio file gets a media player (EffectAction 1) with a play button and a position bar
 * (DispatchingLambda 14 seeks), its position read while it plays (BackgroundJob 8).
 */
@Composable
fun ActionPayloadView(viewModel: ChatViewModel, payload: JSONObject) {
    val stream by produceState<Pair<MediaSource?, Boolean>>(null to false, viewModel, payload) {
        val state = viewModel.state.value
        val device = state.device
        val chat = state.chat
        val client = viewModel.client
        val file = ChatJson.optTrimmedString("id", payload).ifBlank { ChatJson.optTrimmedString("path", payload) }
        value = if (device != null && chat != null && client != null && file.isNotBlank()) {
            runCatching { (client.queryAccount(device.id, chat.id, file, ChatJson.optTrimmedString("v", payload)) as? ChatStream)?.let { MediaSource(it.url, it.headers) } }.getOrNull() to true
        } else {
            null to true
        }
    }
    val (media, done) = stream
    val failed = remember(media) { mutableStateOf(false) }
    when {
        media != null && !failed.value && ChatJson.optTrimmedString("view", payload) == "audio" -> AudioPlayer(media, failed)
        media != null && !failed.value -> AndroidView(
            factory = DispatchingLambda(15, media, failed) as (android.content.Context) -> VideoView,
            modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f),
            onRelease = { it.stopPlayback() },
        )
        done -> Text("这个文件现在放不了，可以保存后用其他应用打开。", Modifier.padding(16.dp), style = MaterialTheme.typography.bodyMedium)
        else -> placeholder(Modifier)
    }
}

/** The audio file's player: 播放/暂停 and the position bar (seconds played of the whole). */
@Composable
private fun AudioPlayer(source: MediaSource, failed: MutableState<Boolean>) {
    val context = LocalContext.current
    val player = remember(source) { mutableStateOf<MediaPlayer?>(null) }
    val duration = remember(source) { mutableIntStateOf(0) }
    val position = remember(source) { mutableIntStateOf(0) }
    val playing = remember(source) { mutableStateOf(false) }
    @Suppress("UNCHECKED_CAST")
    DisposableEffect(source) {
        (EffectAction(player, duration, playing, position, failed, context, source) as (DisposableEffectScope) -> DisposableEffectResult).invoke(this)
    }
    LaunchedEffect(source) { BackgroundJob(8, player, playing, position).invoke(null) }
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(
            onClick = {
                val current = player.value ?: return@TextButton
                runCatching { if (playing.value) current.pause() else current.start() }
                playing.value = !playing.value
            },
            enabled = duration.intValue > 0,
        ) { Text(if (playing.value) "暂停" else "播放") }
        @Suppress("UNCHECKED_CAST")
        Slider(
            value = position.intValue.toFloat().coerceAtMost(duration.intValue.toFloat()),
            onValueChange = DispatchingLambda(14, position, player) as (Float) -> Unit,
            valueRange = 0f..maxOf(duration.intValue, 1).toFloat(),
        )
        Text("${position.intValue / 1000} / ${duration.intValue / 1000} 秒", style = MaterialTheme.typography.labelSmall)
    }
}

/** A PDF file on the phone as its pages (DocumentPreviewPage, the Pdf kind). */
@Composable
fun FilePreview(file: File) = PdfPages(file)

/** A picture file on the phone, fitted to the page and zoomable (DocumentPreviewPage, the Picture kind). */
@Composable
fun FileDetails(file: File) {
    val bitmap by produceState<Pair<Bitmap?, Boolean>>(null to false, file) {
        value = withContext(Dispatchers.IO) { runCatching { decodeScaledBitmap(file.path, 2048) }.getOrNull() } to true
    }
    val (picture, done) = bitmap
    PictureView(picture, done)
}
