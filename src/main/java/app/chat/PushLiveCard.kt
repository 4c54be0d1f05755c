/*
 * One live "in-progress" card built by PushModel.buildSnapshot and posted by PushNotifier: the
 * chat it opens (device, app, chat), the texts shown (title, body, subText), when the turn started
 * (ms) and the stable key used as notification tag.
 */
package app.chat

data class PushLiveCard(
    @JvmField val device: String,
    @JvmField val app: String,
    @JvmField val chat: String,
    @JvmField val title: String,
    @JvmField val body: String,
    @JvmField val subText: String,
    @JvmField val startedAt: Long,
    @JvmField val key: String
)
