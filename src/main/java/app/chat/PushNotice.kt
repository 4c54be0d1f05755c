/*
 * A notice pushed by the relay for this phone (a NoticeRecord's payload): its title and body text,
 * and the computer it is about (its device id), under which the notices are grouped.
 */
package app.chat

data class PushNotice(
    @JvmField val title: String,
    @JvmField val body: String,
    @JvmField val device: String,
)
