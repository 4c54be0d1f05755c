/*
 * Where a chat's message list stood when it was left: the chat and the scroll revision of the
 * messages it was taken on, the id of the message it was anchored at (null without one), the list
 * item index and its scroll offset, and whether the list was following the bottom. ForkConversation
 * case 0 puts the list back there when the same chat comes back with the same revision.
 */
package app.chat

data class SavedScroll(
    @JvmField val chatKey: ChatKey,
    @JvmField val revision: Int,
    @JvmField val anchorId: String?,
    @JvmField val index: Int,
    @JvmField val offset: Int,
    @JvmField val atBottom: Boolean,
)
