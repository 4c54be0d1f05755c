/*
 * The login screen's effect (AppComposables.LoginScreen, kind 0), run again when the pending
 * auto-start flag or the server's e-mail sign-up status changes: a screen opened to sign up at
 * once goes to the registration form as soon as the server is known to accept e-mail sign-ups,
 * and drops the request when the server is known to refuse them.
 */
package app.chat

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoginEffect(
    private val state: Any?,
    private val pending: Any?,
    private val authMode: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val snapshot = state as ReaderState
        val flag = pending as MutableState<Boolean>
        val mode = authMode as MutableState<AuthAction?>
        if (flag.value) {
            when (snapshot.emailSignup) {
                ConnectionState.Open -> {
                    flag.value = false
                    mode.value = AuthAction.Register
                }
                ConnectionState.Closed -> flag.value = false
                ConnectionState.Unknown -> Unit
            }
        }
        return Unit
    }
}
