/*
 * Leaves the auth form for the sign-in body (AppComposables.AuthForm): kind 0 answers the system
 * back gesture and kind 1 the "back to sign in" label. While a request is running the form stays.
 */
package app.chat

class AuthBack(
    private val state: ReaderState,
    private val onModeChange: (AuthAction?) -> Unit,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (!state.busy) onModeChange(null)
    }
}
