/*
 * Runs chat session actions against ApiClient2 and reflects their outcome in ChatSessionManager.
 * sendFirstMessage checks the new-chat form, builds a request payload and a NewJob, saves the
 * leftover form as session meta and inserts the job. loadFileContent looks a path up in the chat's
 * file listing, first by a strict match and then by a looser one. The mark helpers and
 * applySettingsAndSave write into the view model's state flow with a compare-and-set retry loop,
 * and only while that session is still the current one. Every suspend method rethrows
 * CancellationException, so cancelling a coroutine is never shown as an error.
 */
package app.chat

import app.chat.NewJob
import app.chat.JsonFields
import app.chat.ErrorStateMapper
import app.util.PathKeys
import app.util.JsonArrayFilter
import app.util.UploadErrorAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps no state of its own beyond the view model, session and client it is given. Run as a job
 * (ChatSessionManager.launchJob), it sends the first message of the new chat of session.
 */
class AgentRunner(
    private val viewModel: ChatSessionManager,
    private val session: ChatKey,
    private val api: ChatBackend,
    // The Java callers' continuation slot (the suspend lambda R8 made of this class); always null.
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sendFirstMessage(viewModel, session, api)
    }

    /**
     * Posts the payload to "agent/choose" with the session's app as a parameter. The response is
     * wrapped in ErrorStateMapper(response, 9) and any failure in UploadErrorAction(e, 3), and
     * either one is applied to the session at once.
     */
    private suspend fun chooseAgent(api: ChatBackend, session: ChatKey, payload: JSONObject, viewModel: ChatSessionManager) {
        try {
            val map: Map<String, String> = mapOf("app" to session.app)
            val response = api.requestWithDefaults(session.device, "agent/choose", map, payload)
            val errorStateMapper: ErrorStateMapper = ErrorStateMapper(response, 9)
            viewModel.applyStateUpdateNow(session, errorStateMapper)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val uploadErrorAction: UploadErrorAction = UploadErrorAction(e, 3)
            viewModel.applyStateUpdateNow(session, uploadErrorAction)
        }

    }

    private suspend fun sendFirstMessage(
        viewModel: ChatSessionManager,
        session: ChatKey,
        api: ChatBackend
    ) {
        try {
            // The request id is taken before any check runs. The same id goes into both the
            // payload and the NewJob.
            val form: JSONObject = viewModel.readSessionMeta(session)
            val requestId: String = JsonFields.optTrimmedString("new_id", form).ifBlank { java.util.UUID.randomUUID().toString() }
            // If the view model moved to another session while awaiting, this throws and nothing
            // is submitted. The catch below shows the failure as UploadErrorAction(e, 4).
            if (viewModel.session != session) {
                throw IllegalArgumentException("来源已切换，未提交")
            }
            val registry = viewModel.providerRegistry()
            val features = registry.findAgent(session.app).caps
            // When the app has no attachment support, composer is an empty object, so both
            // attachments and references fall back to empty arrays.
            val composer: JSONObject = if (registry.supportsAttachments(session.app)) {
                composerAttachments(form)
            } else {
                JSONObject()
            }
            val text: String = JsonFields.optTrimmedString("first_message", form).trim()
            val references: JSONArray = composer.optJSONArray("references") ?: JSONArray()
            // Only image uploads are sent along, as their metadata
            val images: Collection<JSONObject> = if (!registry.supportsAttachments(session.app)) {
                emptyList()
            } else {
                JsonFields.parseList(form, "uploads") { it }
                    .filter { it.optBoolean("image") }
                    .mapNotNull { it.optJSONObject("meta") }
            }
            // At least one of text, an image or a reference is needed. For example, blank text
            // with one image upload passes.
            if (text.isBlank() && images.isEmpty() && references.length() <= 0) {
                throw IllegalArgumentException("请输入首条消息")
            }
            val folder: String = JsonFields.optTrimmedString("folder", form)
            // If the feature is off, projectless is always false, so a blank folder is rejected
            // below. If it is on, a blank folder by itself makes the chat projectless and its
            // folder is sent as "".
            val projectless: Boolean = if (features.createProjectless) {
                JsonFields.optTrimmedString("projectless", form) == "1" || folder.isBlank()
            } else {
                false
            }
            if (folder.isBlank() && !projectless) {
                throw IllegalArgumentException(AgentCatalogSnapshot.displayName(registry, session.app) + " 要选一个工作区")
            }
            val payload: JSONObject = JSONObject().put("request_id", requestId)
                .put("app", session.app)
                .put("folder", if (projectless) "" else folder)
                .put("text", text)
                .put("attachments", composer.optJSONArray("attachments") ?: JSONArray())
                .put("references", references)
            if (projectless) {
                payload.put("projectless", true)
            }
            val model: String = JsonFields.optTrimmedString("new_model", form)
            // Settings are added only with a non-blank model. A blank effort is stored as
            // JSONObject.NULL, so the key is still present.
            if (!model.isBlank()) {
                val effort: String? = JsonFields.optTrimmedString("new_effort", form).takeUnless { it.isBlank() }
                payload.put("settings", JSONObject().put("model", model).put("effort", effort ?: JSONObject.NULL))
            }
            if (registry.supportsPermission(session.app)) {
                val permission: String = JsonFields.optTrimmedString("new_permission", form)
                if (!permission.isBlank()) {
                    // A missing permission_confirmed is read as false by org.json's optBoolean.
                    payload.put("permission", JsonFields.optTrimmedString("new_permission", form))
                        .put("permission_confirmed", form.optBoolean("permission_confirmed"))
                }
            }
            // If the workspace JSON has no "folders" object, there is no title and the name falls
            // back to the path segment.
            val folders: JSONObject? = viewModel.readSessionMeta(session).optJSONObject("folders")
            val folderTitle: String? = if (folders != null) {
                // Picks the first listed workspace whose trimmed path equals the form's folder
                // exactly.
                JsonFields.parseList(folders, "items") { it }
                    .firstOrNull { JsonFields.optTrimmedString("path", it) == folder }
                    ?.let { JsonFields.optTrimmedString("name", it) }
            } else {
                null
            }
            // Falls back to the last path segment when the workspace has no listed name
            val folderName: String = if (projectless) {
                ""
            } else {
                // For example, a folder "C:\work\proj" with no listed name gives "proj", and
                // "/home/a/app" gives "app".
                folderTitle?.takeUnless { it.isBlank() }
                    ?: folder.substringAfterLast('/').substringAfterLast('\\')
            }
            val status: String = JSONObject().put("state", "creating")
                .put("message", "正在创建对话…")
                .toString()
            // Images are stored as a JSON array string of their meta objects. The payload and the
            // initial "creating" status are stored as strings too.
            val job = NewJob(
                requestId,
                session.app,
                if (projectless) "" else folder,
                projectless,
                folderName,
                text,
                references.toString(),
                JSONArray(images).toString(),
                payload.toString(),
                status,
                0L,
                1024
            )
            // Every upload's preview is discarded, image or not, before the job is stored.
            for (upload in JsonFields.parseList(form, "uploads") { it }) {
                releasePreview(JsonFields.optTrimmedString("preview", upload))
            }
            // The string round trip copies the form, so removing the used fields leaves form
            // untouched. Only the remaining keys are saved as session meta.
            val remaining = JSONObject(form.toString())
            for (key in listOf("new_id", "first_message", "uploads", "references")) {
                remaining.remove(key)
            }
            viewModel.saveSessionMeta(session, remaining)
            // The job is inserted last. Any throw before this point leaves no job but may already
            // have saved meta or discarded previews.
            insertJob(viewModel, session, job)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.applyStateUpdate(session, UploadErrorAction(e, 4))
        } finally {
            // Runs on success, failure and cancellation alike, so the submitting flag is always
            // cleared and Callbacks(17) is always applied.
            viewModel.loadedSessions.remove(session)
            viewModel.applyStateUpdate(session) { it.changed(busy = false) }
        }
    }


    /**
     * Fetches the chat's file listing and either saves the matching entry as a draft or records
     * why it could not be opened.
     */
    private suspend fun loadFileContent(viewModel: ChatSessionManager, session: ChatKey, api: ChatBackend, path: String) {
        try {
            val map: Map<String, String> = mapOf("app" to session.app, "id" to session.chat)
            val listing: JSONObject = api.requestWithDefaults(session.device, "chat/files", map)
            // A reply that arrives after the session changed is dropped without caching or
            // touching state.
            if (viewModel.session != session) {
                return
            } else {
                val items = JsonFields.parseList(listing, "items", JsonArrayFilter(18))
                var match: JSONObject? = items.firstOrNull {
                    PathKeys.canonical(JsonFields.optTrimmedString("path", it)) == PathKeys.canonical(path)
                }

                // Falls back to the relaxed path form only when no canonical match exists.
                if (match == null) {
                    match = items.firstOrNull {
                        PathKeys.relaxed(JsonFields.optTrimmedString("path", it)) == PathKeys.relaxed(path)
                    }

                }

                if (match != null) {
                    val id: String = JsonFields.optTrimmedString("id", match)
                    // A matched item with a blank id falls through to the not-listed message.
                    if (!id.isBlank()) {
                        if (JsonFields.optTrimmedString("state", match) == "missing") {
                            markFileMissing(viewModel, session)
                            return
                        }

                        // Marks a copy as linked, so the cached listing item stays unchanged.
                        val linked: JSONObject = JSONObject(match.toString()).put("linked", true)
                        viewModel.saveDraft(linked)
                        return
                    }
                }

                markFileNotListed(viewModel, session)
                return

            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failure is shown only if the user is still on this session.
            if (viewModel.session == session) {
                markLoadFailed(viewModel, session, e)
            }
        }
    }



    /**
     * The loop retries until its copy replaces the exact value it read, so a concurrent change to
     * other state fields is not overwritten.
     */
    private fun markFileMissing(viewModel: ChatSessionManager, session: ChatKey) {
        if (viewModel.session == session) {
            val flow = viewModel.stateFlow

            var updated: Boolean
            do {
                val value = flow.value
                val copy = value.changed(error = "文件已移动或删除")
                updated = flow.compareAndSet(value, copy)
            } while (!updated)

        }
    }

    private fun markFileNotListed(viewModel: ChatSessionManager, session: ChatKey) {
        if (viewModel.session == session) {
            val flow = viewModel.stateFlow

            var updated: Boolean
            do {
                val value = flow.value
                val copy = value.changed(
                    error = "这个文件不在电脑列出的对话文件里，现在打不开；电脑端更新后再试"
                )

                updated = flow.compareAndSet(value, copy)
            } while (!updated)

        }
    }

    private fun markLoadFailed(viewModel: ChatSessionManager, session: ChatKey, error: Exception) {
        if (viewModel.session == session) {
            val flow = viewModel.stateFlow

            do {
                val value = flow.value
                // Uses the exception's own message when it has one, otherwise a fixed fallback.
                val message: String = error.message ?: "没读到电脑上的对话文件，请稍后再试"
                val copy = value.changed(error = message)
            } while (!flow.compareAndSet(value, copy))

        }
    }

    /**
     * Meta is saved whatever session is current. Only the notice depends on the session still
     * being shown.
     */
    private suspend fun applySettingsAndSave(
        viewModel: ChatSessionManager,
        session: ChatKey,
        settings: JSONObject,
        expected: JSONObject
    ) {
        // Both keys replace any earlier values in the stored meta.
        val meta: JSONObject = viewModel.readSessionMeta(session).put("settings", settings).put("expected_settings", expected)

        viewModel.saveSessionMeta(session, meta)
        if (viewModel.session == session) {
            val flow = viewModel.stateFlow

            var updated: Boolean
            do {
                val value = flow.value
                val copy = value.changed(newNote = "设置已绑定下一条消息，尚未发送")
                updated = flow.compareAndSet(value, copy)
            } while (!updated)

        }
    }

    /**
     * The new chat's composer as the send reads it: attachments are the ids (meta.id) of the
     * form's uploads, references the form's references.
     */
    private fun composerAttachments(form: JSONObject): JSONObject {
        val ids = JSONArray()
        for (upload in JsonFields.parseList(form, "uploads") { it }) {
            val id = upload.optJSONObject("meta")?.let { JsonFields.optTrimmedString("id", it) }.orEmpty()
            if (id.isNotBlank()) ids.put(id)
        }
        return JSONObject().put("attachments", ids).put("references", form.optJSONArray("references") ?: JSONArray())
    }

    /**
     * Adds job to the stored job list of session (the "new_jobs" record the submission queue
     * reads back), in the fields that queue persists for each job.
     */
    private suspend fun insertJob(viewModel: ChatSessionManager, session: ChatKey, job: NewJob) {
        val stored = viewModel.store.saveRecord(session, "new_jobs")
        val jobs = runCatching { JSONArray(stored.orEmpty().ifEmpty { "[]" }) }.getOrDefault(JSONArray())
        jobs.put(
            JSONObject().put("request", job.request)
                .put("app", job.app)
                .put("folder", job.folder)
                .put("projectless", job.projectless)
                .put("label", job.label)
                .put("text", job.text)
                .put("references", JSONArray(job.references))
                .put("images", JSONArray(job.images))
                .put("body", JSONObject(job.body))
                .put("pending", job.pending)
                .put("created", job.created)
        )
        viewModel.store.updateRecord(session, "new_jobs", jobs.toString())
        viewModel.onNewJob(job)
    }

    // The DataStore bodies R8 moved in here (readDataOrHandleCorruption's version read and
    // transformAndWrite) are DataStoreImpl's own; the library keeps them, so they are not repeated.
}
