/*
 * AppUtils, chat-list session entries: their key, in the same form as a chat's (app and id).
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

/** The key of a chat-list session entry, the same form as chatKey. */
fun chatKeyOf(session: ChatSession): String = session.app + ":" + session.id
