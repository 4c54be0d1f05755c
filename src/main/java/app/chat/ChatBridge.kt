/*
 * The demo chat bridge's record of deletions (LambdaDispatcher kind 6): the keys ("app:id") of the
 * chats that may still be deleted, and those already deleted. A key moves from the first to the
 * second on its one successful delete.
 */
package app.chat

class ChatBridge(
    @JvmField val deletableKeys: MutableList<String>,
    @JvmField val deletedKeys: MutableList<String>,
)
