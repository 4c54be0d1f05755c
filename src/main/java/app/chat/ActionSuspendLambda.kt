/*
 * Runs one of several suspend actions picked by caseId, casting the three untyped constructor
 * arguments to whatever that case needs, so a wrong argument type surfaces as a ClassCastException
 * only when invokeSuspend runs. Case 0 runs an app task on the IO dispatcher. Case 1 posts a
 * voice-term correction and then updates state. Case 2 rewrites a chat's stored session JSON from
 * a job item. Every case returns Unit.
 */
package app.chat

import kotlinx.coroutines.flow.update

class ActionSuspendLambda(private val caseId: Int, private val first: Any?, private val second: Any?, private val third: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        invokeSuspend()
    }

    suspend fun invokeSuspend(): Any? {
        when (caseId) {
            0 -> {
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                    // Wrapping the call in withContext(IO) keeps the task's work off the caller's
                    // dispatcher, and invokeSuspend resumes only after it completes.
                    app.actions.AppTaskCoroutine(first as ChatRepository2, second as CredentialStore, third as com.prisalin.teleply.NativeApplication, null, 4).invoke(this)
                }
            }
            1 -> {
                // The function type's parameters are erased at runtime, so a mismatched lambda
                // passes this cast and fails only when it is called.
                val onSessionExpired = first as suspend (String, org.json.JSONObject) -> Any?
                val voiceTermsEvent = second as LearnedTerm
                val voiceTermsCorrecting = third as t0.w0_2<Any?>
                val body = org.json.JSONObject()
                    .put("heard", voiceTermsEvent.heard)
                    .put("typed", voiceTermsEvent.word)
                    .put("dismiss", true)
                // The post finishes before runWithState runs, so the state update always follows
                // the server call.
                onSessionExpired("voice/terms/learn", body)
                runWithState(onSessionExpired as Function3<Any?, Any?, Any?, Any?>, voiceTermsCorrecting)
            }
            2 -> {
                val chatKey = second as ChatKey
                val viewModel = first as ChatSessionManager
                val item = third as JobItem
                
                val oldUploads = JsonFields.parseList(viewModel.readSessionMeta(chatKey), "uploads") { it }
                oldUploads.forEach { 
                    releasePreview(JsonFields.optTrimmedString("preview", it))
                }

                val save = viewModel.readSessionMeta(chatKey)
                    .put("first_message", item.firstMessage)
                    .put("folder", item.folder)
                    .put("projectless", if (item.projectless) "1" else "")
                    .put("references", org.json.JSONArray(item.references))
                    .put("uploads", org.json.JSONArray())
                
                save.remove("new_id")
                viewModel.persistWithFlag(chatKey, save)
                
                // For example, if the item held 2 uploads, restored is 2 and the user is told to
                // add the photos again, since the uploads array was cleared above.
                val restored = org.json.JSONArray(item.uploads).length()
                // The error appears only when the restored chat is the one on screen, so restoring
                // another chat stays silent.
                if (restored > 0 && viewModel.session == chatKey) {
                    viewModel.stateFlow.update { it.changed(error = "照片没有跟着恢复，请重新添加") }
                }
            }
            // The other kinds R8 merged in here were library lambdas (Room's connection use and
            // AnchoredDraggableState's drag); the libraries keep their own, so none is run here.
        }
        return Unit
    }
}
