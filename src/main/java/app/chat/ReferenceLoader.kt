/*
 * Loads reference listings for a chat composer from a remote API and saves a shared file through a
 * system chooser, writing results into the shared state of a ChatSessionManager. Each instance is
 * bound to one ChatKey and one requestId. Before touching state, both paths check the store's
 * current requestSeq and session, so answers from superseded requests or other sessions are
 * dropped. invoke and saveFile are suspend functions and must run in a coroutine.
 */
package app.chat

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

class ReferenceLoader(
    private val request: ChatKey,
    private val input: String,
    private val client: ChatBackend,
    private val payload: String,
    private val extra: String,
    private val fresh: Boolean,
    private val store: ChatSessionManager,
    private val requestId: Int
) {
    suspend fun invoke() {
        val kind = input
        val query = payload
        val offset = extra
        try {
            val base = mapOf<String, String>(
                "app" to request.app,
                "id" to request.chat
            )
            // The endpoint depends on kind. For example, "remote" with a blank query calls
            // "files/places", and "remote" with a query calls "files/list" with path and offset.
            // Any unrecognized kind yields an empty JSONObject, which is still written to state
            // below.
            val data: JSONObject = when (kind) {
                "remote" -> if (query.isBlank()) client.requestWithDefaults(request.device, "files/places", base)
                else client.requestWithDefaults(
                    request.device,
                    "files/list",
                    base + mapOf(
                        "path" to query,
                        "offset" to offset
                    )
                )

                "files" -> {
                    val value = if (query.isBlank()) null else query
                    client.requestWithDefaults(
                        request.device,
                        "chat/files",
                        base + listOfNotNull(value?.let { "message" to it })
                    )
                }

                "chat", "skill" -> {
                    // A chat id of "@new" switches to a different references endpoint.
                    val path = if (request.chat == "@new") "chat/new/references" else "composer/references"
                    // When fresh is true, offset becomes "0", fresh becomes "1" and scan_id is
                    // empty, so paging restarts. When continuing past offset "0", the scan_id
                    // already stored in the state's data is sent back. projectless is "1" exactly
                    // when the folder read from getRequestSeq is blank.
                    client.requestWithDefaults(
                        request.device,
                        path,
                        base + mapOf(
                            "kind" to kind,
                            "query" to query,
                            "offset" to if (fresh) "0" else offset,
                            "fresh" to if (fresh) "1" else "0",
                            "scan_id" to if (offset != "0" && !fresh)
                                JsonFields.optTrimmedString("scan_id", JSONObject(store.stateView.value.data))
                            else "",
                            "projectless" to if (JsonFields.optTrimmedString("folder", store.readDraft(request)).isBlank()) "1" else "0",
                            "folder" to JsonFields.optTrimmedString("folder", store.readDraft(request))
                        )
                    )
                }

                else -> JSONObject()
            }
            // The result is applied only if this is still the latest request, the state still
            // shows this kind, and the session has not changed.
            if (requestId == store.requestSeq && store.stateView.value.pane == kind) {
                if (store.session == request) {
                    store.stateFlow.update { current ->
                        current.copy(busy = false, data = data.toString())
                    }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it propagates and is not recorded as an error.
            throw e
        } catch (e: Exception) {
            // Errors are recorded only for the latest request. A null message falls back to a
            // fixed text.
            if (requestId == store.requestSeq) {
                store.updateSessionState(request) { current ->
                    current.copy(error = e.message ?: "未知错误")
                }
            }
        }
    }

    suspend fun saveFile(
        context: Context,
        file: File?,
        payloadObj: JSONObject,
        offsetFlag: Boolean
    ) {
        try {
            // getString throws if "id" is absent, and that error ends up in state through the
            // catch below.
            val id = payloadObj.getString("id")
            val name = JsonFields.optTrimmedString("name", payloadObj)
            val listener = StateMatchCheck(store, request, requestId)
            // The copy runs on Dispatchers.IO, reporting progress through a listener tied to this
            // session and requestId.
            val raw = withContext(Dispatchers.IO) {
                ShareCopyJob(context, name, file, listener, client, request, id)()
            }
            if (store.session == request && store.requestSeq == requestId) {
                launchFileChooser(context, raw, offsetFlag)
                if (store.session == request) {
                    store.stateFlow.update { current ->
                        current.copy(transfer = "已打开系统选择器，请在所选应用中确认后续操作。")
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (error: Exception) {
            if (store.session == request) {
                store.stateFlow.update { current ->
                    current.copy(error = error.message ?: "没有可用的接收应用")
                }
            }
        } finally {
            // The loading flag is cleared after success or failure, but only while the same
            // session is active.
            if (store.session == request) store.stateFlow.update { spoofStatus(it) }
        }
    }

    // Clears the loading flag of the state.
    fun spoofStatus(value: WorkspaceState): WorkspaceState {
        return value.copy(busy = false)
    }
}
