/*
 * What every relay client the app builds outside a screen shares (the application's sessionHub):
 * the app's HTTP client (its connection pool), the keystore-backed credential vault, and one
 * device catalog, so what one client learns about a computer's agents serves the others.
 */
package app.chat

import android.content.Context
import app.api.ApiSession
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

class SessionHub(context: Context, private val http: OkHttpClient) {
    @JvmField
    val vault: AppSession = CredentialStore(context)

    @JvmField
    val catalog = ApiSession()

    /**
     * A client for one relay origin and source app. It gets a dispatcher of its own, so closing
     * it (which cancels its calls) leaves the calls of every other client running.
     */
    fun open(origin: String, app: String): ChatBackend =
        ApiClient(origin, vault, http.newBuilder().dispatcher(Dispatcher()).build(), app, catalog)
}
