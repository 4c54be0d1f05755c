/*
 * A group of the chat board's list (LambdaDispatcher kind 13 selects one): its id and title.
 */
package app.chat

data class ChatGroup(val id: String, val title: String)
