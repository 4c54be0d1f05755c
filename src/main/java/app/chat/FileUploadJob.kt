/*
 * Uploads a file to a device through ApiClient, choosing by caseId between the per-app agent
 * endpoint (case 0) and the codex endpoint (any other case). Both send fieldName=fieldValue and
 * the file name as parameters, and both stream fileSize bytes through a StreamBody that is given
 * progressListener. The companion's animate runs an animation toward a target and reports whether
 * it ended at a bound or finished.
 */
package app.chat

import app.actions.SwitchTask
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

class FileUploadJob(private val caseId: Int, private val client: ApiClient, private val payload: String, private val fieldName: String, private val fieldValue: String, private val fileName: String, private val fileSize: Long, private val progressListener: SwitchTask) {
    suspend fun execute(): Any? = when (this.caseId) {
        0 -> uploadToAgent()
        else -> uploadToCodex()
    }

    private suspend fun uploadToAgent(): Any? {
        val path = ApiClient.devicePath(this.payload, "/api/agents/" + this.client.app + "/upload")
        return this.client.request(path, mapOf(this.fieldName to this.fieldValue, "name" to this.fileName), body = { StreamBody(this.fileSize, this.progressListener) })
    }

    private suspend fun uploadToCodex(): Any? {
        val path = ApiClient.devicePath(this.payload, "/api/codex/upload")
        // Unlike the agent upload, the app goes in the parameters rather than in the path.
        return this.client.request(path, mapOf("app" to this.client.app, this.fieldName to this.fieldValue, "name" to this.fileName), body = { StreamBody(this.fileSize, this.progressListener) })
    }

    // The companion is left out: its SyncResult (the Animatable frame lambda R8 merged into a kind-10
    // class) is missing and its Animatable internals (n.b_2's c, a_3, e, b; n.c_2.k/d; n.h_2, n.g_2)
    // are not in the map; nothing calls animate.
//    companion object {
//        suspend fun animate(animatable: n.b_2, target: Any?, spec: n.a1_2, duration: Long, onFrame: Function1<*, *>): n.h_2 {
//            try {
//                animatable.c.f = animatable.a_3.a.invoke(target) as n.p_2
//                animatable.e.setValue(spec.c)
//                animatable.d.setValue(true)
//                val c2 = animatable.c
//                val value = c2.e.getValue()
//                val vector = n.c_2.k(c2.f)
//                val state = n.k_2(c2.d, value, vector, c2.g, Long.MIN_VALUE, c2.i)
//                val reached = Ref.BooleanRef()
//                val sync = SyncResult(animatable, state, onFrame, reached, 10)
//                n.c_2.d(state, spec, duration, sync)
//                // reached, which is handed to SyncResult, decides between BoundReached and
//                // Finished.
//                val endReason = if (reached.element) n.g_2.BoundReached else n.g_2.Finished
//                n.b_2.b(animatable)
//                return n.h_2(state, endReason)
//            } catch (e: CancellationException) {
//                n.b_2.b(animatable)
//                throw e
//            }
//        }
//    }
}
