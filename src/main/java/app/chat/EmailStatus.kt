/*
 * The relay's email sign-up status under the name ChatViewModel.kt gives it: the same
 * ConnectionState (Unknown, Open, Closed) that ReaderState.emailSignup holds.
 */
package app.chat

typealias EmailStatus = ConnectionState
