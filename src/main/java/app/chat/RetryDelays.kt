/*
 * Backoff waits, in seconds, between reconnect attempts of the push socket; PushService caps the
 * index at 6, so every retry from the seventh on waits the last entry.
 */
package app.chat

@JvmField
val RETRY_DELAYS = longArrayOf(1L, 2L, 5L, 10L, 30L, 60L, 120L)
