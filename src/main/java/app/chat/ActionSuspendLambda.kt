/*
 * Runs one of several suspend actions picked by caseId, casting the three untyped constructor
 * arguments to whatever that case needs, so a wrong argument type surfaces as a ClassCastException
 * only when invokeSuspend runs. Case 0 runs an app task on the IO dispatcher. Case 1 posts a
 * voice-term correction and then updates state. Case 2 rewrites a chat's stored session JSON from
 * a job item. Case 3 returns the result of a session call, while every other case returns Unit.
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
                
                val oldUploads = jsonList(viewModel.loadSessionJson(chatKey), "uploads") { it as org.json.JSONObject }
                oldUploads.forEach { 
                    releaseHandle(jsonString("preview", it))
                }

                val save = viewModel.loadSessionJson(chatKey)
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
                if (restored > 0 && viewModel.currentKey == chatKey) {
                    viewModel.uiState.update { it.copy(error = "照片没有跟着恢复，请重新添加") }
                }
            }
            3 -> {
                val session = first as l4.k_2
                val draft = second as j4.b0_2
                val callback = third as suspend (Any?) -> Any?
                return session.e(draft, callback)
            }
            else -> {
                val call = first as r.n_2
                val gesture = second
                call.l.setValue(gesture)
                androidx.compose.foundation.gestures.a_2.c(
                    r.j_2(call, 3),
                    r.k_2(third as Function4<Any?, Any?, Any?, Any?, Any?>, call, null, 1)
                )
                if (call.a_3.invoke(gesture) as Boolean) {
                    val stream = call.b().c(gesture)
                    call.n.a(stream, call.k.g())
                    call.h.setValue(gesture)
                    call.f(gesture)
                }
            }
        }
        return Unit
    }
}
