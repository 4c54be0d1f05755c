/*
 * Signs in with the current site client, then records the account and syncs chats. When a real
 * site refuses the credentials, it falls back to connecting through the other region instead.
 */
package app.chat

import kotlin.coroutines.Continuation

/**
 * Logs in at the picked site. When the login is refused for bad credentials,
 * the other region is tried.
 */
class LoginTask(
    private val username: String,
    private val password: String,
    private val viewModel: ChatViewModel,
    private val onConnect: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Int) -> Unit {
    override suspend fun invoke(session: Int) = run(session)

    suspend fun run(session: Int) {
        // The username is trimmed before use but the password is not.
        if (username.isBlank() || password.isBlank()) {
            throw IllegalArgumentException("请输入账号与密码。")
        }
        val site = viewModel.siteClient()
        try {
            site.login(username.trim(), password)
        } catch (e: ApiException) {
            // The fallback applies only outside fixture mode, and only for a bad_login code or a
            // 400 with that exact detail. For example, a China origin retries on Global. Any other
            // error is rethrown unchanged.
            val home = if (!viewModel.state.value.fixture &&
                (e.code == "bad_login" || e.statusCode == 400 && e.detail == "账号或密码错误")
            ) {
                ByteStreams.regionOf(viewModel.state.value.origin)
            } else {
                null
            }
            val elsewhere = if (home == null) {
                null
            } else if (home == Site.China) {
                Site.Global
            } else {
                Site.China
            }
            if (elsewhere == null) throw e
            // If the other region also fails, the original error is rethrown. If it succeeds, this
            // run ends without the local save or sync below.
            if (!viewModel.connectSite(session, elsewhere, username.trim(), password, onConnect)) throw e
            return
        }
        // Fixture mode skips the callback, the saved username and the account update, but chats
        // are still synced.
        if (!viewModel.state.value.fixture) {
            onConnect()
            viewModel.store.saveAccount(viewModel.state.value.origin, username.trim())
            viewModel.runIfCurrent(session) { it.copy(accountNote = username.trim()) }
        }
        viewModel.syncChats(session, site)
    }
}
