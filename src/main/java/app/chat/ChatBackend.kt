/*
 * Declares the backend contract that chat code calls for requests, messaging, files, streams,
 * accounts and sessions, and most calls suspend and return an untyped result that the caller must
 * interpret. Implementations supply every abstract member. A few members have defaults:
 * exportToStream chains fetchBytes into an output stream, openChatDevice yields an empty flow, and
 * replyMail, runUnsupported and handleUnsupported always throw IllegalStateException. forProvider
 * returns another backend selected by a string key, which lets callers switch services through the
 * same interface.
 */
package app.chat

import java.io.FileOutputStream
import java.io.OutputStream
import java.io.Serializable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.json.JSONObject

interface ChatBackend {

    suspend fun sendRequest(
        path: String,
        method: String,
        b: Boolean = true
    ): Any?


    fun close()

    suspend fun sendChat(device: String, body: String, method: String, text: String, chatId: String, largeModel: String?, agent: Boolean): Any?



    suspend fun getStatus(accountId: String): Any?

    suspend fun sendMessage(accountId: String, chatId: String, text: String, sid: Long, agent: Boolean, stream: Boolean, listener: a0.a_2): Any?

    suspend fun uploadFile(path: String, method: String, fields: Map<String, String>, data: ByteArray, contentType: String): Any?

    suspend fun connectStream(path: String, method: String, cursor: String): Any?

    suspend fun downloadFile(path: String, method: String, skipEncrypted: Boolean, out: FileOutputStream): Any?

    suspend fun fetchBytes(path: String, method: String, extraHeader: String?): ByteArray

    /**
     * Unless an implementation overrides it, this always throws IllegalStateException and ignores
     * both the session and the email.
     */
    suspend fun replyMail(session: AuthSession, email: JSONObject): Any = throw IllegalStateException("示例不发送邮件")

    /**
     * Unlike most members, this returns a typed ChatSession. Because device, passPubkey and
     * timeout have defaults, callers may pass only path, method and an optional timeout.
     */
    suspend fun fetchWithTimeout(path: String, method: String, device: String? = null, passPubkey: String? = null, timeout: Int = 60): ChatSession

    suspend fun deleteChat(accountId: String): Any?

    suspend fun fetchTranscript(path: String, method: String, chatId: String?): Any?

    fun forProvider(key: String): ChatBackend


    /**
     * By default the flow emits nothing and completes at once, so collectors finish immediately.
     */
    fun openChatDevice(device: String, chat: String): Flow<Any?> = emptyFlow()

    suspend fun requestWithTimeout(path: String, method: String, fields: Map<String, String> = emptyMap(), body: JSONObject? = null): Any?

    suspend fun fetchSnapshot(path: String, method: String, device: String?, body: String?): Any?

    suspend fun exportToStream(
        path: String,
        method: String,
        body: String?,
        stream: OutputStream
    ) {
        // The whole response is buffered in memory before any write, and body is passed as
        // fetchBytes's extraHeader. The stream is neither flushed nor closed here, so the caller
        // keeps ownership of it.
        val bytes = fetchBytes(path, method, body)
        stream.write(bytes)
    }

    suspend fun connectClient(deviceId: String, chatId: String?): Any?

    suspend fun runUnsupported(path: String, method: String): Any = throw IllegalStateException("当前服务不支持此操作")

    /**
     * Unless overridden, this throws the same IllegalStateException as runUnsupported.
     */
    suspend fun handleUnsupported(path: String, method: String): Any = throw IllegalStateException("当前服务不支持此操作")

    suspend fun postJson(path: String, method: String, body: JSONObject): Any?

    suspend fun parseResult(raw: String): Any?

    suspend fun request(path: String, method: String, body: JSONObject): Any?

    suspend fun loadUser(): JSONObject
    suspend fun loadDevice(deviceId: String): Any?
    suspend fun readAll(path: String, method: String, body: String): Any?
    suspend fun runAccount(path: String, method: String): Any?
    suspend fun renameChat(path: String, method: String, device: String, sid: Int, title: String): Any?
    suspend fun subscribe(accountId: String): Any?
    suspend fun deleteAccount(path: String, method: String, sid: String): Any?
    suspend fun logout()
    suspend fun requestText(path: String, method: String, first: String, second: String): Any?
    suspend fun requestChecked(path: String, method: String, first: String, second: String): Any?
    suspend fun pollSince(path: String, method: String, chatId: String, since: Long): Serializable
    suspend fun refresh(): Any?
    suspend fun fetchById(id: String): Any?
}
