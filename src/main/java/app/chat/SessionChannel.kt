/*
 * The way into the screen that shows a session (ChatSessionManager.activeChannel, there while the
 * session is open): the manager sends it what the screen is to show next, such as a batch of the
 * chat's pictures to page through (PictureBatch), and the screen takes them from events in order.
 */
package app.chat

import kotlinx.coroutines.channels.Channel

class SessionChannel(@JvmField val key: ChatKey) {
    /** What was sent to the screen and not taken yet, oldest first. */
    @JvmField
    val events = Channel<Any>(Channel.UNLIMITED)
}
