/*
 * The send pipeline's name for a message the user sends to an agent chat: the Submission the
 * queue follows (its text, action and status label).
 */
package app.chat

typealias ChatMessage2 = Submission

// The submission's delivery status, as its label shows it.
val ChatMessage2.status: String get() = label
