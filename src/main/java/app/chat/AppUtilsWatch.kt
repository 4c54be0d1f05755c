/*
 * AppUtils, the background watch's part: parsing a relay origin, checking that a watch still
 * belongs to the signed-in account, and turning a chat's session snapshot into the small status
 * signal the watch stores, compares and describes in its notification.
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import org.json.JSONArray
import org.json.JSONObject
import java.net.URI
import java.util.Locale

/** A relay origin taken apart: scheme, host and port; origin is its canonical text. */
data class RelayOrigin(val scheme: String, val host: String, val port: Int) {
    /** scheme://host, with the port only when it is not the scheme's default. */
    val origin: String
        get() {
            val defaultPort = if (scheme == "https") 443 else 80
            return if (port == -1 || port == defaultPort) "$scheme://$host" else "$scheme://$host:$port"
        }
}

/**
 * Parses an origin such as "https://relay.example" or "relay.example:8443" (https is assumed when
 * no scheme is given). Only http and https with a host are accepted; a path, query or fragment
 * beyond "/" is refused, since an origin names a server and nothing below it.
 */
fun parseOrigin(text: CharSequence): RelayOrigin {
    val trimmed = text.trim().toString()
    require(trimmed.isNotEmpty()) { "服务地址为空" }
    val uri = URI(if ("://" in trimmed) trimmed else "https://$trimmed")
    val scheme = uri.scheme?.lowercase(Locale.ROOT)
    require(scheme == "https" || scheme == "http") { "服务地址只支持 https" }
    val host = uri.host?.lowercase(Locale.ROOT)
    require(!host.isNullOrEmpty()) { "服务地址缺少主机名" }
    require(uri.rawPath.isNullOrEmpty() || uri.rawPath == "/") { "服务地址不应带路径" }
    require(uri.rawQuery == null && uri.rawFragment == null) { "服务地址不应带参数" }
    require(uri.rawUserInfo == null) { "服务地址不应带账号" }
    return RelayOrigin(scheme!!, host!!, uri.port)
}

/**
 * True while the saved session is the one the watch was started under: same login scope and same
 * relay origin. A blank scope (signed out) never matches.
 */
fun matchesLogin(target: WatchTarget, saved: SavedSession): Boolean {
    if (saved.scopeId.isBlank() || saved.scopeId != target.key.scope) return false
    val savedOrigin = runCatching { parseOrigin(saved.baseUrl).origin }.getOrNull() ?: return false
    val targetOrigin = runCatching { parseOrigin(target.origin).origin }.getOrNull() ?: return false
    return savedOrigin == targetOrigin
}

/**
 * The watch signal of a session snapshot (`running`, `status`, `questions`, `turn`/`turn_id`):
 * questions become the ids of the open questions (or their count when they carry no ids), so a
 * new question changes the signal while the same ones do not.
 */
fun toSignal(snapshot: JSONObject): WatchSignal {
    val status = snapshot.optString("status", "").trim()
    val running = snapshot.optBoolean("running", false) || status == "running" || status == "working"
    val turn = snapshot.opt("turn")?.takeUnless { it == JSONObject.NULL }?.toString()
        ?: snapshot.opt("turn_id")?.takeUnless { it == JSONObject.NULL }?.toString()
        ?: ""
    return WatchSignal(running, questionsOf(snapshot.opt("questions")), turn, status)
}

private fun questionsOf(value: Any?): String = when (value) {
    is JSONArray -> {
        val ids = (0 until value.length()).map { index ->
            when (val item = value.opt(index)) {
                is JSONObject -> item.optString("id", "").ifEmpty { index.toString() }
                null, JSONObject.NULL -> index.toString()
                else -> item.toString()
            }
        }
        ids.joinToString(",")
    }
    is Number -> if (value.toInt() > 0) value.toString() else ""
    is Boolean -> if (value) "1" else ""
    null, JSONObject.NULL -> ""
    else -> value.toString()
}

/** The signal stored by toJson, or null when nothing (or something unreadable) is stored. */
fun parseSignal(text: String): WatchSignal? {
    if (text.isBlank()) return null
    return runCatching {
        val json = JSONObject(text)
        WatchSignal(
            json.optBoolean("running", false),
            json.optString("questions", ""),
            json.optString("turn", ""),
            if (json.has("status")) json.optString("status", "") else "",
        )
    }.getOrNull()
}

/**
 * What changed from previous to current, as the notification's text, or null when nothing worth
 * telling did (or there is no earlier signal to compare with). New questions come first, then a
 * finished turn, a new turn, a started run and any other status change.
 */
fun describeChange(previous: WatchSignal?, current: WatchSignal): String? {
    if (previous == null || previous == current) return null
    if (current.questions.isNotEmpty() && current.questions != previous.questions) return "有新的问题等待回答"
    if (previous.running && !current.running) return "本轮已结束"
    if (current.turn != previous.turn && current.turn.isNotEmpty()) {
        return if (current.running) "开始了新的一轮" else "有新的回复"
    }
    if (!previous.running && current.running) return "开始运行"
    val status = current.status.orEmpty()
    if (status != previous.status.orEmpty() && status.isNotEmpty()) return "状态变为：" + chatStatusLabel(status)
    return null
}

private fun chatStatusLabel(status: String): String = when (status) {
    "running", "working" -> "运行中"
    "waiting" -> "等待回复"
    "idle", "done", "completed" -> "已结束"
    "error", "failed" -> "出错"
    else -> status
}
