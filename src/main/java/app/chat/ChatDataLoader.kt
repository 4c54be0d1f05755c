/*
 * Fetches chat data from a daemon: it refreshes a chat's project list, loads file previews and
 * keeps rechecking pending sends. syncProjects posts the current session counts, writes the
 * response only into a chat state whose account, PC and daemon id equal target, then applies the
 * source filter and, unless forced, saves the source names; on failure it writes an error message
 * into that same matching state. loadPreview fetches the file and decodes it with PreviewLoader on
 * Dispatchers.IO. runRecheckLoop polls every 3000 ms while its scope is active.
 */
package app.chat

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.json.JSONArray

/**
 * 30 * 1024 * 1024 = 31,457,280 bytes, the preview size cap when large files aren't allowed.
 */
private const val MAX_PREVIEW_BYTES: Long = 30L * 1024 * 1024
private const val PROJECTS_UNAVAILABLE_MESSAGE = "暂时读不到电脑上的分组，可稍后再打开侧栏。"
private const val RECHECK_INTERVAL_MS = 3000L

// syncProjects (job 24's, no caller in the first commit) is written against another form of the
// view model (DaemonRef, Api.project, SourceList, the state's accountId/pcId/daemon/projectsJson/
// projectStatus, AllowList.withProjects, sourceNames): ChatViewModel.refreshDeviceInfo does its work.
// suspend fun syncProjects(
//     viewModel: ChatViewModel,
//     workspace: DaemonRef,
//     api: Api,
//     target: Triple<String, String, String?>,
//     force: Boolean,
// ) {
//     val stateFlow = viewModel.stateFlow
//     var message: String? = null
//     try {
//         val sessions = viewModel.sessionsById
//         val snapshot = ArrayList<JSONArray>(sessions.size)
//         for ((key, count) in sessions) {
//             // Each session becomes [key.first, key.second, count], so two sessions serialize as
//             // [[a,b,3],[c,d,1]] in the "more" parameter.
//             snapshot.add(JSONArray().put(key.first).put(key.second).put(count))
//         }
//         val more = JSONArray(snapshot).toString()
//         val json = api.project(workspace.id, "chat/projects", mapOf("more" to more))
//         val status = viewModel.api.getStatusOrDefault(workspace.id).withProjects(json)
//         val result = json.sourceNames(status)
//         viewModel.lastRefreshAt = System.currentTimeMillis()
//
//         // Only the chat that asked for the list takes the result.
//         var matched = false
//         stateFlow.update { state ->
//             if (Triple(state.accountId, state.pcId, state.daemon?.id) == target) {
//                 matched = true
//                 state.copy(
//                     projectsJson = json.toString(),
//                     sources = SourceList(workspace.id, result),
//                     projectStatus = state.projectStatus.withProjects(json),
//                 )
//             } else {
//                 state
//             }
//         }
//         // A different chat is now showing, so neither the filter nor the saved record is touched.
//         if (!matched) return
//
//         viewModel.updateSourceFilter(result)
//         // A forced refresh skips saving the sources record.
//         if (force) return
//
//         try {
//             viewModel.repository.updateRecord(
//                 SessionKey(target.second, workspace.id, "@sources", "codex"),
//                 "sources",
//                 result.joinToString(","),
//             )
//         } catch (e: CancellationException) {
//             // Cancellation is rethrown so it isn't swallowed by the best-effort catch below.
//             throw e
//         } catch (e: Exception) {
//             // Saving the sources list is best effort.
//         }
//         return
//     } catch (e: CancellationException) {
//         throw e
//     } catch (e: Exception) {
//         // A RequestException shows its own message; any other failure gets the fixed fallback
//         // text.
//         message = if (e is RequestException) e.message else PROJECTS_UNAVAILABLE_MESSAGE
//     }
//
//     stateFlow.update { state ->
//         if (Triple(state.accountId, state.pcId, state.daemon?.id) == target) {
//             var sources = state.sources
//             // Sources belonging to another workspace keep their own loading and error state.
//             if (sources.workspaceId == workspace.id) {
//                 sources = sources.copy(loading = false, error = message)
//             }
//             state.copy(listStatus = message, sources = sources)
//         } else {
//             state
//         }
//     }
// }

suspend fun loadPreview(
    viewModel: ChatViewModel,
    meta: FileItem,
    allowLargeFiles: Boolean,
    previewError: MutableState<String?>,
    previewBitmap: MutableState<Bitmap?>,
) {
    if (meta.kind == "svg") {
        // SVG files are only fetched here, never decoded into a bitmap.
        viewModel.deviceController.getAnswerFile(meta)
        return
    }

    val size = meta.list
    // A size of zero or less counts as unknown and is not blocked.
    if (!allowLargeFiles && size > 0 && size > MAX_PREVIEW_BYTES) return
    // An existing bitmap or error means the preview was already attempted.
    if (previewBitmap.value != null || previewError.value != null) return

    val file = viewModel.deviceController.getAnswerFile(meta) ?: return
    val decoder = PreviewLoader(allowLargeFiles, file, previewError, previewBitmap, null)
    withContext(Dispatchers.IO) {
        (decoder as suspend CoroutineScope.() -> Unit).invoke(this)
    }
}

suspend fun runRecheckLoop(
    scope: CoroutineScope,
    client: ChatSendController,
    workspace: SessionKey,
    apiOrNull: ChatBackend?,
    isForeground: Boolean,
) {
    while (scope.isActive) {
        // The delay comes first, so the first recheck runs 3000 ms after start.
        delay(RECHECK_INTERVAL_MS)
        if (!client.connected) continue
        client.recheckPending(workspace, apiOrNull, isForeground)
    }
}
