/*
 * A new-chat job as the view model handles it: the NewJob that ChatDataSource queues and persists.
 * Its id is the request id; it has a chat once the device accepted it with a chat id; it is pending
 * while the device has neither accepted, failed nor left it unconfirmed.
 */
package app.chat

typealias AgentJob = NewJob

val NewJob.id: String
    get() = request

fun NewJob.hasChat(): Boolean = isAcceptedWithId()

fun NewJob.chatId(): String? = parsePendingJson().optString("id").trim().ifBlank { null }

fun NewJob.isPending(): Boolean = getState() !in setOf("accepted", "failed", "unconfirmed")
