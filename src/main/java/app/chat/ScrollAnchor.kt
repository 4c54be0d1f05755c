/*
 * Where the chat list stood when older history was asked for (DispatchAction kind 0): the first
 * visible message item's key ("msg:" stripped) and its offset, the list's first visible index and
 * scroll offset at that moment, and the id of the first message loaded then, so the list can be put
 * back on the same message once the older page lands above it.
 */
package app.chat

data class ScrollAnchor(
    @JvmField val offset: Int,
    @JvmField val index: Int,
    @JvmField val scrollOffset: Int,
    @JvmField val entryId: String?,
    @JvmField val messageKey: String,
)
