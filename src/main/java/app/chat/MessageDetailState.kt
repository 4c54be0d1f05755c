/*
 * The state of a message's detail view: the message shown, which LambdaDispatcher kind 0 replaces
 * by a copy with its citation annotations stripped.
 */
package app.chat

import androidx.compose.runtime.MutableState

class MessageDetailState(@JvmField val message: MutableState<Message>)
