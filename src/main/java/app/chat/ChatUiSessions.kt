/*
 * ChatUi, the chat-list session entries: whether the open chat is idle, that is not generating.
 */
@file:JvmName("ChatUi")
@file:JvmMultifileClass

package app.chat

/** Idle unless the chat is running; no chat is idle. */
fun isIdle(chat: ChatSession?): Boolean = chat?.status != "running"
