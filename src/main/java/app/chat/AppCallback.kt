/*
 * The view model's client factory (ChatViewModel.clientFactory), built by ApiSession.create with
 * kind 8: each call makes an ApiClient for the given server URL or host whose account cookie lives
 * in the session's credential vault.
 */
package app.chat

class AppCallback(val kind: Int, private val session: AppSession) : (String) -> ApiClient {
    override fun invoke(url: String): ApiClient = ApiClient(url, session)
}
