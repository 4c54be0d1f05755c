/*
 * A notice pushed by the relay for this phone (a NoticeRecord's payload): its title and body text.
 */
package app.chat

data class PushNotice(
    @JvmField val title: String,
    @JvmField val body: String,
)
