/*
 * The demo backend behind "fixture://local": answers every ChatBackend call from a RemoteDemoStore
 * held in memory, with no network. Reads (computers, chat lists, messages, live session state,
 * catalogs, usage, push settings) are rebuilt by the store from its current state, and actions
 * (send, stop, answer, queue, archive, new chat, choices, settings) change that state, so the next
 * read shows them. Unless the store's connection mode is Instant, each call first waits the
 * store's latency, as a relay would. Routes the demo has no data for answer 404 "没有这个接口",
 * the same answer a computer without that route gives. forProvider makes a sibling for another
 * app over the same store.
 */
package app.chat

import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.delay
import org.json.JSONArray
import org.json.JSONObject

class FixtureRemoteApi(
    @JvmField val store: RemoteDemoStore,
    @JvmField val app: String
) : ChatBackend {

    constructor() : this(RemoteDemoStore(), "codex")

    /** Set by close; a closed backend answers nothing more. */
    @Volatile
    private var closed = false

    /** Ids handed to uploads, in order. */
    private var uploadCounter = 0

    /**
     * Runs block on the store after the simulated relay latency; the store is not thread-safe,
     * so every call holds its lock.
     */
    private suspend fun <T> answer(block: RemoteDemoStore.() -> T): T {
        check(!closed) { "服务未连接" }
        if (store.connectionMode != ConnectionMode.Instant) delay(store.latencyMs)
        return synchronized(store) { store.block() }
    }

    private fun notFound(detail: String = "没有这个接口"): ApiException =
        ApiException(404, "", detail, false, "", 0, null)

    override fun close() {
        closed = true
    }

    override fun forProvider(app: String): ChatBackend = FixtureRemoteApi(store, app)

    /** The snapshot's control JSON with its running turn and queue, which the app reads from the JSON alone (ControlParser). */
    override suspend fun sendRequest(device: String, chat: String, fresh: Boolean): JSONObject = answer {
        val snapshot = snapshot(app, chat)
        JSONObject(snapshot.json).apply {
            if (!has("running")) put("running", snapshot.running)
            if (!has("turn_id")) put("turn_id", snapshot.activeTurn)
            if (!has("queued")) put("queued", JSONArray(snapshot.queued.map { (it as QueuedItem).let { item -> JSONObject().put("id", item.id).put("text", item.text).put("status", item.status) } }))
        }
    }

    override suspend fun requestWithTimeout(device: String, chat: String, before: String?, around: String?, page: Int): Any =
        answer { Page(messages(app, chat), null, false, false, false, chatInfo(app, chat)) }

    /**
     * The demo account takes any name and password.
     */
    override suspend fun streamRequest(name: String, password: String) {
        answer { require(name.isNotBlank() && password.isNotBlank()) { "请输入账号与密码。" } }
    }

    override suspend fun postJson(device: String, action: String, payload: JSONObject): Any =
        answer { send(app, JSONObject(payload.toString()), action) }

    override suspend fun parseResult(token: String): Any = answer { JSONObject().put("ok", true) }

    override suspend fun exportToStream(device: String, id: String, file: String, output: OutputStream) {
        output.write(fixtureFileBytes(device, id, file))
    }

    /**
     * Demo files are not served by URL; media the player would stream is not in the demo.
     */
    override suspend fun queryAccount(device: String, id: String, file: String, version: String): Any =
        answer { throw notFound("找不到文件") }

    /**
     * Messages of the chat whose text contains query (case-insensitive), in chat order, on one
     * page.
     */
    override suspend fun queryAccountDetail(device: String, id: String, query: String, cursor: String): Any = answer {
        val hits = messages(app, id).filter { (it as Message).text.contains(query.trim(), ignoreCase = true) }
        SearchPage(hits, null, false)
    }

    override suspend fun logout() {
        answer { Unit }
    }

    override suspend fun getAccountState(): AccountState = answer {
        AccountState(computerList.map { it as Computer }, "")
    }

    override suspend fun forkChat(device: String, app: String, payload: JSONObject): JSONObject =
        answer { throw IllegalArgumentException("电脑端版本较旧，暂不支持分叉对话", notFound()) }

    override suspend fun sendMessage(device: String, id: String, message: String): Any = answer {
        messages(app, id).firstOrNull { (it as Message).id == message } ?: throw notFound("找不到这条消息")
    }

    /**
     * The store's visible chats that this computer runs and the source admits, matching query
     * in title or preview and status when one is asked; grouped under the chats they were
     * delegated from when delegated is set. One page holds them all.
     */
    override suspend fun listChats(device: String, app: String, query: String, cursor: String?, sort: String, status: String, delegated: Boolean): Page = answer {
        val apps = appsFor(device)
        val wanted = if (app == "all") apps else ControlParser.appsOf(app)
        val needle = query.trim()
        val chats = visibleChats().filter { item ->
            val chat = item as Chat
            chat.app in apps && chat.app in wanted &&
                (needle.isEmpty() || chat.title.contains(needle, ignoreCase = true) || chat.preview.orEmpty().contains(needle, ignoreCase = true)) &&
                (status.isBlank() || status == "all" || chat.status == status)
        }
        val items = if (delegated) tree(device, ArrayList(chats), app) else chats
        Page(items, null, false, false, false, "{}")
    }

    override suspend fun registerPush(token: String, label: String, language: String): Any =
        answer { JSONObject().put("ok", true) }

    override suspend fun fetchFile(device: String, id: String, file: String): Any? = fixtureFileBytes(device, id, file)

    override suspend fun fetchPdf(device: String, id: String, file: String, maxBytes: Long): ByteArray =
        answer { throw notFound() }

    override suspend fun fetchImage(device: String, id: String, thumb: Boolean, output: FileOutputStream) {
        answer { throw notFound("找不到文件") }
    }

    override suspend fun downloadZip(device: String, id: String, file: String): Any =
        callRoute(device, "file/zip", mapOf("app" to app, "id" to id, "file" to file), null)

    override suspend fun sendVoice(device: String, action: String, query: Map<String, String>, bytes: ByteArray?, contentType: String): Any =
        answer { throw notFound() }

    /**
     * The demo computers have no agents API, so the app uses its built-in agents.
     */
    override suspend fun listAgents(device: String): AgentsAnswer? = answer { null }

    override suspend fun deleteAccount(password: String) {
        answer { throw IllegalStateException("当前服务不支持此操作") }
    }

    override suspend fun getConfig(): Any = answer { JSONObject().put("email_enabled", false) }

    override suspend fun fetchResource(device: String, id: String, file: String, resource: String): Any =
        answer { throw notFound("找不到文件") }

    override suspend fun testPush(token: String): Any = answer { testPush() }

    override suspend fun revokeDevice(id: String) {
        answer { throw IllegalStateException("当前服务不支持此操作") }
    }

    override suspend fun renameDevice(id: String, label: String) {
        answer { throw IllegalStateException("当前服务不支持此操作") }
    }

    override suspend fun getRequestStatus(device: String, id: String, requestId: String): JSONObject = answer {
        (requestResults[requestId] as JSONObject?)?.let { JSONObject(it.toString()) }
            ?: JSONObject().put("request_id", requestId).put("state", "unknown")
    }

    /**
     * An offline demo computer refuses to be entered, as the relay does.
     */
    override suspend fun selectDevice(device: String) {
        answer {
            val computer = computerList.map { it as Computer }.firstOrNull { it.id == device } ?: throw notFound("没有这个地址")
            if (!computer.connectable) throw ApiException(503, "device_offline", "电脑离线", false, "", 0, null)
        }
    }

    /**
     * Reads the whole upload (so a changed or short file fails as it would on the relay) and
     * answers its meta under a new demo id.
     */
    override suspend fun uploadFile(device: String, id: String, file: String, length: Long, agentScoped: Boolean, draft: Boolean, listener: () -> InputStream): Any {
        val size = listener().use { input -> input.copyTo(OutputStream.nullOutputStream()) }
        if (size != length) throw java.io.IOException("文件读取不完整")
        return answer {
            uploadCounter += 1
            JSONObject().put("id", "fixture-upload-$uploadCounter").put("name", file).put("size", size)
        }
    }

    override suspend fun fetchThumbnail(device: String, id: String, file: String, size: Int, version: String): Any =
        answer { throw notFound("找不到文件") }

    override suspend fun callRoute(device: String, route: String, query: Map<String, String>, payload: JSONObject?): Any = answer {
        val body = payload ?: JSONObject()
        val chatApp = body.optString("app").ifBlank { query["app"] ?: app }
        val chatId = body.optString("id").ifBlank { query["id"].orEmpty() }
        when (route) {
            "status" -> JSONObject().put("ok", true)
            "usage" -> usage()
            "usage/codex-reset" -> {
                usageResetUsed = true
                JSONObject().put("outcome", "reset").put("text", "本地示例：已重置").put("usage", usage())
            }
            "chat/archive" -> archive(chatApp, chatId)
            "chat/unarchive" -> unarchive(chatApp, chatId)
            "chat/delete" -> {
                deletedKeys.add("$chatApp:$chatId")
                JSONObject().put("ok", true).put("app", chatApp).put("id", chatId)
            }
            "chat/archived" -> archived()
            // The sidebar's tree: each app's visible chats grouped by folder.
            "chat/projects" -> JSONObject().put("apps", JSONArray(appsFor(device).map { name ->
                val groups = LinkedHashMap<String, JSONArray>()
                val chats = RemoteDemoStore.appChatsJson(this, name as String)
                for (i in 0 until chats.length()) groups.getOrPut(chats.getJSONObject(i).optString("folder")) { JSONArray() }.put(chats.getJSONObject(i))
                JSONObject().put("app", name).put("projects", JSONArray(groups.map { (folder, items) ->
                    RemoteDemoStore.groupJson(folder, folder.ifBlank { "无项目" }, items, items.length(), folder.isBlank())
                }))
            }))
            "chats/children" -> children(device, chatId, query["offset"]?.toIntOrNull() ?: 0, query["group_delegated"] == "1")
            "chats/unlink" -> {
                @Suppress("UNCHECKED_CAST")
                val hidden = hiddenDelegations.getOrPut(device) { LinkedHashSet<String>() } as MutableSet<String>
                hidden.add(chatId)
                JSONObject().put("ok", true).put("text", "本地示例：已取消关联")
            }
            "chat/new/options" -> optionsFor(chatApp)
            "chat/new" -> {
                val requestId = body.optString("request_id").ifBlank { newRequestId().getString("request_id") }
                newChatRequests[requestId] = JSONObject().put("body", JSONObject(body.toString()))
                newChatStatus(requestId)
            }
            "chat/new/state" -> newChatStatus(query["request_id"].orEmpty())
            "claude/catalog" -> if (chatId == "claude-away") awayCatalog() else catalog(chatId, query["refresh"] == "1")
            "claude/choose" -> press(body.optString("token"))
            // The app posts next {tool_id, index, label} and task {title, button} (NextStepAction, TaskAction).
            "claude/next" -> pickNext(body.optString("label"))
            "claude/task" -> handleTask(body.optString("title"), body.optString("button"))
            "settings/delegation" -> delegationSettings(device, payload)
            "notify" -> pushSettings()
            "notify/ntfy" -> setNtfy(body.optBoolean("on"))
            "notify/test" -> testPush()
            "notify/automations" -> {
                automationsApp = body.optString("mode").ifBlank { automationsApp }
                JSONObject().put("ok", true).put("text", "本地示例：已保存")
            }
            // Job 54: the files pane lists the demo's files (each as file/meta describes it).
            "chat/files" -> JSONObject().put("items", org.json.JSONArray(RemoteDemoStore.previewFileObjects.map { JSONObject(it.toString()) }))
            "file/meta" -> fixtureFileMeta(chatId, query["file"].orEmpty())
            "file/text" -> {
                val text = fixtureText(query["file"].orEmpty()) ?: throw notFound("找不到文件")
                JSONObject().put("text", text).put("encoding", "utf-8").put("truncated", false)
            }
            // Job 58: the demo computer's voice dictionary (its terms; no learned corrections, so nothing suggested).
            "voice/terms" -> {
                if (payload != null) {
                    voiceTerms.clear()
                    for (line in body.optString("text").lines().filter { it.isNotBlank() }) {
                        val parts = line.split("=", limit = 2)
                        voiceTerms.add(JSONObject().put("word", parts[0].trim()).put("wrong", JSONArray(parts.getOrElse(1) { "" }.split(",").map { it.trim() }.filter { it.isNotEmpty() })))
                    }
                }
                demoDictionary(voiceTerms)
            }
            "voice/terms/entry" -> {
                voiceTerms.removeIf { (it as JSONObject).optString("word") == body.optString("old") }
                voiceTerms.add(JSONObject(body.toString()).apply { remove("old") })
                demoDictionary(voiceTerms)
            }
            "voice/terms/remove" -> {
                voiceTerms.removeIf { (it as JSONObject).optString("word") == body.optString("word") }
                demoDictionary(voiceTerms)
            }
            "voice/terms/learn" -> demoDictionary(voiceTerms)
            else -> throw notFound()
        }
    }

    /** The demo dictionary as voice/terms answers it: its original (a line a word, "word=wrong1,wrong2"), its entries, the categories. */
    private fun demoDictionary(terms: List<*>): JSONObject {
        val text = terms.joinToString("") { term ->
            val wrong = (term as JSONObject).optJSONArray("wrong") ?: JSONArray()
            term.optString("word") + (if (wrong.length() > 0) "=" + (0 until wrong.length()).joinToString(",") { wrong.optString(it) } else "") + "\n"
        }
        return JSONObject().put("text", text).put("structured", true).put("categories", JSONArray(listOf("人名", "公司", "术语")))
            .put("entries", JSONArray(terms)).put("learned", JSONArray()).put("suggest", JSONArray())
    }

    /**
     * A demo file's meta (name, size, kind, preview, v) from the store's file list.
     */
    private fun fixtureFileMeta(chat: String, file: String): JSONObject {
        for (item in RemoteDemoStore.previewFileObjects) {
            val meta = item as JSONObject
            if (meta.optString("id") == file) return JSONObject(meta.toString())
        }
        throw notFound("找不到文件")
    }

    /** The text content of a demo text file, null for a file the demo has no content for. */
    private fun fixtureText(file: String): String? = when (file) {
        "fixture-html" -> RemoteDemoStore.previewHtml
        "fixture-md" -> RemoteDemoStore.previewMarkdown
        "fp-run" -> RemoteDemoStore.previewScriptText
        "fp-report" -> RemoteDemoStore.previewNoteText
        else -> null
    }

    /**
     * The bytes of a demo file (UTF-8 for the text files the demo holds); any other file is not
     * found.
     */
    suspend fun fixtureFileBytes(device: String, id: String, file: String): ByteArray =
        answer { fixtureText(file)?.toByteArray(Charsets.UTF_8) ?: throw notFound("找不到文件") }

    // The remaining members are the same calls under the names the demo's callers use.

    suspend fun listItems(device: String): AgentsAnswer? = listAgents(device)

    suspend fun handleRequest(device: String, route: String, query: Map<String, String>, payload: JSONObject?): Any =
        callRoute(device, route, query, payload)

    suspend fun getRequestState(device: String, id: String, requestId: String): JSONObject = getRequestStatus(device, id, requestId)

    suspend fun voiceRoute(device: String, action: String, query: Map<String, String>, bytes: ByteArray?, contentType: String): Any =
        sendVoice(device, action, query, bytes, contentType)

    suspend fun writeImage(device: String, id: String, thumb: Boolean, output: FileOutputStream) = fetchImage(device, id, thumb, output)

    suspend fun assistantReply(device: String, id: String, message: String): Any = sendMessage(device, id, message)

    suspend fun convertToPdf(device: String, id: String, file: String, maxBytes: Long): ByteArray = fetchPdf(device, id, file, maxBytes)
}
