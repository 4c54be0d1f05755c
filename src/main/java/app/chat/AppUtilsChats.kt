/*
 * AppUtils, chat identity: the key that tells chats apart in lists, hidden sets and merged pages.
 * Ids are unique only within one agent app, so the key is the app and the id ("codex:abc").
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

fun chatKey(chat: Chat): String = chat.app + ":" + chat.id

/** The key of a chat-list session entry, the same form as chatKey. */
fun chatKeyOf(session: ChatSession): String = session.app + ":" + session.id

/** What child chats fetched page by page are deduplicated by. */
fun dedupKey(chat: Chat): String = chatKey(chat)

/** The id the server knows the chat by. */
fun idOf(chat: Chat): String = chat.id
