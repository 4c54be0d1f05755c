/*
 * Moves the auth form on after a request of its mode succeeded (AppComposables.submitAuth, kind
 * 0): a sign-up goes on to entering the e-mailed code, a forgotten password to setting a new one
 * with the code, and a finished verification or reset back to the sign-in body.
 */
package app.chat

class AuthResultCallback(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val onModeChange: (AuthAction?) -> Unit,
    private val mode: AuthAction,
) : () -> Unit {
    override fun invoke() {
        onModeChange(
            when (mode) {
                AuthAction.Register -> AuthAction.Verify
                AuthAction.Forgot -> AuthAction.Reset
                AuthAction.Resend -> AuthAction.Verify
                AuthAction.Verify, AuthAction.Reset -> null
            }
        )
    }
}
