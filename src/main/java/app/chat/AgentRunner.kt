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

import app.chat.ApiClient2
import app.chat.SessionKey
import app.chat.NewJob
import app.util.JsonArrayFilter
import app.chat.JsonFields
import app.chat.FilePreview
import app.util.UploadErrorAction
import app.chat.ErrorStateMapper
import app.util.Callbacks
import app.util.PathKeys
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Keeps no state of its own; every method works only on the view model, client and store it is
 * given.
 */
class AgentRunner {

    /**
     * Posts the payload to "agent/choose" with the session's app as a parameter. The response is
     * wrapped in ErrorStateMapper(response, 9) and any failure in UploadErrorAction(e, 3), and
     * either one is applied to the session at once.
     */
    private suspend fun chooseAgent(api: ApiClient2, session: SessionKey, payload: JSONObject, viewModel: ChatSessionManager) {
        try {
            val map: Map<String, String> = mapOf("app" to session.app)
            val response = api.requestWithDefaults(session.store, "agent/choose", map, payload)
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
        session: SessionKey,
        api: ApiClient2
    ) {
        try {
            // The request id is taken before any check runs. The same id goes into both the
            // payload and the NewJob.
            val requestId: String = viewModel.sendMessage(session, api)
            val form: JSONObject = viewModel.newChatForm(session)
            // If the view model moved to another session while awaiting, this throws and nothing
            // is submitted. The catch below shows the failure as UploadErrorAction(e, 4).
            if (viewModel.session != session) {
                throw IllegalArgumentException("来源已切换，未提交")
            }
            val registry = viewModel.providerRegistry.value
            val features = registry.profile(session.appId()).features
            // When the app has no attachment support, composer is an empty object, so both
            // attachments and references fall back to empty arrays.
            val composer: JSONObject = if (registry.supportsAttachments(session.appId())) {
                viewModel.composerAttachments()
            } else {
                JSONObject()
            }
            val text: String = JsonFields.optTrimmedString("first_message", form).trim()
            val references: JSONArray = composer.optJSONArray("references") ?: JSONArray()
            // Only image uploads are sent along, as their metadata
            val images: Collection<JSONObject> = if (!registry.supportsAttachments(session.appId())) {
                emptyList()
            } else {
                JsonFields.parseList(form, "uploads", Callbacks(16))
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
            val projectless: Boolean = if (features.allowsProjectless()) {
                JsonFields.optTrimmedString("projectless", form) == "1" || folder.isBlank()
            } else {
                false
            }
            if (folder.isBlank() && !projectless) {
                throw IllegalArgumentException(registry.displayName(session.appId()) + " 要选一个工作区")
            }
            val payload: JSONObject = JSONObject().put("request_id", requestId)
                .put("app", session.appId())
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
            if (registry.supportsPermissions(session.appId())) {
                val permission: String = JsonFields.optTrimmedString("new_permission", form)
                if (!permission.isBlank()) {
                    // A missing permission_confirmed is read as false by org.json's optBoolean.
                    payload.put("permission", JsonFields.optTrimmedString("new_permission", form))
                        .put("permission_confirmed", form.optBoolean("permission_confirmed"))
                }
            }
            // If the workspace JSON has no "folders" object, there is no title and the name falls
            // back to the path segment.
            val folders: JSONObject? = JSONObject(viewModel.uiState.value.workspacesJson()).optJSONObject("folders")
            val folderTitle: String? = if (folders != null) {
                // Picks the first listed workspace whose trimmed path equals the form's folder
                // exactly.
                JsonFields.parseList(folders, "items", Callbacks(16))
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
                session.appId(),
                if (projectless) "" else folder,
                projectless,
                folderName,
                text,
                references.toString(),
                JSONArray(images).toString(),
                payload.toString(),
                status
            )
            // Every upload's preview is discarded, image or not, before the job is stored.
            for (upload in JsonFields.parseList(form, "uploads", Callbacks(16))) {
                FilePreview.discard(JsonFields.optTrimmedString("preview", upload))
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
            viewModel.jobDao().insert(job)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.applyStateUpdate(session, UploadErrorAction(e, 4))
        } finally {
            // Runs on success, failure and cancellation alike, so the submitting flag is always
            // cleared and Callbacks(17) is always applied.
            viewModel.submitting.remove(session)
            viewModel.applyStateUpdate(session, Callbacks(17))
        }
    }


    /**
     * Fetches the chat's file listing and either saves the matching entry as a draft or records
     * why it could not be opened.
     */
    private suspend fun loadFileContent(viewModel: ChatSessionManager, session: SessionKey, api: ApiClient2, path: String) {
        try {
            val map: Map<String, String> = mapOf("app" to session.app, "id" to session.chat)
            val listing: JSONObject = api.requestWithDefaults(session.store, "chat/files", map)
            // A reply that arrives after the session changed is dropped without caching or
            // touching state.
            if (viewModel.session != session) {
                return
            } else {
                // The listing is cached with its session even when no item matches.
                viewModel.fileListing = Pair(session, listing)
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
    private fun markFileMissing(viewModel: ChatSessionManager, session: SessionKey) {
        if (viewModel.session == session) {
            val flow = viewModel.stateFlow

            var updated: Boolean
            do {
                val value = flow.value
                val copy = value.copy(errorMessage = "文件已移动或删除")
                updated = flow.compareAndSet(value, copy)
            } while (!updated)

        }
    }

    private fun markFileNotListed(viewModel: ChatSessionManager, session: SessionKey) {
        if (viewModel.session == session) {
            val flow = viewModel.stateFlow

            var updated: Boolean
            do {
                val value = flow.value
                val copy = value.copy(
                    errorMessage = "这个文件不在电脑列出的对话文件里，现在打不开；电脑端更新后再试"
                )

                updated = flow.compareAndSet(value, copy)
            } while (!updated)

        }
    }

    private fun markLoadFailed(viewModel: ChatSessionManager, session: SessionKey, error: Exception) {
        if (viewModel.session == session) {
            val flow = viewModel.stateFlow

            do {
                val value = flow.value
                // Uses the exception's own message when it has one, otherwise a fixed fallback.
                val message: String = error.message ?: "没读到电脑上的对话文件，请稍后再试"
                val copy = value.copy(errorMessage = message)
            } while (!flow.compareAndSet(value, copy))

        }
    }

    /**
     * Meta is saved whatever session is current. Only the notice depends on the session still
     * being shown.
     */
    private suspend fun applySettingsAndSave(
        viewModel: ChatSessionManager,
        session: SessionKey,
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
                val copy = value.copy(notice = "设置已绑定下一条消息，尚未发送")
                updated = flow.compareAndSet(value, copy)
            } while (!updated)

        }
    }

    // Reads the stored data and its version; on corruption the current data is written back instead
    private suspend fun <T> updateCounter(data: Ref.ObjectRef<T>, store: w3.w_2<T>, version: Ref.IntRef) {
        // Results are passed back only through the Ref holders. If reading throws w3.b_2, version
        // comes from store.k called with data.element as it stands, which is still the caller's
        // value if store.j() was the call that threw.
        try {
            data.element = store.j()
            version.element = store.h().a()
        } catch (e: w3.b_2) {
            version.element = store.k(data.element, true)
        }
    }

    private suspend fun <T> updateStore(store: w3.w_2<T>, context: CoroutineContext, transform: suspend (T) -> T): T {
        // Reads a snapshot, runs transform on its b inside the given context, and returns the
        // result.
        val current: w3.c_2<T> = store.g(true)
        val updated: T = withContext(context) { transform(current.b) }
        // A null b counts as hash 0. If b's hash no longer equals c after transform, it was
        // changed in place, and this throws instead of writing.
        if ((current.b?.hashCode() ?: 0) != current.c) {
            throw IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.")
        }
        // It writes only when the result differs by equals. A transform that returns an equal
        // value leaves the store untouched.
        if (current.b != updated) {
            store.k(updated, true)
        }
        return updated
    }
}
