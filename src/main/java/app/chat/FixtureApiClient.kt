/*
 * The demo client that ChatViewModel.startFixture installs for "fixture://local": an ApiClient
 * whose every backend call (devices, chat lists, chat pages, routes, config, voice, files) is
 * answered by a FixtureRemoteApi over an in-memory RemoteDemoStore, so nothing reaches the
 * network. Its relay origin is only a placeholder for the ApiClient base and is never called, and
 * its credential vault keeps nothing. withSource gives a sibling for another app over the same
 * store.
 */
package app.chat

import app.api.ApiSession
import okhttp3.OkHttpClient
import org.json.JSONObject

class FixtureApiClient(val demo: FixtureRemoteApi) :
    ApiClient(DEMO_ORIGIN, NoVault, OkHttpClient(), demo.app, ApiSession()), ChatBackend by demo {

    constructor() : this(FixtureRemoteApi())

    override suspend fun replyMail(step: AuthAction, payload: JSONObject) {
        demo.replyMail(step, payload)
    }

    override suspend fun handleUnsupported(email: String, old: String) {
        demo.handleUnsupported(email, old)
    }

    override suspend fun runUnsupported(oldPassword: String, password: String) {
        demo.runUnsupported(oldPassword, password)
    }

    override suspend fun listChats(device: String, app: String, query: String, cursor: String?, sort: String, status: String, delegated: Boolean): Page =
        demo.listChats(device, app, query, cursor, sort, status, delegated)

    /** The demo's stored copy of one message of a chat. */
    override suspend fun sendMessage(device: String, id: String, message: String): Message =
        demo.sendMessage(device, id, message) as Message

    override fun withSource(app: String): ApiClient = FixtureApiClient(FixtureRemoteApi(demo.store, app))

    /**
     * The demo computers have no agents API of their own, so their info is the answer of a
     * computer without it: {} (the built-in agents stay in use).
     */
    override suspend fun deviceInfo(device: String, fixture: Boolean): JSONObject = JSONObject()

    /** The demo signs in without credentials, so there is nothing to store. */
    private object NoVault : AppSession {
        override fun credential(origin: String): String? = null

        override fun putCredential(origin: String, value: String?) {}
    }

    companion object {
        const val DEMO_ORIGIN = "https://fixture.invalid"
    }
}
