/*
 * Turns a usage-state JSON object into a UsageReport, and formats window reset times as short
 * Chinese labels. parseUsageState walks the per-agent map, then the fixed codex and claude
 * sections, and hands each windows array to parseWindows. parseCodexStatus also reads reset
 * credits. A missing section is replaced by an empty JSONObject, so its fields fall back to their
 * opt defaults instead of failing. formatReset takes a parsed UsageWindow and a current time, and
 * uses epochToZoned for calendar dates and the shared timeFormat for clock times.
 */
package app.chat;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.util.CommonUtils;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public abstract class UsageKt {

    public static final DateTimeFormatter timeFormat = DateTimeFormatter.ofPattern("HH:mm");

    public static final UsageReport parseUsageState(JSONObject json) {
        JSONObject agents = json.optJSONObject("agents");
        // LinkedHashMap keeps agents in the order keys() yields them, and duplicates cannot arise
        // because every key comes from one object.
        Map agentUsages = new LinkedHashMap();
        if (agents != null) {
            Iterator<String> keys = agents.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject agentJson = agents.optJSONObject(key);
                // A bad entry is skipped, not failed: a key rejected by AgentJson.isValidKey or a
                // value that is not an object drops only that agent.
                if (AgentJson.isValidKey(key) && agentJson != null) {
                    boolean available = agentJson.optBoolean("available");
                    String reason = JsonFields.optTrimmedString("reason", agentJson);
                    String source = (String) CommonUtils.resolveAndCheck(reason, "string(...)", agentJson, "source", "string(...)");
                    long asOf = agentJson.optLong("as_of");
                    String text = JsonFields.optTrimmedString("text", agentJson);
                    AgentUsage agentUsage = new AgentUsage(key, available, reason, source, asOf, text, parseWindows(agentJson.optJSONArray("windows")));
                    agentUsages.put(key, agentUsage);
                }
            }
        }
        JSONObject codexJson = json.optJSONObject("codex");
        // The empty-object fallback keeps parseCodexStatus free of null checks. It yields an
        // unavailable usage with default fields and no resets.
        if (codexJson == null) {
            codexJson = new JSONObject();
        }
        CodexUsage codexUsage = parseCodexStatus(codexJson);
        JSONObject claudeJson = json.optJSONObject("claude");
        if (claudeJson == null) {
            claudeJson = new JSONObject();
        }
        boolean claudeAvailable = claudeJson.optBoolean("available");
        String claudeReason = JsonFields.optTrimmedString("reason", claudeJson);
        String claudeText = (String) CommonUtils.resolveAndCheck(claudeReason, "string(...)", claudeJson, "text", "string(...)");
        ClaudeUsage claudeUsage = new ClaudeUsage(claudeReason,
                claudeText,
                parseWindows(claudeJson.optJSONArray("windows")),
                claudeAvailable,
                claudeJson.optBoolean("minimized"));
        long now = json.optLong("now");
        return new UsageReport(codexUsage, claudeUsage, now, agentUsages);
    }

    public static final CodexUsage parseCodexStatus(JSONObject json) {
        ArrayList<ResetCredit> resetCredits;
        JSONObject resets = json.optJSONObject("resets");
        boolean available = json.optBoolean("available");
        String reason = JsonFields.optTrimmedString("reason", json);
        String source = (String) CommonUtils.resolveAndCheck(reason, "string(...)", json, "source", "string(...)");
        long asOf = json.optLong("as_of");
        String plan = JsonFields.optTrimmedString("plan", json);
        ArrayList<UsageWindow> windows = parseWindows(json.optJSONArray("windows"));
        String reached = JsonFields.optTrimmedString("reached", json);
        // A blank reached value becomes null, so callers test presence with one null check.
        if (StringsKt.isBlank(reached)) {
            reached = null;
        }
        // hasResets records only whether a resets object exists, because resetsAvailable and
        // resetCredits can be null even when it does.
        boolean hasResets = resets != null;
        // Null means unknown rather than zero. For example, {"available":2} gives 2, while {} or
        // {"available":null} gives null.
        Integer resetsAvailable = (resets == null || !resets.has("available") || resets.isNull("available"))
                ? null
                : Integer.valueOf(resets.optInt("available"));
        // isNull is also true for an absent key, so a missing or null items field gives a null
        // list. An items value that is not an array gives an empty list of length 0.
        if (resets == null || resets.isNull("items")) {
            resetCredits = null;
        } else {
            JSONArray items = resets.optJSONArray("items");
            int length = items != null ? items.length() : 0;
            resetCredits = new ArrayList<>();
            // Non-object items are dropped silently, so the credit list can be shorter than the
            // JSON array.
            for (int i : RangesKt.until(0, length)) {
                JSONObject item = items.optJSONObject(i);
                ResetCredit resetCredit = null;
                if (item != null) {
                    String id = JsonFields.optTrimmedString("id", item);
                    resetCredit = new ResetCredit(id,
                            (String) CommonUtils.resolveAndCheck(id, "string(...)", item, "title", "string(...)"),
                            item.has("expires_at") && !item.isNull("expires_at")
                                    ? Long.valueOf(item.optLong("expires_at"))
                                    : null);
                }
                if (resetCredit != null) {
                    resetCredits.add(resetCredit);
                }
            }
        }
        String liveError = JsonFields.optTrimmedString("live_error", json);
        return new CodexUsage(available,
                reason,
                source,
                asOf,
                plan,
                windows,
                reached,
                hasResets,
                resetsAvailable,
                resetCredits,
                liveError);
    }

    /**
     * Returns an empty list, never null, for null input or an empty array, and skips entries that
     * are not objects.
     */
    public static final ArrayList<UsageWindow> parseWindows(JSONArray json) {
        int length = json != null ? json.length() : 0;
        ArrayList<UsageWindow> windows = new ArrayList<>();
        for (int i : RangesKt.until(0, length)) {
            JSONObject item = json.optJSONObject(i);
            UsageWindow usageWindow = null;
            if (item != null) {
                String kind = JsonFields.optTrimmedString("kind", item);
                String name = JsonFields.optTrimmedString("name", item);
                // label is the fallback when name is blank, so either field spelling is accepted.
                if (StringsKt.isBlank(name)) {
                    name = JsonFields.optTrimmedString("label", item);
                }
                usageWindow = new UsageWindow(kind,
                        name,
                        RangesKt.coerceIn(item.optInt("used_percent"), 0, 100),
                        item.has("resets_at") && !item.isNull("resets_at")
                                ? Long.valueOf(item.optLong("resets_at"))
                                : null,
                        JsonFields.optTrimmedString("resets_text", item));
            }
            if (usageWindow != null) {
                windows.add(usageWindow);
            }
        }
        return windows;
    }

    /**
     * Returns an empty string when the window has no reset time. Otherwise it returns a day label,
     * the HH:mm time in zone and the remaining time. now must be epoch milliseconds, because it is
     * subtracted from the millisecond reset time.
     */
    public static final String formatReset(UsageWindow window, String source, long now, ZoneId zone) {
        String result = "";
        if (window.resetsAt != null) {
            long resetAt = window.resetsAt;
            // Values small enough to be epoch seconds are converted to milliseconds
            if (resetAt <= 10000000000L) {
                resetAt *= (long) 1000;
            }
            long remaining = resetAt - now;
            // Any reset at or before now gives the past-reset message. Only source "records" adds
            // the extra note about the next Codex session.
            if (remaining <= 0) {
                return "已过重置时间" + (source.equals("records") ? "，等电脑上 Codex 下一次回话就会更新" : result);
            }
            LocalDate resetDate = epochToZoned(resetAt, zone).toLocalDate();
            LocalDate today = epochToZoned(now, zone).toLocalDate();
            // The comparison uses calendar dates in zone, so a reset a few minutes after local
            // midnight reads as tomorrow even though it is only minutes away.
            String dayLabel = resetDate.equals(today) ? "今天" : resetDate.equals(today.plusDays(1)) ? "明天" : resetDate.getMonthValue() + "月" + resetDate.getDayOfMonth() + "日";
            String time = epochToZoned(resetAt, zone).format(timeFormat);
            String remainingText;
            // Integer division floors the value, so anything under 60,000 ms shows as immediate.
            long minutes = remaining / 60000;
            if (minutes < 1) {
                remainingText = "（马上）";
            } else {
                // Example: a remaining 90,061,000 ms gives 1501 minutes, which is days 1,
                // minutesOfDay 61, hours 1 and minutesOfHour 1, and shows as 1 day 1 hour. Minutes
                // are dropped whenever days is positive.
                long days = minutes / ((long) 1440);
                long minutesOfDay = minutes % ((long) 1440);
                long hours = minutesOfDay / ((long) 60);
                long minutesOfHour = minutes % ((long) 60);
                if (days > 0) {
                    remainingText = "（还有 " + days + " 天" + (hours > 0 ? " " + hours + " 小时" : "") + "）";
                } else if (hours > 0) {
                    remainingText = "（还有 " + hours + " 小时" + (minutesOfHour > 0 ? " " + minutesOfHour + " 分" : "") + "）";
                } else {
                    remainingText = "（还有 " + minutesOfHour + " 分钟）";
                }
            }
            result = dayLabel + " " + time + " 重置" + remainingText;
        }
        return result;
    }

    public static final ZonedDateTime epochToZoned(long millis, ZoneId zone) {
        // The argument must be milliseconds; a seconds value would land close to the epoch.
        return Instant.ofEpochMilli(millis).atZone(zone);
    }
}
