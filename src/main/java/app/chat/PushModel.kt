/*
 * Turns a push state model into at most three live card rows. The model holds computers, chats,
 * offline times, a boot id and a sequence high-water mark. buildSnapshot keeps only working or
 * waiting chats and sorts them with ChatItemComparator. It drops chats whose computer has been
 * offline for 30 minutes, then builds a status line, provider label and start time for each card.
 * Chats past the third count only toward overflow.
 */
package app.chat

import java.util.Locale

/**
 * 聊天活动推送卡片模型。
 */
internal data class PushModel(
    val boot: String,
    val lastSeq: Long,
    val computers: Map<String, PushComputer>,
    val chats: Map<String, PushChat>,
    /* 电脑失联时刻(ms) */
    val offlineAt: Map<String, Long>
) {
    fun onlineComputerCount(): Int = this.computers.values.count { it.online }

    internal companion object {
        /* 有效序号：事件属于当前启动(boot)时与高水位 lastSeq 取最大，否则直接用事件自身的序号。 */
        fun effectiveSeq(event: KeyedItem, model: PushModel): Long =
            if (event.title == model.boot) Math.max(model.lastSeq, event.timestamp) else event.timestamp

        /**
         * now is in milliseconds, matching offlineAt; the result pairs the overflow count with the
         * cards in sorted order.
         */
        fun buildSnapshot(model: PushModel, now: Long): PushLiveCards {
            var overflow = 0

            val rows = model.chats.values.filter { it.state == "working" || it.state == "waiting" }.sortedWith(
                ChatItemComparator(4)
            )
            val out = ArrayList<PushLiveCard>()
            for (item in rows) {
                val machineId = item.device
                val appSegment = item.app
                val cs = model.computers[machineId]
                // A computer missing from computers is treated as online, so its chats are never
                // shown as offline.
                val isDisconnect = if (cs == null || cs.online) {
                    false
                } else {
                    true
                }
                // Expired offline chats are skipped before the three-card limit is checked, so
                // they never add to overflow.
                if (isDisconnect) {
                    // With no recorded offline time the age is zero, so the card stays and shows
                    // as offline.
                    val offlineMs = model.offlineAt[machineId] ?: now
                    // 离线满 30 分钟的电脑不再展示
                    if (now - offlineMs >= 1800000L) {
                        continue
                    }
                }
                // 最多展示 3 张卡片，其余计入溢出数
                if (out.size >= 3) {
                    ++overflow
                    continue
                }
                val chatId = item.chat
                val customName = item.label
                val modeQuery = if (isDisconnect) {
                    "电脑离线"
                } else {
                    var activityStatus =
                        when (item.state) {
                            "waiting" -> "在等你"
                            "working" -> {
                                var actType = item.step
                                // Steps are trimmed and lowercased for matching: " Grep " gives
                                // 在干活 · 搜索, an unknown " Deploy " keeps its trimmed original case
                                // as 在干活 · Deploy, and a null, empty or "null" step gives plain
                                // 在干活.
                                val fixedStatus =
                                    when (actType?.trim()?.toString()?.lowercase()
                                        ?: "") {
                                        "editing", "edit", "file", "files", "write", "writing" -> "编辑文件"
                                        "search", "find", "grep", "searching" -> "搜索"
                                        "read", "reading" -> "读文件"
                                        "commands", "run", "exec", "tool", "shell", "command", "running" -> "跑命令"
                                        "", "null" -> null
                                        else -> actType?.trim()
                                    }
                                "在干活" + if (fixedStatus == null) {
                                    ""
                                } else {
                                    " · $fixedStatus"
                                }
                            }

                            else -> ""
                        }
                    activityStatus
                }
                // Known apps get fixed casing; any other app has its first character title-cased,
                // so "gemini" becomes "Gemini", and an empty app stays empty.
                val providerName =
                    when (appSegment) {
                        "claude" -> "Claude"
                        "codex" -> "Codex"
                        "deepseek" -> "DeepSeek"
                        "" -> ""
                        else -> appSegment.replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
                        }
                    }
                // A blank provider or title is dropped before joining, so a missing title yields
                // just "Claude" with no trailing separator.
                val parts = listOf(providerName, item.title).filter { it.isNotBlank() }
                val joinedLabel = parts.joinToString(" · ")
                // turn takes precedence over since; the chosen value is multiplied by 1000, so
                // 1700 becomes 1700000, and if both are null the result is 0.
                val since: Long =
                    (item.turn ?: item.since ?: 0L) * 1000L
                val stableKey = item.dedupeKey()

                out.add(
                    PushLiveCard(
                        machineId, appSegment, chatId, customName, modeQuery, joinedLabel, since,
                        stableKey
                    )
                )
            }
            return PushLiveCards(overflow, out)
        }

    }
}
