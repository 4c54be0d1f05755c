/*
 * The login form's mode under the name ChatViewModel.login gives it: the AuthAction (Register,
 * Forgot, Verify, Reset, Resend) the Java login screens pass.
 */
package app.chat

typealias LoginMode = AuthAction
