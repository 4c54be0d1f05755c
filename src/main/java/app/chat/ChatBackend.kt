/*
 * Declares the backend contract that chat code calls for requests, messaging, files, streams,
 * accounts and sessions, and most calls suspend and return an untyped result that the caller must
 * interpret. Implementations supply every abstract member. A few members have defaults:
 * openChatDevice yields an empty flow, and replyMail, runUnsupported and handleUnsupported always
 * throw IllegalStateException. The remaining defaults are the short forms session jobs call
 * (requestWithDefaults, post, fetchCurrentSessionState, fetchStatus, download, downloadFile),
 * each running one of the abstract members; device routes answer JSON objects. forProvider
 * returns another backend selected by a string key, which lets callers switch services through
 * the same interface.
 */
package app.chat

import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.json.JSONObject

interface ChatBackend {

    suspend fun sendRequest(
        device: String,
        chat: String,
        fresh: Boolean = true
    ): JSONObject

    fun close()

    /**
     * Unless an implementation overrides it, this always throws IllegalStateException and ignores
     * both the step and the payload.
     */
    suspend fun replyMail(step: AuthAction, payload: JSONObject): Any = throw IllegalStateException("示例不发送邮件")

    fun forProvider(app: String): ChatBackend

    /**
     * By default the flow emits nothing and completes at once, so collectors finish immediately.
     */
    fun openChatDevice(device: String, chat: String): Flow<*> = emptyFlow<Any?>()

    suspend fun requestWithTimeout(device: String, chat: String, before: String?, around: String?, page: Int): Any

    suspend fun streamRequest(name: String, password: String)

    suspend fun postJson(device: String, action: String, payload: JSONObject): Any

    suspend fun parseResult(token: String): Any

    suspend fun exportToStream(device: String, id: String, file: String, output: OutputStream)

    suspend fun queryAccount(device: String, id: String, file: String, version: String): Any

    suspend fun queryAccountDetail(device: String, id: String, query: String, cursor: String): Any

    suspend fun logout()

    suspend fun getAccountState(): AccountState

    suspend fun forkChat(device: String, app: String, payload: JSONObject): JSONObject

    suspend fun sendMessage(device: String, id: String, message: String): Any

    suspend fun listChats(device: String, app: String, query: String, cursor: String?, sort: String, status: String, delegated: Boolean): Any

    suspend fun registerPush(token: String, label: String, language: String): Any

    suspend fun fetchFile(device: String, id: String, file: String): Any?

    suspend fun fetchPdf(device: String, id: String, file: String, maxBytes: Long): ByteArray

    suspend fun fetchImage(device: String, id: String, thumb: Boolean, output: FileOutputStream)

    suspend fun downloadZip(device: String, id: String, file: String): Any

    suspend fun sendVoice(device: String, action: String, query: Map<String, String>, bytes: ByteArray?, contentType: String): Any

    suspend fun listAgents(device: String): AgentsAnswer?

    suspend fun deleteAccount(password: String)

    suspend fun getConfig(): Any

    suspend fun fetchResource(device: String, id: String, file: String, resource: String): Any

    suspend fun testPush(token: String): Any

    suspend fun revokeDevice(id: String)

    suspend fun callRoute(device: String, route: String, query: Map<String, String> = emptyMap(), payload: JSONObject? = null): Any

    suspend fun uploadFile(device: String, id: String, file: String, length: Long, agentScoped: Boolean, draft: Boolean, listener: () -> java.io.InputStream): Any

    suspend fun fetchThumbnail(device: String, id: String, file: String, size: Int, version: String): Any

    /**
     * Unless overridden, this throws the same IllegalStateException as runUnsupported.
     */
    suspend fun handleUnsupported(email: String, old: String): Any = throw IllegalStateException("当前服务不支持此操作")

    suspend fun renameDevice(id: String, label: String)

    suspend fun getRequestStatus(device: String, id: String, requestId: String): JSONObject

    suspend fun runUnsupported(oldPassword: String, password: String): Any = throw IllegalStateException("当前服务不支持此操作")

    suspend fun selectDevice(device: String)

    /**
     * A device route (chat/files, file/meta, agent/choose, ...) with no query and no body unless
     * given; the same as callRoute.
     */
    suspend fun requestWithDefaults(device: String, route: String, query: Map<String, String> = emptyMap(), body: JSONObject? = null): JSONObject =
        callRoute(device, route, query, body) as JSONObject

    /**
     * Posts body to a device route (voice terms and other workspace actions) through callRoute.
     */
    suspend fun post(device: String, route: String, query: Map<String, String> = emptyMap(), body: JSONObject? = null): JSONObject =
        callRoute(device, route, query, body) as JSONObject

    /**
     * Reads a device route that describes the current session state (chat/folders,
     * chat/new/options, deepseek/permissions) through callRoute, with no body.
     */
    suspend fun fetchCurrentSessionState(device: String, route: String, query: Map<String, String> = emptyMap()): JSONObject =
        callRoute(device, route, query, null) as JSONObject

    /**
     * The device's agent catalog, as listAgents; null when the device has no agents API.
     */
    suspend fun fetchStatus(device: String): AgentsAnswer? = listAgents(device)

    /**
     * The chat's session/control state, as sendRequest.
     */
    suspend fun fetchStatus(device: String, chat: String, fresh: Boolean): JSONObject = sendRequest(device, chat, fresh)

    /**
     * Writes a picture (or its thumbnail) into output, as fetchImage.
     */
    suspend fun download(device: String, id: String, thumb: Boolean, output: FileOutputStream) =
        fetchImage(device, id, thumb, output)

    /**
     * The raw bytes of a chat file, as fetchFile; a file the relay no longer has fails with
     * FileNotFoundException instead of yielding null.
     */
    suspend fun downloadFile(device: String, chat: String, file: String): ByteArray =
        fetchFile(device, chat, file) as? ByteArray ?: throw FileNotFoundException("找不到文件")
}
