/*
 * Short relative times for the sidebar's rows: "刚刚", minutes, hours or days ago, then the date.
 */
package ui

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

object TimeFormat {
    private val dateInYear = DateTimeFormatter.ofPattern("M月d日")
    private val fullDate = DateTimeFormatter.ofPattern("yyyy年M月d日")

    /** The time since millis, or "" for an unknown (zero or negative) time. */
    @JvmStatic
    fun relative(millis: Long): String = relative(millis, System.currentTimeMillis(), ZoneId.systemDefault())

    @JvmStatic
    fun relative(millis: Long, now: Long, zone: ZoneId): String {
        if (millis <= 0L) return ""
        val elapsed = now - millis
        // A time slightly ahead of the phone's clock (another computer's clock) still reads as now.
        if (elapsed < 60_000L) return "刚刚"
        val minutes = elapsed / 60_000L
        if (minutes < 60) return "${minutes}分钟前"
        val hours = minutes / 60
        if (hours < 24) return "${hours}小时前"
        val days = hours / 24
        if (days < 7) return "${days}天前"
        val then = Instant.ofEpochMilli(millis).atZone(zone)
        val today = Instant.ofEpochMilli(now).atZone(zone)
        return (if (then.year == today.year) dateInYear else fullDate).format(then)
    }
}
