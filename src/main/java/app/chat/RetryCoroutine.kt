/*
 * Suspending chat helpers: one fills a produce-state thumbnail, one probes a host before reporting
 * it connected, one turns a finished job into an open session, and one reports upload errors. Most
 * of them return early when needed data is missing or the chat is no longer current.
 */
package app.chat

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

internal suspend fun ProduceStateScope<Bitmap?>.loadThumbnail(
    callback: (suspend (FileItem, Int) -> Bitmap?)?, file: FileItem, index: Int, failed: MutableState<Boolean>
) {
    value = callback?.invoke(file, index);
    // A null callback leaves value null, which marks the load as failed.
    failed.value = value == null;
}

internal suspend fun connectWithRetry(chat: ChatViewModel, baseUrl: String, key: String, attempt: Int) {
    // Any earlier client is dropped before the probe starts.
    chat.client = null;
    val host = baseUrl.parseEndpoint().host;
    val client = chat.deviceLink(host);
    try {
        client.fetchInfo();
    } catch (e: CancellationException) {
        throw e;
    } catch (e: java.lang.Exception) {
        // Any other failure becomes an IllegalArgumentException carrying key as its message.
        throw IllegalArgumentException(key);
    } finally {
        // The probe client is closed on success, failure and cancellation alike.
        client.close();
    }
    // Cancellation during the probe stops here, before the host is reported connected.
    coroutineContext.ensureActive();
    chat.onHostConnected(attempt, host);
}

internal suspend fun prepareSession(item: JobItem, chat: ChatViewModel, tabIndex: Int) {
    val json = item.resultJson();
    val id = JsonFields.string("id", json);
    // Without an id there is no session, so nothing is changed.
    if (id.isBlank()) return;
    val app = JsonFields.string("app", json).let { appField ->
        if (appField.isBlank()) item.appId else appField
    };
    val account = chat.uiState.value;
    val host = account.host ?: return;
    // Move the draft's messages over to the key of the session the server created
    chat.messageSender.migrate(
        ChatKey(account.accountId, host.id, item.draftId(), item.appId),
        ChatKey(account.accountId, host.id, id, app)
    );
    chat.pendingJobs.finish(item);
    chat.switchApp(app);
    chat.updateTab(tabIndex) { tab -> tab.bindSession(app, id, item) };
    val title = JsonFields.string("title", json).let { titleField ->
        if (titleField.isBlank()) {
            // Runs of whitespace collapse to one space, then the text is cut to 50 characters: "
            // fix\n  the   bug " gives "fix the bug". Blank text uses the fixed default title.
            item.prompt.replace("\\s+".toRegex(), " ").trim().toString().take(50).let { titleText ->
                if (titleText.isBlank()) "新对话" else titleText
            }
        } else titleField
    };
    val folder = JsonFields.string("folder", json).let { folderField ->
        if (folderField.isBlank()) item.folder else folderField
    };
    chat.openSession(tabIndex, ChatSession(id, title, folder, "", "running", app));
}

internal suspend fun reportUpload(
    session: ChatSessionManager, key: ChatKey, context: Context, uri: Uri, error: Exception, position: Int
) {
    // The image is loaded on the IO dispatcher before the check below, so the check sees the state
    // after the load.
    val duplicate = withContext(Dispatchers.IO) { ByteStreams.loadStableUploadImage(context, uri) };
    // Only report if the same chat and upload are still current
    if (session.activeKey == key && position == session.uploadPosition) {
        session.showUploadError(key, ReceiptRecord(error, duplicate));
    }
}
