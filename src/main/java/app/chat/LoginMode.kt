/*
 * The login form's mode under the name ChatViewModel.login gives it: the AuthAction (Register,
 * Forgot, Verify, Reset, Resend) the Java login screens pass. siteFor picks the account service
 * a sign-in goes to.
 */
package app.chat

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

typealias LoginMode = AuthAction

/**
 * The site whose address has the host that origin names (the login form's server address, with
 * or without a scheme); the first site, China, when origin names none of them.
 */
fun AuthAction.siteFor(origin: String): Site {
    val trimmed = origin.trim()
    val host = (if ("://" in trimmed) trimmed else "https://$trimmed").toHttpUrlOrNull()?.host
    return Site.values().firstOrNull { it.url.toHttpUrlOrNull()?.host == host } ?: Site.values().first()
}
