/*
 * Wraps a relay server's HTTP and WebSocket endpoints for one chat app key, turning account, chat,
 * file, voice and push operations into suspend calls. Most calls go through request, which builds
 * the URL under baseUrl, adds protocol headers and the stored session cookie, picks a client by
 * timeout, then suspends in await until the callback resumes it. Per-device calls go under
 * devicePath and often through withDeviceFallback, which tries the per-app agents route first and
 * falls back to the generic route. Both choose the route using a catalog that is shared with
 * sibling clients made by forProvider.
 */
package app.chat

import app.api.ApiSession
import app.api.BodyCallback
import app.api.StreamCallback
import okhttp3.Call
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InterruptedIOException
import java.io.OutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * One instance is bound to one app key; forProvider makes siblings that share vault and catalog,
 * so device knowledge learned by one client applies to all of them.
 */
open class ApiClient(
    origin: String,
    val vault: AppSession,
    baseClient: OkHttpClient,
    val app: String,
    val catalog: ApiSession
) : DeskClient, ChatApi, AccountClient {
    /**
     * Uses a fresh OkHttpClient, app key "codex" and a new ApiSession, so two instances built this
     * way share no catalog.
     */
    constructor(origin: String, vault: AppSession) : this(origin, vault, OkHttpClient(), "codex", ApiSession())

    init {
        // Rejects a bad app key at construction, because the key is placed directly into path
        // segments such as /api/agents/$app/... later on.
        require(app.isValidKey()) { "来源应用无效" }
    }

    override val baseUrl = parseOrigin(origin).origin.toHttpUrl()
    /**
     * The normalized origin string is the key under which vault stores and clears this server's
     * credential, so every read and write must use it rather than the raw origin argument.
     */
    val originKey = baseUrl.toString()

    /**
     * The response callbacks (ApiSession) store, refresh and clear this origin's cookie through
     * these, which read and write vault under originKey.
     */
    override val accountKey get() = originKey
    override val cookieStore = object : CookieStore {
        override fun read(key: String): String? = vault.credential(key)
        override fun write(key: String, value: String?) { vault.putCredential(key, value) }
    }

    /**
     * Cookies are attached by hand from vault, so the built-in jar is disabled. Redirects are not
     * followed, and failed connections are not retried, so a POST is never replayed silently.
     */
    val client = baseClient.newBuilder()
        .cookieJar(CookieJar.NO_COOKIES)
        .followRedirects(false)
        .followSslRedirects(false)
        .retryOnConnectionFailure(false)
        .connectTimeout(15L, TimeUnit.SECONDS)
        .readTimeout(30L, TimeUnit.SECONDS)
        .callTimeout(40L, TimeUnit.SECONDS)
        .build()

    /**
     * Derived from client, so it keeps the cookie and redirect settings and the shared dispatcher.
     * Long downloads may run up to an hour, but stall after 60 seconds with no data.
     */
    val streamClient = client.newBuilder()
        .callTimeout(3600L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        .build()

    /**
     * Zero disables call and read timeouts so the push socket stays open indefinitely; pings every
     * 180 seconds keep it alive.
     */
    val socketClient = client.newBuilder()
        .callTimeout(0L, TimeUnit.SECONDS)
        .readTimeout(0L, TimeUnit.SECONDS)
        .pingInterval(180L, TimeUnit.SECONDS)
        .build()

    /**
     * Runs on Dispatchers.IO and returns whatever JsonCallback resumes with, so callers cast the
     * result to JSONObject. Null query values are dropped. At most one body source is used; with
     * none, the request is a GET.
     */
    internal suspend fun request(
        path: String,
        query: Map<String, String?> = emptyMap(),
        json: JSONObject? = null,
        bytes: ByteArray? = null,
        body: (() -> RequestBody)? = null,
        timeoutSeconds: Long = 0L,
        contentType: String = "application/octet-stream"
    ): Any = withContext(Dispatchers.IO) {
        // encodedPath replaces the whole path of baseUrl, so callers pass an absolute path,
        // already prefixed by devicePath where needed.
        val urlBuilder = baseUrl.newBuilder().encodedPath(path)
        for ((key, value) in query) {
            // Null values are skipped, so optional flags such as "fresh" or "before" are simply
            // absent rather than sent empty.
            if (value != null) urlBuilder.addQueryParameter(key, value)
        }
        val builder = Request.Builder().url(urlBuilder.build())
        addProtocolHeaders(builder)
        // Sends the credential only if it parses as a cookie for baseUrl and has not expired.
        // Otherwise the request goes out with no Cookie header, and the server's error decides the
        // outcome.
        vault.credential(originKey)?.let { Cookie.parse(baseUrl, it) }
            ?.takeIf { it.expiresAt > System.currentTimeMillis() }
            ?.let { builder.header("Cookie", "${it.name}=${it.value}") }
        when {
            // Order sets precedence: json wins over bytes, and bytes win over the body factory.
            // Each branch turns the request into a POST.
            json != null -> builder.post(json.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            bytes != null -> builder.post(bytes.toRequestBody(contentType.toMediaType()))
            body != null -> builder.post(body())
        }
        // A positive timeout derives a one-off client with equal read and call limits; the derived
        // client still shares client's pool and dispatcher, so close still cancels it. Zero keeps
        // client's 30/40-second defaults.
        val callClient = if (timeoutSeconds > 0L) {
            client.newBuilder()
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .callTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build()
        } else {
            client
        }
        // A post whose route has a trace label is timed as ChatPostCall times it (RequestTrace).
        val trace = if (json != null || bytes != null || body != null) RequestTrace.startTrace(ChatPostCall.traceLabel(path)) else null
        try {
            val response = await(callClient.newCall(builder.build()))
            (response as? JSONObject)?.let { RequestTrace.recordEntry(trace, bytes?.size?.toLong() ?: 0L, Author.statusOf(it), it.optLong("server_ms", -1L).takeIf { ms -> ms >= 0L }, 0) }
            response
        } catch (e: Exception) {
            RequestTrace.recordEntry(trace, 0L, ChatPostCall.failure(e), null, 0)
            throw e
        }
    }

    /**
     * Bridges the enqueued call to the coroutine. Cancelling the coroutine cancels the HTTP call,
     * and the request's encoded path goes to JsonCallback along with this client.
     */
    internal suspend fun await(call: Call): Any {
        val path = call.request().url.encodedPath
        return suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(ApiSession(continuation, this, path))
        }
    }

    /**
     * step.value becomes the last path segment, e.g. /account/<value>, posted with the payload as
     * JSON.
     */
    override suspend fun replyMail(step: AuthAction, payload: JSONObject) {
        request("/account/${step.value}", json = payload)
    }

    /**
     * Passes the already configured client as base, so the new instance rebuilds the same settings
     * on top of it and shares vault and catalog.
     */
    override fun forProvider(app: String): ChatBackend = ApiClient(baseUrl.toString(), vault, client, app, catalog)

    override suspend fun sendRequest(device: String, chat: String, fresh: Boolean): JSONObject {
        // Looks up this app's agent record for the device to read its stored timing.
        val record = (catalog.getStatusOrDefault(device) as AgentCatalogSnapshot).findAgent(app)
        // A stored value of 40 falls back to the client's default timeout.
        val timeout = record.params.stateTimeoutS.takeUnless { it == 40L } ?: 0L
        // With fresh false the "fresh" entry is null and is dropped, so only id is sent; with true
        // the query is id=<chat>&fresh=1.
        val query = mapOf("id" to chat, "fresh" to (if (fresh) "1" else null))
        // Only apps in DEVICE_APPS use the agents session route with fallback; for any other key
        // canonical is false, so only the agents route is tried and its errors propagate.
        val data = device.withDeviceFallback(app in DEVICE_APPS, {
            request(device.devicePath("/api/agents/$app/session"), query, timeoutSeconds = timeout)
        }) {
            request(device.devicePath("/api/chat/session"), query, timeoutSeconds = timeout)
        } as JSONObject
        // For this one app key the session is marked queue-capable and the HIDDEN_KEYS fields are
        // removed before parsing.
        if (app == "deepseek") {
            data.put("queue_available", true)
            HIDDEN_KEYS.forEach(data::remove)
        }
        return data.parseChatSession()
    }

    override suspend fun requestWithTimeout(
        device: String,
        chat: String,
        before: String?,
        around: String?,
        page: Int
    ): Any {
        // before and around are optional; when null they are dropped by request. lite is always
        // sent as "1".
        val query = mapOf("app" to app, "id" to chat, "n" to page.toString(), "before" to before, "around" to around, "lite" to "1")
        val info = request(device.devicePath("/api/chat"), query) as JSONObject
        // Guards against a response for another chat or app; a mismatch throws
        // IllegalArgumentException instead of showing foreign messages.
        require(info.optTrimmedString("id") == chat && info.optTrimmedString("app") == app) { "对话身份不匹配" }
        val meta = JSONObject()
        // Only present, non-null keys are copied, so meta holds just the fields the server sent.
        // It is then passed on as serialized JSON text.
        listOf("title", "folder", "cwd", "status", "runtime", "parent", "parent_title", "kind", "branch_count", "branches").forEach { key ->
            if (info.has(key) && !info.isNull(key)) meta.put(key, info.get(key))
        }
        val items = info.parseMessages("messages")
        // A blank or missing cursor becomes null, meaning no further page.
        val cursor = info.optTrimmedString("next_cursor").takeIf { it.isNullOrBlank().not() }
        return Page(items, cursor, info.optBoolean("has_more"), info.optBoolean("has_newer"), info.optBoolean("reset"), meta.toString())
    }

    override suspend fun streamRequest(name: String, password: String) {
        // Posts credentials only; nothing here stores a returned credential in vault.
        request("/account/login", json = JSONObject().put("name", name).put("password", password))
    }

    override suspend fun postJson(device: String, action: String, payload: JSONObject): Any {
        // Unknown actions throw IllegalArgumentException before any network call.
        require(action in setOf("send", "stop", "queue-action", "answer", "kill-command"))
        when (app) {
            "deepseek" -> {
                // Copies the payload through its JSON text so the edits below never change the
                // caller's object.
                val body = JSONObject(payload.toString())
                // Each case yields a pair of primary and fallback route suffixes. For "answer"
                // both are "answer"; for "kill-command" the primary goes to
                // /api/agents/<app>/answer and the fallback to /api/<app>/kill-command.
                val (primary, fallback) = when (action) {
                    "stop" -> {
                        // Sends the current turn as expected_turn, taken from the payload's
                        // turn_id; a missing value becomes an empty string.
                        body.put("expected_turn", payload.optTrimmedString("turn_id"))
                        "stop" to "stop"
                    }
                    "send" -> {
                        // "auto" is resolved to "steer" here; other intents pass unchanged.
                        if (body.optTrimmedString("intent") == "auto") body.put("intent", "steer")
                        "send" to "send"
                    }
                    "queue-action" -> {
                        // Remaps the generic queue fields: message_id becomes item_id, and any
                        // action other than "promote" becomes "remove", while "promote" becomes
                        // "steer".
                        body.put("item_id", payload.optTrimmedString("message_id"))
                            .put("action", if (payload.optTrimmedString("action") != "promote") "remove" else "steer")
                        "queue" to "queue"
                    }
                    else -> "answer" to action
                }
                val result = device.withDeviceFallback(true, { sendWith(device, primary, body) }) {
                    request(device.devicePath("/api/$app/$fallback"), json = body)
                } as JSONObject
                // Adds delivery_state to an accepted send, "queued" for queue intent and
                // "accepted" for any other, so callers read one field whatever the intent.
                if (action == "send" && result.optBoolean("accepted")) {
                    result.put("delivery_state", if (body.optTrimmedString("intent") == "queue") "queued" else "accepted")
                }
                return result
            }
            "codex" -> return if (action == "queue-action") {
                // Same field remapping as above, except that "promote" stays "promote" for this
                // key.
                val body = JSONObject(payload.toString()).put("item_id", payload.optTrimmedString("message_id"))
                    .put("action", if (payload.optTrimmedString("action") != "promote") "remove" else "promote")
                device.withDeviceFallback(true, { sendWith(device, "queue", body) }) {
                    request(device.devicePath("/api/codex/queue-action"), json = payload)
                }
            } else {
                device.withDeviceFallback(true, { sendWith(device, action, payload) }) {
                    request(device.devicePath("/api/codex/$action"), json = payload)
                }
            }
            "claude" -> {
                // Sends always carry intent "send" and drop expected_turn on the primary route.
                if (action == "send") {
                    val body = JSONObject(payload.toString()).put("intent", "send")
                    body.remove("expected_turn")
                    return device.withDeviceFallback(true, { sendWith(device, "send", body) }) {
                        request(device.devicePath("/api/claude/send"), json = payload)
                    }
                }
                // Only send and stop are supported for this key; queue-action, answer and
                // kill-command throw the same error before any request.
                if (action != "stop") {
                    throw IllegalArgumentException("Claude 的停止与队列动作需使用当前桌面令牌")
                }
                // A stop without a non-blank token is rejected locally.
                if (payload.optTrimmedString("token").isBlank()) {
                    throw IllegalArgumentException("Claude 的停止与队列动作需使用当前桌面令牌")
                }
                return device.withDeviceFallback(true, { sendWith(device, "stop", payload) }) {
                    request(device.devicePath("/api/claude/stop"), json = payload)
                }
            }
            else -> {
                // Apps without a dedicated branch go straight to the agents routes with no
                // fallback; queue-action is remapped like the codex case and posted to .../queue.
                if (action == "queue-action") {
                    val body = JSONObject(payload.toString()).put("item_id", payload.optTrimmedString("message_id"))
                        .put("action", if (payload.optTrimmedString("action") != "promote") "remove" else "promote")
                    return request(device.devicePath("/api/agents/$app/queue"), json = body)
                }
                return request(device.devicePath("/api/agents/$app/$action"), json = payload)
            }
        }
    }

    /**
     * Primary route for the fallbacks above: /d/<device>/api/agents/<app>/<action>.
     */
    private suspend fun sendWith(device: String, action: String, payload: JSONObject) =
        request(device.devicePath("/api/agents/$app/$action"), json = payload)

    override suspend fun parseResult(token: String) = request("/account/push/unregister", json = JSONObject().put("token", token))

    /**
     * The protocol values go into the URL query here, and streamTo also sends them as headers.
     */
    override suspend fun exportToStream(device: String, id: String, file: String, output: OutputStream) {
        val urlBuilder = baseUrl.newBuilder().encodedPath(device.devicePath("/api/file"))
            .addQueryParameter("app", app).addQueryParameter("id", id).addQueryParameter("file", file)
        addProtocolQuery(urlBuilder)
        urlBuilder.build().streamTo(output)
    }

    /**
     * Performs no network call; it returns a ChatStream holding the URL and headers for a request
     * made later. The cookie is copied only while unexpired.
     */
    override suspend fun queryAccount(device: String, id: String, file: String, version: String): Any {
        val urlBuilder = baseUrl.newBuilder().encodedPath(device.devicePath("/api/file"))
            .addQueryParameter("app", app).addQueryParameter("id", id).addQueryParameter("file", file)
            .apply { if (version.isNullOrBlank().not()) addQueryParameter("v", version) }
        addProtocolQuery(urlBuilder)
        val url = urlBuilder.build()
        // linkedMapOf keeps insertion order, so the protocol headers come before the optional
        // Cookie.
        val headers = linkedMapOf(PROTOCOL_HEADER to PROTOCOL_VERSION, CLIENT_HEADER to CLIENT_ID)
        vault.credential(originKey)?.let { Cookie.parse(baseUrl, it) }
            ?.takeIf { it.expiresAt > System.currentTimeMillis() }
            ?.let { headers["Cookie"] = "${it.name}=${it.value}" }
        return ChatStream(url.toString(), headers)
    }

    override suspend fun queryAccountDetail(device: String, id: String, query: String, cursor: String): Any {
        val params = mapOf("app" to app, "id" to id, "query" to query, "cursor" to cursor)
        val info = request(device.devicePath("/api/chat/search"), params) as JSONObject
        // Search results use the same cursor rule: a blank next_cursor becomes null.
        return SearchPage(info.parseItems("items"), info.optTrimmedString("next_cursor").takeIf { it.isNullOrBlank().not() }, info.optBoolean("has_more"))
    }

    override suspend fun logout() {
        // The credential is cleared in finally, so the local session ends even if the server call
        // fails or is cancelled.
        try { request("/account/logout", json = JSONObject()) } finally { vault.putCredential(originKey, null) }
    }

    /**
     * The caller picks the client, so each use sets its own timeouts. ByteLimitCallback receives
     * maxBytes and resumes the continuation with the body bytes.
     */
    suspend fun fetchBytes(url: HttpUrl, maxBytes: Long, httpClient: OkHttpClient): ByteArray =
        suspendCancellableCoroutine { continuation ->
            val builder = Request.Builder().url(url)
            addProtocolHeaders(builder)
            vault.credential(originKey)?.let { Cookie.parse(baseUrl, it) }
                ?.takeIf { it.expiresAt > System.currentTimeMillis() }
                ?.let { builder.header("Cookie", "${it.name}=${it.value}") }
            val call = httpClient.newCall(builder.build())
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(ByteLimitCallback(maxBytes, continuation))
        }

    fun openPushSocket(secret: String, since: String?, listener: WebSocketListener): WebSocket {
        // A blank secret throws before any connection attempt.
        require(secret.isNullOrBlank().not()) { "推送钥匙为空" }
        val urlBuilder = baseUrl.newBuilder().encodedPath("/push/android").apply {
            // since is sent only when non-blank, so an empty value asks for no resume point.
            if (since != null && since.isBlank().not()) addQueryParameter("since", since)
        }
        // The socket authenticates with the bearer secret, not with the vault cookie used by HTTP
        // calls.
        val builder = Request.Builder().url(urlBuilder.build()).header("Authorization", "Bearer $secret")
        addProtocolHeaders(builder)
        // Uses socketClient, so the socket has no read or call timeout and relies on pings.
        return socketClient.newWebSocket(builder.build(), listener)
    }

    /**
     * Extension on HttpUrl so URL builders can end with .streamTo(output). It writes through
     * StreamCallback using streamClient's hour-long call limit and cancels the call if the
     * coroutine is cancelled.
     */
    suspend fun HttpUrl.streamTo(output: OutputStream) {
        val url = this
        suspendCancellableCoroutine<Unit> { continuation ->
            val builder = Request.Builder().url(url)
            addProtocolHeaders(builder)
            vault.credential(originKey)?.let { Cookie.parse(baseUrl, it) }
                ?.takeIf { it.expiresAt > System.currentTimeMillis() }
                ?.let { builder.header("Cookie", "${it.name}=${it.value}") }
            val call = streamClient.newCall(builder.build())
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(StreamCallback(continuation, output))
        }
    }

    override suspend fun getAccountState(): AccountState {
        val payload = request("/account/state") as JSONObject
        // Devices and email come from one account state response.
        return AccountState(payload.parseDevices("devices"), payload.optTrimmedString("email"))
    }

    override suspend fun forkChat(device: String, app: String, payload: JSONObject): JSONObject {
        // Checks the explicit app argument, which can differ from this client's app, before it
        // enters the path.
        require(app.isValidKey()) { "来源应用无效" }
        try {
            // The body is built once, and the factory returns that same instance.
            val body = payload.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            return request(device.devicePath("/api/agents/$app/fork"), body = { body }, timeoutSeconds = 65L) as JSONObject
        } catch (error: ApiException) {
            // A 404 becomes an IllegalArgumentException with a user-facing message, keeping the
            // ApiException as cause; other statuses are rethrown unchanged.
            if (error.statusCode == 404) {
                throw IllegalArgumentException("电脑端版本较旧，暂不支持分叉对话", error)
            }
            throw error
        }
    }

    override suspend fun sendMessage(device: String, id: String, message: String): Message {
        val query = mapOf("app" to app, "id" to id, "message" to message)
        val answer = request(device.devicePath("/api/chat/message"), query) as JSONObject
        // Rejects a reply whose message id differs from the one requested.
        return answer.parseMessage().also { require(it.id == message) { "消息身份不匹配" } }
    }

    /**
     * Derived clients share this dispatcher, so queued and running calls made through
     * streamClient, socketClient and per-call clients are cancelled too.
     */
    override fun close() { client.dispatcher.cancelAll() }

    override suspend fun listChats(device: String, app: String, query: String, cursor: String?, sort: String, status: String, delegated: Boolean): Page {
        // Checks the app argument with isKnownApp, which is stricter than isValidKey, before the
        // list request.
        require(app.isKnownApp()) { "来源应用无效" }
        val filter = app.parseFilters()
        // Pages are fixed at 40 items; group_delegated is sent as "1" only when delegated,
        // otherwise dropped.
        val params = mapOf("app" to app, "limit" to "40", "query" to query, "cursor" to cursor, "sort" to sort, "status" to status, "group_delegated" to if (delegated) "1" else null)
        val answer = request(device.devicePath("/api/chats"), params) as JSONObject
        val data = answer.parseSourceItems("items", SourceFilter(app, filter))
        return Page(data, answer.optTrimmedString("next_cursor").takeIf { it.isNullOrBlank().not() }, answer.optBoolean("has_more"), false, false, "{}")
    }

    /**
     * The label is cut to its first 40 characters before registering; platform and environment are
     * fixed values.
     */
    override suspend fun registerPush(token: String, label: String, language: String): Any =
        request("/account/push/register", json = JSONObject().put("token", token).put("platform", "android")
            .put("environment", "relay")
            .put("label", label.take(40))
            .put("version", "1.0.27")
            .put("language", language))

    /**
     * Uses the default client limits, and BodyCallback decides the resumed value, which may be
     * null.
     */
    override suspend fun fetchFile(device: String, id: String, file: String): Any? =
        suspendCancellableCoroutine { continuation ->
            val urlBuilder = baseUrl.newBuilder().encodedPath(device.devicePath("/api/file"))
                .addQueryParameter("app", app).addQueryParameter("id", id).addQueryParameter("file", file)
            addProtocolQuery(urlBuilder)
            val builder = Request.Builder().url(urlBuilder.build())
            addProtocolHeaders(builder)
            vault.credential(originKey)?.let { Cookie.parse(baseUrl, it) }
                ?.takeIf { it.expiresAt > System.currentTimeMillis() }
                ?.let { builder.header("Cookie", "${it.name}=${it.value}") }
            val call = client.newCall(builder.build())
            continuation.invokeOnCancellation { call.cancel() }
            call.enqueue(BodyCallback(continuation))
        }

    /**
     * Uses a client with 90-second read and 150-second call limits, since PDF output can take long
     * to produce, and records each outcome in RequestTrace before returning or rethrowing.
     */
    override suspend fun fetchPdf(device: String, id: String, file: String, maxBytes: Long): ByteArray {
        val urlBuilder = baseUrl.newBuilder().encodedPath(device.devicePath("/api/file/pdf"))
            .addQueryParameter("app", app).addQueryParameter("id", id).addQueryParameter("file", file)
        addProtocolQuery(urlBuilder)
        val url = urlBuilder.build()
        // The trace label is looked up by the route path.
        val trace = RequestTrace.startTrace((RequestTrace.uploadEndpoints as Map<*, *>)["/api/file/pdf"] as String?)
        try {
            val pdfClient = client.newBuilder()
                .readTimeout(90L, TimeUnit.SECONDS)
                .callTimeout(150L, TimeUnit.SECONDS)
                .build()
            val bytes = fetchBytes(url, maxBytes, pdfClient)
            RequestTrace.recordEntry(trace, bytes.size.toLong(), "请求完成", null, 0)
            return bytes
        } catch (error: Exception) {
            // Maps the failure to a label: an ApiException records its HTTP status; cancellation
            // and InterruptedIOException, which covers OkHttp timeouts, share one label; anything
            // else counts as a network failure. Zero bytes are recorded.
            RequestTrace.recordEntry(
                trace,
                0L,
                if (error is ApiException) "HTTP ${error.statusCode}"
                else if (error is CancellationException || error is InterruptedIOException) "已取消或超时"
                else "网络失败",
                null, 0
            )
            throw error
        }
    }

    /**
     * thumb=1 is added before id only when a thumbnail is asked for.
     */
    override suspend fun fetchImage(device: String, id: String, thumb: Boolean, output: FileOutputStream) {
        val urlBuilder = baseUrl.newBuilder().encodedPath(device.devicePath("/api/codex/image"))
            .apply { if (thumb) addQueryParameter("thumb", "1") }.addQueryParameter("id", id)
        addProtocolQuery(urlBuilder)
        urlBuilder.build().streamTo(output)
    }

    /**
     * Goes through callRoute with the "file/zip" route, which has no ROUTE_TIMEOUTS entry, so the
     * default client limits apply.
     */
    override suspend fun downloadZip(device: String, id: String, file: String) =
        callRoute(device, "file/zip", mapOf("app" to app, "id" to id, "file" to file))

    override suspend fun sendVoice(device: String, action: String, query: Map<String, String>, bytes: ByteArray?, contentType: String): Any {
        // Only the listed voice actions may reach the device path; anything else throws.
        require(action in setOf("voice", "voice/stream/start", "voice/stream/chunk", "voice/stream/end", "voice/stream/cancel", "voice/stream/cloud"))
        // Whole-clip, end and cloud actions get 125 seconds, since they wait for the full result;
        // start, chunk and cancel get 35.
        val timeout = if (action == "voice" || action == "voice/stream/end" || action == "voice/stream/cloud") 125L else 35L
        // A null bytes argument becomes an empty array, so the call is still a POST with the given
        // content type.
        return request(device.devicePath("/api/$action"), query, bytes = bytes ?: ByteArray(0), timeoutSeconds = timeout, contentType = contentType)
    }

    override suspend fun listAgents(device: String): AgentsAnswer? {
        try {
            // Success stores the parsed agents and the multi-app flag in catalog for this device.
            val payload = request(device.devicePath("/api/agents")) as JSONObject
            val data = payload.parseAgents()
            // The flag is true only when list_apps is exactly "multi".
            val multiApp = payload.optString("list_apps") == "multi"
            catalog.storeStatus(device, "", data, multiApp)
            return AgentsAnswer(data, multiApp)
        } catch (error: ApiException) {
            // Only a 404 counts as a device with no agents API; any other error propagates and
            // leaves catalog untouched.
            if (error.statusCode != 404) throw error
        }
        // Records the device as having no agents, then returns null.
        catalog.storeStatus(device, "", null, false)
        return null
    }

    override suspend fun deleteAccount(password: String) {
        request("/account/delete", json = JSONObject().put("password", password))
        // Runs only after the request succeeds, so a failed delete keeps the credential.
        vault.putCredential(originKey, null)
    }

    override suspend fun getConfig() = request("/account/config")

    override suspend fun fetchResource(device: String, id: String, file: String, resource: String): Any {
        val urlBuilder = baseUrl.newBuilder().encodedPath(device.devicePath("/api/file/resource"))
            .addQueryParameter("app", app).addQueryParameter("id", id).addQueryParameter("file", file).addQueryParameter("path", resource)
        addProtocolQuery(urlBuilder)
        // Resources are capped at 64 MiB, 67108864 bytes.
        return fetchBytes(urlBuilder.build(), 67108864L, client)
    }

    override suspend fun testPush(token: String) = request("/account/push/test", json = JSONObject().put("token", token))

    override suspend fun revokeDevice(id: String) {
        // Called only for its require check, so a malformed id throws before anything is sent; the
        // built path is discarded.
        id.devicePath("")
        request("/account/revoke", json = JSONObject().put("id", id))
    }

    override suspend fun callRoute(device: String, route: String, query: Map<String, String>, payload: JSONObject?): Any {
        // Routes outside ALLOWED_ROUTES throw before any request.
        require(route in ALLOWED_ROUTES)
        // A missing entry gives 0, which keeps the client's default limits.
        val timeout = ROUTE_TIMEOUTS[route] ?: 0L
        when (route) {
            "agent/choices", "agent/choose" -> {
                val target = requireNotNull(query["app"])
                require(target.isValidKey())
                // The target app comes from query["app"] and is removed from the forwarded query;
                // for "agent/choose" the path is /api/agents/<target>/choose.
                return request(device.devicePath("/api/agents/$target/" + route.substringAfter('/')), query - "app", payload)
            }
            "claude/next", "claude/task", "claude/choose" ->
                return device.withDeviceFallback(true, {
                    // The primary route posts only the payload and drops the query; the fallback
                    // keeps the original route, query and payload.
                    request(device.devicePath("/api/agents/claude/choose"), json = payload, timeoutSeconds = timeout)
                }) { request(device.devicePath("/api/$route"), query, payload, timeoutSeconds = timeout) }
            "deepseek/answer", "deepseek/approval" ->
                return device.withDeviceFallback(true, {
                    request(device.devicePath("/api/agents/deepseek/answer"), json = payload, timeoutSeconds = timeout)
                }) { request(device.devicePath("/api/$route"), query, payload, timeoutSeconds = timeout) }
            "status" -> {
                val data = request(device.devicePath("/api/status"), query, payload, timeoutSeconds = timeout) as JSONObject
                // ui_version wins; version is used only when ui_version is blank, and the catalog
                // is updated only if one of them is non-blank.
                var version = data.optTrimmedString("ui_version")
                if (version.isBlank()) version = data.optTrimmedString("version")
                if (version.isNullOrBlank().not()) catalog.updateStatusVersion(device, version)
                return data
            }
            "chat/new/options" -> {
                // An invalid or missing query app falls back to this client's app, and the
                // fallback path applies only for apps in DEVICE_APPS. The fallback still forwards
                // the unchanged query, including app.
                val selected = query["app"]?.takeIf { it.isValidKey() } ?: app
                return device.withDeviceFallback(selected in DEVICE_APPS, {
                    request(device.devicePath("/api/agents/$selected/new/options"), timeoutSeconds = timeout)
                }) { request(device.devicePath("/api/$route"), query, timeoutSeconds = timeout) }
            }
            "chat/new/state" -> {
                val selected = query["app"]?.takeIf { it.isValidKey() } ?: app
                // app is stripped here, so neither route receives it in the query.
                val normalized = query.filterKeys { it != "app" }
                return device.withDeviceFallback(true, {
                    request(device.devicePath("/api/agents/$selected/new/state"), normalized, timeoutSeconds = timeout)
                }) { request(device.devicePath("/api/$route"), normalized, timeoutSeconds = timeout) }
            }
            "chat/new", "chat/open" -> {
                // The app is read from the payload instead of the query. "chat/open" with app X
                // becomes /api/agents/X/open.
                val selected = payload?.optTrimmedString("app")?.takeIf { it.isValidKey() } ?: app
                return device.withDeviceFallback(true, {
                    request(device.devicePath("/api/agents/$selected/" + route.substringAfter('/')), json = payload, timeoutSeconds = timeout)
                }) { request(device.devicePath("/api/$route"), query, payload, timeoutSeconds = timeout) }
            }
            else -> return request(device.devicePath("/api/$route"), query, payload, timeoutSeconds = timeout)
        }
    }

    override suspend fun uploadFile(
        device: String,
        id: String,
        file: String,
        length: Long,
        agentScoped: Boolean,
        draft: Boolean,
        listener: () -> InputStream
    ): Any {
        // Limits uploads to 20 MiB, 20971520 bytes; agentScoped is passed on to requireFileSize as
        // well.
        requireFileSize(length, 20971520L, agentScoped)
        // A draft upload sends its id as "draft", any other as "id".
        val key = if (draft) "draft" else "id"
        if (!agentScoped) {
            // Non-scoped uploads skip the agents route and its fallback.
            return request(device.devicePath("/api/files/upload"), mapOf("app" to app, key to id, "name" to file), body = { StreamBody(length, listener) })
        }
        // Each route gets its own factory, so a fallback after a 404 streams a new StreamBody
        // rather than reusing the consumed one.
        return device.withDeviceFallback(true, {
            request(device.devicePath("/api/agents/$app/files/upload"), mapOf("app" to app, key to id, "name" to file), body = { StreamBody(length, listener) })
        }) { request(device.devicePath("/api/files/upload"), mapOf("app" to app, key to id, "name" to file), body = { StreamBody(length, listener) }) }
    }

    override suspend fun fetchThumbnail(device: String, id: String, file: String, size: Int, version: String): Any {
        val urlBuilder = baseUrl.newBuilder().encodedPath(device.devicePath("/api/file/thumb"))
            .addQueryParameter("app", app).addQueryParameter("id", id).addQueryParameter("file", file).addQueryParameter("w", size.toString())
            .apply { if (version.isNullOrBlank().not()) addQueryParameter("v", version) }
        addProtocolQuery(urlBuilder)
        // Thumbnails are capped at 16 MiB, 16777216 bytes; w carries the requested size.
        return fetchBytes(urlBuilder.build(), 16777216L, client)
    }

    override suspend fun handleUnsupported(email: String, old: String) {
        request("/account/link-email", json = JSONObject().put("email", email).put("old", old))
    }

    /**
     * Each collection of the flow runs ChatFlow for this chat and device, with this client as
     * backend.
     */
    override fun openChatDevice(device: String, chat: String): Flow<*> = channelFlow<Any?>(ChatFlow(chat, this, device))

    override suspend fun renameDevice(id: String, label: String) {
        // Validates the id format only; the result is discarded.
        id.devicePath("")
        request("/account/rename", json = JSONObject().put("id", id).put("label", label))
    }

    override suspend fun getRequestStatus(device: String, id: String, requestId: String): JSONObject {
        val query = mapOf("id" to id, "request_id" to requestId)
        // The agents requests route is primary only for apps in DEVICE_APPS; other keys use it
        // with no fallback.
        val data = device.withDeviceFallback(app in DEVICE_APPS, {
            request(device.devicePath("/api/agents/$app/requests"), query)
        }, { request(device.devicePath("/api/requests"), query) }) as JSONObject
        // For this key a known state must belong to the asked session; the request id is then
        // written back into the response.
        if (app == "deepseek" && data.optTrimmedString("state") != "unknown") {
            require(data.optTrimmedString("id") == id) { "回执会话身份不匹配" }
            data.put("request_id", requestId)
        }
        return data
    }

    /** The receipt of the answer requestId of chat id (ReplyStateSync): the agents route, else the agent's own. */
    override suspend fun sendAnswer(device: String, chat: String, requestId: String): JSONObject {
        val query = mapOf("id" to chat, "request_id" to requestId)
        return device.withDeviceFallback(app in DEVICE_APPS, { ReceiptFetcher(this, device, query, 0).fetch() as JSONObject },
            { ReceiptFetcher(this, device, query, 1).fetch() as JSONObject }) as JSONObject
    }

    override suspend fun runUnsupported(oldPassword: String, password: String) {
        request("/account/password", json = JSONObject().put("old", oldPassword).put("password", password))
        // Clears the credential only after a successful change, so a failure keeps the session.
        vault.putCredential(originKey, null)
    }

    override suspend fun selectDevice(device: String) {
        // Validation only, as in revokeDevice.
        device.devicePath("")
        val payload = request("/account/select", json = JSONObject().put("id", device)) as JSONObject
        // The server must confirm the exact path /d/<device>/; any other url throws.
        require(payload.optTrimmedString("url") == "/d/$device/") { "服务返回的电脑路径不匹配" }
    }

    /**
     * A sibling for another source app, sharing vault, catalog and this client's connection
     * settings.
     */
    open fun withSource(app: String): ApiClient = ApiClient(baseUrl.toString(), vault, client, app, catalog)

    /**
     * Signs in with account name and password (POST /account/login); the response callback
     * stores the returned account cookie.
     */
    suspend fun login(name: String, password: String) = streamRequest(name, password)

    /**
     * Checks a site's credentials by signing in there; returns normally only when the relay
     * accepted them and set the account cookie.
     */
    suspend fun verify(name: String, password: String) = streamRequest(name, password)

    /**
     * The account's computers (and email), as GET /account/state.
     */
    suspend fun listDevices(): AccountState = getAccountState()

    /**
     * Enters a computer through the relay (POST /account/select), so its /d/<id>/ routes answer.
     */
    suspend fun wake(device: String) = selectDevice(device)

    /**
     * The relay's account settings (GET /account/config), e.g. email_enabled.
     */
    suspend fun config(): JSONObject = getConfig() as JSONObject

    /**
     * What the computer offers (GET /d/<device>/api/agents: agents, list_apps), recorded in the
     * shared catalog as listAgents does; a computer without the agents API gives {}. The fixture
     * flag belongs to the demo backend: the relay client always asks the computer.
     */
    open suspend fun deviceInfo(device: String, fixture: Boolean): JSONObject {
        val payload = try {
            request(device.devicePath("/api/agents")) as JSONObject
        } catch (error: ApiException) {
            if (error.statusCode != 404) throw error
            catalog.storeStatus(device, "", null, false)
            return JSONObject()
        }
        catalog.storeStatus(device, "", payload.parseAgents(), payload.optString("list_apps") == "multi")
        return payload
    }

    /**
     * The first page (50) of a chat's child chats (route chats/children); each child must parse
     * as a chat of a known app.
     */
    suspend fun listChildChats(device: String, chat: String): Page {
        val answer = callRoute(device, "chats/children", mapOf("app" to app, "id" to chat, "offset" to "0", "limit" to "50")) as JSONObject
        val items = answer.parseSourceItems("items", SourceFilter("all", emptyList<String>()))
        return Page(items, answer.optTrimmedString("next_cursor").takeIf { it.isNotBlank() }, answer.optBoolean("has_more"), false, false, "{}")
    }

    /**
     * A device route with a raw body (the voice routes, e.g. "voice" with a WAV clip), as
     * sendVoice.
     */
    suspend fun requestBytes(device: String, path: String, query: Map<String, String>, body: ByteArray?, contentType: String): Any =
        sendVoice(device, path, query, body, contentType)

    /**
     * Reads (value null) or sets the computer's delegation inference setting (route
     * settings/delegation); returns the value the computer reports, null when it reports none.
     */
    suspend fun deviceSetting(device: String, value: Boolean?): Boolean? {
        val body = value?.let { JSONObject().put("delegation_infer", it) }
        val answer = callRoute(device, "settings/delegation", emptyMap(), body) as JSONObject
        return if (answer.has("delegation_infer") && !answer.isNull("delegation_infer")) answer.optBoolean("delegation_infer") else null
    }

    /**
     * A device route (status, usage, chat/archive, ...) as a JSON object, through callRoute.
     */
    suspend fun request(device: String, route: String, query: Map<String, String>, body: JSONObject?): JSONObject =
        callRoute(device, route, query, body) as JSONObject

    /**
     * Runs [primary] against the agents API and falls back to [fallback] for devices that
     * are known to lack it, or that answer 404 for the address or the endpoint.
     */
    suspend fun String.withDeviceFallback(canonical: Boolean, primary: suspend () -> Any, fallback: suspend () -> Any): Any {
        // A device is sent straight to fallback when it is in catalog.tertiary or its
        // catalog.primary record says not multi-app. With no record the primary route is tried
        // first.
        if (canonical) {
            // Locks on catalog because sibling clients from forProvider share it and may read and
            // change it at the same time.
            val legacy = synchronized(catalog) {
                this in (catalog.tertiary as Set<*>) || (catalog.primary as Map<*, *>)[this]?.let { !(it as AgentCatalogSnapshot).multiList } == true
            }
            if (legacy) return fallback()
        }
        return try {
            primary()
        } catch (error: ApiException) {
            // Non-canonical calls and any status other than 404 propagate unchanged.
            if (!canonical || error.statusCode != 404) throw error
            when (error.detail) {
                "没有这个地址" -> {
                    // Remembers the device in tertiary, so later canonical calls skip the primary
                    // route; an endpoint-only 404 falls back without being remembered.
                    synchronized(catalog) { (catalog.tertiary as MutableSet<String>).add(this) }
                    fallback()
                }
                "没有这个接口" -> fallback()
                else -> throw error
            }
        }
    }

    companion object {
        /**
         * Matches a path that begins with /d/ followed by 32 lowercase hex characters, the same id
         * form devicePath checks.
         */
        val DEVICE_PATH = Regex("^/d/[0-9a-f]{32}")
        /**
         * App keys that have agents routes with a generic fallback in sendRequest,
         * getRequestStatus and chat/new/options.
         */
        val DEVICE_APPS = setOf("codex", "claude", "deepseek")
        /**
         * Fields removed from the session response in sendRequest.
         */
        val HIDDEN_KEYS = listOf("seq", "subagents", "inbox")
        /**
         * Allow-list for callRoute; a route must appear here to be sent.
         */
        val ALLOWED_ROUTES = setOf("agent/choices", "agent/choose", "chat/new/options", "chat/folders", "chat/new/draft", "chat/new", "chat/new/state", "chat/new/retry", "chat/new/references", "composer/references", "files/places", "files/list", "files/image", "files/remove", "codex/remove-attachment", "codex/attachments", "chat/files", "chat/diff", "file/text", "file/meta", "file/zip", "deepseek/models", "deepseek/permissions", "deepseek/model", "deepseek/permission", "deepseek/answer", "deepseek/approval", "claude/catalog", "claude/setting", "claude/choose", "claude/menu", "claude/close-menu", "chat/projects", "chat/open", "chat/resolve", "claude/next", "claude/task", "chat/check", "chat/archive", "chat/unarchive", "chat/delete", "chat/archived", "chats/unlink", "settings/delegation", "chats/children", "notify", "notify/ntfy", "notify/automations", "notify/test", "voice/status", "voice/terms", "voice/terms/entry", "voice/terms/remove", "voice/terms/learn", "voice/tidy", "status", "usage", "usage/codex-reset")
        /**
         * Per-route timeouts in seconds; unlisted routes use the client defaults.
         */
        val ROUTE_TIMEOUTS = mapOf("claude/next" to 65L, "claude/task" to 65L, "chat/archive" to 65L, "chat/unarchive" to 95L, "chat/delete" to 125L, "chat/archived" to 25L, "notify" to 35L, "notify/ntfy" to 35L, "notify/automations" to 35L, "notify/test" to 35L, "voice/tidy" to 65L, "status" to 10L, "usage" to 45L, "usage/codex-reset" to 75L)

        /**
         * Sent as headers on most requests and also as query parameters on file URLs.
         */
        private const val PROTOCOL_HEADER = "X-Teleply-Protocol"
        private const val PROTOCOL_VERSION = "2"
        private const val CLIENT_HEADER = "X-Teleply-Client"
        private const val CLIENT_ID = "android/1.0.27"

        fun String.devicePath(suffix: String): String {
            // Rejects anything but exactly 32 lowercase hex characters before it enters a path.
            // For such an id, suffix "/api/chat" gives "/d/<id>/api/chat".
            require(Regex("[0-9a-f]{32}").matches(this)) { "电脑标识无效" }
            return "/d/$this$suffix"
        }

        /**
         * The same path in the two-argument form the per-route jobs call:
         * devicePath(device, "/api/chat") gives "/d/<device>/api/chat".
         */
        @JvmName("devicePathOf")
        fun devicePath(device: String, suffix: String): String = device.devicePath(suffix)

        /**
         * header replaces earlier values, so calling this twice leaves one copy of each.
         */
        fun addProtocolHeaders(builder: Request.Builder) {
            builder.header(PROTOCOL_HEADER, PROTOCOL_VERSION)
            builder.header(CLIENT_HEADER, CLIENT_ID)
        }

        /**
         * Query parameters are appended, so calling this twice would add duplicate entries.
         */
        fun addProtocolQuery(builder: HttpUrl.Builder) {
            builder.addQueryParameter("protocol", PROTOCOL_VERSION)
            builder.addQueryParameter("client", CLIENT_ID)
        }
    }
}

/**
 * A string field, trimmed; absent or JSON null gives "".
 */
private fun JSONObject.optTrimmedString(key: String): String = if (isNull(key)) "" else optString(key).trim()

/**
 * An app or agent key as it may stand in a path segment.
 */
private fun String.isValidKey(): Boolean = AgentJson.isValidKey(this)

/**
 * A chat-list source: "all" or a key SourceApps knows.
 */
private fun String.isKnownApp(): Boolean = this == "all" || SourceApps.isKnown(this)

/**
 * The apps a chat-list source admits: none listed for "all" (any known app passes), else the
 * comma-separated keys.
 */
private fun String.parseFilters(): List<String> =
    if (this == "all") emptyList() else split(',').map { it.trim() }.filter { it.isNotEmpty() }

/**
 * The session/control answer with turn and turn_id both set when the relay sent either one, so
 * readers of either name see the current turn.
 */
private fun JSONObject.parseChatSession(): JSONObject {
    if (!has("turn") && has("turn_id")) put("turn", get("turn_id"))
    if (!has("turn_id") && has("turn")) put("turn_id", get("turn"))
    return this
}

private fun JSONObject.parseMessage(): Message = ChatJson.parseMessage(this)

/**
 * The messages of a chat page (or search hits), in the order sent; entries that are not objects
 * are skipped.
 */
private fun JSONObject.parseMessages(key: String): List<Message> {
    val array = optJSONArray(key) ?: return emptyList()
    return (0 until array.length()).mapNotNull { array.optJSONObject(it)?.parseMessage() }
}

private fun JSONObject.parseItems(key: String): List<Message> = parseMessages(key)

/**
 * The account's computers: id, label (or name) and whether it can be reached now (connectable,
 * or online from older relays). Entries without an id are skipped.
 */
private fun JSONObject.parseDevices(key: String): List<Computer> {
    val array = optJSONArray(key) ?: return emptyList()
    return (0 until array.length()).mapNotNull { index ->
        val item = array.optJSONObject(index) ?: return@mapNotNull null
        val id = item.optTrimmedString("id").takeIf { it.isNotEmpty() } ?: return@mapNotNull null
        val label = item.optTrimmedString("label").ifEmpty { item.optTrimmedString("name") }
        val connectable = if (item.has("connectable")) item.optBoolean("connectable") else item.optBoolean("online")
        Computer(id, label, connectable)
    }
}

private fun JSONObject.parseAgents(): List<*> = AgentJson.parseAgents(this)

/**
 * The chats of a list page that pass filter (right app, parsable); rejected entries are left out.
 */
private fun JSONObject.parseSourceItems(key: String, filter: SourceFilter): List<Chat> {
    val array = optJSONArray(key) ?: return emptyList()
    return (0 until array.length()).mapNotNull { index ->
        val item = array.optJSONObject(index) ?: return@mapNotNull null
        try {
            filter.invoke(item) as Chat
        } catch (_: IllegalArgumentException) {
            null
        }
    }
}

/**
 * Refuses a negative length and one over maxBytes before anything is sent.
 */
private fun requireFileSize(length: Long, maxBytes: Long, image: Boolean) {
    require(length in 0L..maxBytes) { if (image) "图片太大，最多 ${maxBytes / 1048576} MB" else "文件太大，最多 ${maxBytes / 1048576} MB" }
}
