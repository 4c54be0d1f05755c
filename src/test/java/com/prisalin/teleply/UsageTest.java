/*
 * Job 52 (the usage sheet): settings → 对话 → 用量 opens the agents' usage (GET
 * /d/<dev>/api/usage): Codex's and Claude's windows and Codex's reset credits; 使用 on a credit asks
 * first, then posts usage/codex-reset and shows the Codex usage it answers. Job 51 (a chat's model
 * and effort): the composer's model chip opens the picker (claude/catalog); a pick posts
 * claude/setting and the chip shows what the chat's session reads back.
 */
package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayStandIn;

@RunWith(RobolectricTestRunner.class)
public class UsageTest {
    private static final String DEV = "/d/0123456789abcdef0123456789abcdef/api/";
    private RelayStandIn relay;
    private RelayStandIn.Computer computer;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** RelayStart's stand-in with usage on 书房电脑: Codex 5 小时 70 %, 每周 40 % and one reset credit; Claude 每周 20 %. */
    public static final class Start extends RelayStart {
        @Override
        protected void add(RelayStandIn relay, RelayStandIn.Account account) throws Exception {
            usage(account.computers.get(0));
            claude(relay, account.computers.get(0));
        }
    }

    /** Claude on the computer (its cards claude.v1) with the chat 写周报 (k1) on Opus 4.7 · 高; Claude offers Opus 4.7, Sonnet 4.6, 高 / 中 / 低 and the modes default, acceptEdits, plan. */
    static RelayStandIn.Chat claude(RelayStandIn relay, RelayStandIn.Computer computer) throws Exception {
        relay.addAgent(computer, "claude", "Claude");
        computer.agents.get(computer.agents.size() - 1).put("ui", new JSONObject().put("card_layout", "claude.v1"));
        computer.claudeCatalog.put("model", List.of("Opus 4.7", "Sonnet 4.6"));
        computer.claudeCatalog.put("effort", List.of("高", "中", "低"));
        computer.claudeCatalog.put("mode", List.of("default", "acceptEdits", "plan"));
        RelayStandIn.Chat chat = relay.addChat(computer, "claude", "k1", "写周报");
        relay.addMessage(chat, "assistant", "本周完成三件事");
        chat.settings.put("model", "Opus 4.7").put("effort", "高");
        return chat;
    }

    static void usage(RelayStandIn.Computer computer) throws Exception {
        computer.usage.put("codex", new ArrayList<>(List.of(window("5h", "5 小时", 70), window("week", "每周", 40))));
        computer.usage.put("claude", new ArrayList<>(List.of(window("week", "Claude 每周", 20))));
        computer.resetCredits.add(new JSONObject().put("id", "r1").put("title", "月度重置"));
    }

    private static JSONObject window(String kind, String name, int used) throws Exception {
        return new JSONObject().put("kind", kind).put("name", name).put("used_percent", used);
    }

    /** Signed in as ada (Start's usage), the settings open. */
    private MainActivity settings() throws Exception {
        relay = new RelayStandIn().start();
        RelayStandIn.Account account = RelayStart.ada(relay);
        computer = account.computers.get(0);
        usage(computer);
        MainActivity activity = Runs.connect(relay, account, "修复登录页");
        Screen.of(activity).tap("设置");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("已归档对话")));
        return activity;
    }

    /**
     * Job 52: 用量 shows each agent's windows from api/usage; 使用 on Codex's credit asks first, its
     * 使用 posts usage/codex-reset, the credit is spent and Codex's windows show the answer's 0 %.
     */
    @Test
    public void sheetShowsUsageAndResetsCodex() throws Exception {
        MainActivity activity = settings();
        Screen.of(activity).tap("Codex 和 Claude 的用量");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().containsAll(List.of("5 小时", "已用 70%", "每周", "已用 40%", "Claude 每周", "已用 20%", "月度重置"))));
        Screen.of(activity).tap("使用");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().stream().anyMatch(t -> t.contains("会马上恢复 Codex 的用量限额"))));
        Screen.of(activity).tap("使用");
        assertTrue(relay.log.toString(), Runs.settle(() -> relay.log.contains("POST " + DEV + "usage/codex-reset 200")
                && Screen.of(activity).texts().contains("已恢复 Codex 的用量限额") && !Screen.of(activity).texts().contains("已用 70%")));
        assertTrue(computer.resetCredits.isEmpty());
        assertEquals(2, Screen.of(activity).texts().stream().filter(t -> t.equals("已用 0%")).count());
    }

    /**
     * The reset's rules: an answer that does not confirm it (the computer offline) says so and offers
     * 再试一次（不会多用）, which sends the same request again once the computer is back; a refused
     * one (the credit gone) shows the computer's reason and offers no retry.
     */
    @Test
    public void unconfirmedResetRetriesRefusedOneSaysWhy() throws Exception {
        MainActivity activity = settings();
        Screen.of(activity).tap("Codex 和 Claude 的用量");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("月度重置")));
        computer.online = false;
        Screen.of(activity).tap("使用");
        Screen.of(activity).tap("使用");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().containsAll(List.of("没确认这次用成了没有。", "再试一次（不会多用）"))));
        computer.online = true;
        Screen.of(activity).tap("再试一次（不会多用）");
        assertTrue(relay.log.toString(), Runs.settle(() -> relay.log.contains("POST " + DEV + "usage/codex-reset 200")
                && Screen.of(activity).texts().contains("已恢复 Codex 的用量限额")));
        assertEquals(1, computer.resets.size());
        synchronized (relay) {
            computer.resetCredits.add(new JSONObject().put("id", "r2").put("title", "补偿重置"));
        }
        Screen.of(activity).tap("刷新");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("补偿重置")));
        computer.resetCredits.clear();
        Screen.of(activity).tap("使用");
        Screen.of(activity).tap("使用");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("没有这个重置额度")
                && !Screen.of(activity).texts().contains("再试一次（不会多用）")));
    }

    /** A Claude chat (写周报, Opus 4.7 · 高) open, its composer's model chip shown. */
    private MainActivity claudeChat() throws Exception {
        relay = new RelayStandIn().start();
        RelayStandIn.Account account = RelayStart.ada(relay);
        computer = account.computers.get(0);
        claude(relay, computer);
        MainActivity activity = Runs.connect(relay, account, "写周报");
        Screen.of(activity).tap("写周报");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("Opus 4.7 · 高")));
        Screen.of(activity).tap("Opus 4.7 · 高");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().containsAll(List.of("Sonnet 4.6", "推理强度", "中"))));
        return activity;
    }

    /**
     * Job 51: the model chip's picker lists what Claude offers (claude/catalog); picking Sonnet 4.6,
     * then (the mode chip 普通执行) acceptEdits, then effort 中 posts claude/setting for each, the chat
     * keeps them and the chips read them back.
     */
    @Test
    public void modelPickerSetsClaudeModelAndEffort() throws Exception {
        MainActivity activity = claudeChat();
        RelayStandIn.Chat chat = computer.chats.get("k1");
        Screen.of(activity).tap("Sonnet 4.6");
        assertTrue(relay.log.toString(), Runs.settle(() -> relay.log.contains("POST " + DEV + "claude/setting 200")
                && Screen.of(activity).texts().contains("Sonnet 4.6 · 高")));
        Screen.of(activity).tap("普通执行");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("acceptEdits")));
        Screen.of(activity).tap("acceptEdits");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("Accept edits")));
        Screen.of(activity).tap("Sonnet 4.6 · 高");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("推理强度")));
        Screen.of(activity).tap("中");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("Sonnet 4.6 · 中")));
        assertEquals("Sonnet 4.6/中/acceptEdits", chat.settings.optString("model") + "/" + chat.settings.optString("effort") + "/" + chat.settings.optString("mode"));
    }

    /** A setting the computer refuses (Claude no longer offers it) shows why; the chat and the chip keep the old one. */
    @Test
    public void refusedSettingSaysWhy() throws Exception {
        MainActivity activity = claudeChat();
        computer.claudeCatalog.put("model", List.of("Opus 4.7"));
        Screen.of(activity).tap("Sonnet 4.6");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().stream().anyMatch(t -> t.contains("Claude 没有这个选项"))));
        assertTrue(Screen.of(activity).texts().contains("Opus 4.7 · 高"));
        assertEquals("Opus 4.7", computer.chats.get("k1").settings.optString("model"));
    }
}
