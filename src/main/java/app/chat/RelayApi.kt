/*
 * The relay client the push service and the account jobs hold: an ApiClient for one origin over a
 * given OkHttp client, plus subscribe, which opens the push WebSocket
 * (GET /push/android[?since=<boot>:<seq>], Authorization: Bearer <secret>) with the listener that
 * receives its frames and closes. Without a vault of its own it keeps credentials in memory only;
 * the push socket authenticates by its secret, not by the account cookie.
 */
package app.chat

import app.api.ApiSession
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class RelayApi(
    origin: String,
    client: OkHttpClient,
    vault: AppSession = AppSession()
) : ApiClient(origin, vault, client, "codex", ApiSession()) {

    fun subscribe(secret: String, since: String?, listener: WebSocketListener): WebSocket =
        openPushSocket(secret, since, listener)
}
