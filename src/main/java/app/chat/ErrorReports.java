/*
 * Turns crash data into report text. It maps exit-reason codes to Chinese labels, formats times in
 * the system zone and cuts strings to a byte budget. It then assembles a SeenRecord whose detail
 * lists the time, reason, details, an optional diagnostic and the recent actions.
 */
package app.chat;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Map;

/** Builds human-readable crash reports from process exit reasons. */
public abstract class ErrorReports {
    /**
     * The pattern has second precision and no zone; formatTimestamp converts to
     * ZoneId.systemDefault() first.
     */
    public static final DateTimeFormatter TIMESTAMP_FORMAT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /**
     * The keys are boxed Integer codes; crashTypeLabel reads this as a Map, and int autoboxing
     * makes its lookups match these entries.
     */
    public static final Object CRASH_REASONS = d5.c0_2.W(new c5.g_2[]{
            new c5.g_2(3, "内存不足"),
            new c5.g_2(2, "收到信号"),
            new c5.g_2(9, "资源占用过高"),
            new c5.g_2(12, "依赖进程退出"),
            new c5.g_2(13, "其他原因"),
            new c5.g_2(0, "原因未知"),
    });

    /** Cuts the string so its UTF-8 encoding fits in maxBytes without splitting a character. */
    public static String truncateUtf8(String value, int maxBytes) {
        r5.k_2.f(value, "value");

        // Starts from at most maxBytes chars, since each char encodes to at least one byte;
        // dropping a trailing high surrogate keeps a surrogate pair from being split.
        int len = Math.min(value.length(), maxBytes);
        if (len > 0 && Character.isHighSurrogate(value.charAt(len - 1))) {
            len = len - 1;
        }

        String val = value.substring(0, len);
        r5.k_2.e(val, "substring(...)");

        byte[] encoded = val.getBytes(z5.a_2.a);
        r5.k_2.e(encoded, "getBytes(...)");

        if (encoded.length <= maxBytes) {
            return val;
        }

        // encoded is longer than maxBytes at this point, so index maxBytes exists. Example: "aé"
        // with maxBytes 2 encodes to 3 bytes; index 2 is a continuation byte, so i steps back to 1
        // and "a" is returned.
        int i = maxBytes;

        // step back over UTF-8 continuation bytes
        while ((encoded[i] & 192) == 128) {
            i--;
        }

        return new String(encoded, 0, i, z5.a_2.a);
    }

    public static String formatTimestamp(long timeMillis) {
        ZonedDateTime localTime = Instant.ofEpochMilli(timeMillis)
                .atZone(ZoneId.systemDefault());
        String formatted = TIMESTAMP_FORMAT.format(localTime);
        r5.k_2.e(formatted, "format(...)");
        return formatted;
    }

    /**
     * Codes in the map return their label only when level is at most 100, so (3, 200) gives null;
     * codes 4 to 7 return fixed labels at any level; every other code gives null.
     */
    public static String crashTypeLabel(int exitReason, int level) {
        switch (exitReason) {
            case 0, 2, 3, 9, 12, 13 -> {
                String reason = (String) ((Map) CRASH_REASONS).get(exitReason);
                if (reason != null && level <= 100) return reason;
                return null;
            }
            case 4 -> {
                return "Java 崩溃";
            }
            case 5 -> {
                return "原生崩溃";
            }
            case 6 -> {
                return "应用无响应";
            }
            case 7 -> {
                return "初始化失败";
            }
            default -> {
            }
        }
        return null;
    }

    /**
     * reason must be non-null because it is concatenated; the diagnostic adds a line only when it
     * is non-empty, and an empty action list is written as 没有记录.
     */
    public static SeenRecord buildCrashReport(long timeMillis, String reason, String details, ArrayList recentActions, String diagnostic) {
        r5.k_2.f(details, "details");
        r5.k_2.f(diagnostic, "diagnostic");
        StringBuilder sb = new StringBuilder();
        sb.append("时间：".concat(formatTimestamp(timeMillis))).append('\n');
        sb.append("原因：".concat(reason)).append('\n');
        sb.append(details).append('\n');

        if (diagnostic.length() > 0) {
            sb.append(diagnostic).append('\n');
        }

        StringBuilder builder = sb.append("最近的操作：\n");
        String joined = d5.n_2.q0(recentActions, "\n", null, null, null, 62);

        if (joined.length() == 0) {
            joined = "没有记录";
        }

        String detail = builder.append(joined).toString();
        return new SeenRecord(timeMillis, reason, detail);
    }
}
