package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayStandIn;

/** Jobs 44 (start a new conversation) and 45 (fork a conversation). */
@RunWith(RobolectricTestRunner.class)
public class NewChatTest {
    private RelayStandIn relay;
    private RelayStandIn.Computer computer;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** ada's 书房电脑 with Codex and the chat 整理发票 (c1); on the chat list. */
    private MainActivity chatList() throws Exception {
        relay = new RelayStandIn().start();
        RelayStandIn.Account account = relay.addAccount("ada", "secret-1", "ada@mail.test");
        computer = relay.addComputer(account, "0123456789abcdef0123456789abcdef", "书房电脑", true);
        relay.addAgent(computer, "codex", "Codex");
        relay.addMessage(relay.addChat(computer, "codex", "c1", "整理发票"), "user", "把发票按月份整理");
        MainActivity activity = Runs.connect(relay, account, "整理发票");
        return activity;
    }

    /**
     * Job 44: the sidebar's 无项目 row offers 新建不在项目里的Codex对话; its form refuses an empty
     * first message (请输入首条消息, nothing posted), then 发送 posts agents/codex/new and the chat
     * the computer made shows in the list with its first message.
     */
    @Test
    public void newChatFromTheSidebar() throws Exception {
        MainActivity activity = chatList();
        Screen.of(activity).tap("菜单");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("无项目")));
        Screen.of(activity).tap("新建不在项目里的Codex对话");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("不在项目里")));
        Screen.of(activity).tap("发送");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("请输入首条消息")));
        Screen.of(activity).type("首条消息", "列出本周的待办");
        Screen.of(activity).tap("发送");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("idle · 列出本周的待办")));
        assertEquals(1, relay.log.stream().filter(line -> line.contains("/api/agents/codex/new ")).count());
        RelayStandIn.Chat made = computer.chats.get("n2");
        assertEquals("", made.folder);
        assertEquals("列出本周的待办", made.messages.get(0).getString("text"));
    }

    /**
     * Job 44, the new chat's settings: the form lists the computer's models (agents/codex/new/options);
     * GPT-5.5 and then its effort 高 are picked, and the new chat is made with them; Claude's
     * catalog is not asked.
     */
    @Test
    public void newChatTakesThePickedModelAndEffort() throws Exception {
        MainActivity activity = chatList();
        computer.codexModels.add(new org.json.JSONObject().put("id", "gpt-5.5").put("name", "GPT-5.5").put("efforts", new org.json.JSONArray(java.util.List.of("low", "high"))));
        Screen.of(activity).tap("菜单");
        Runs.tap(activity, "新建不在项目里的Codex对话");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("GPT-5.5")));
        Screen.of(activity).tap("GPT-5.5");
        Runs.tap(activity, "高");
        Screen.of(activity).type("首条消息", "列出本周的待办");
        Screen.of(activity).tap("发送");
        assertTrue(Runs.settle(() -> computer.chats.containsKey("n2")));
        assertEquals("gpt-5.5/high", computer.chats.get("n2").settings.optString("model") + "/" + computer.chats.get("n2").settings.optString("effort"));
        assertTrue(relay.log.toString(), relay.log.stream().noneMatch(line -> line.contains("claude/catalog")));
    }

    /** The chat list with a new chat's job the computer only took (dispatching), its sheet open from the job's row. */
    private MainActivity jobSheet() throws Exception {
        MainActivity activity = chatList();
        computer.newDispatching = true;
        Screen.of(activity).tap("菜单");
        Runs.tap(activity, "新建不在项目里的Codex对话");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("首条消息")));
        Screen.of(activity).type("首条消息", "列出本周的待办");
        Screen.of(activity).tap("发送");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("正在处理…")));
        Screen.of(activity).tap("正在处理…");
        return activity;
    }

    /**
     * Job 44, the new chat's job: while the computer only took the request (dispatching), the list
     * shows the job's row (its first message, 正在处理…); its sheet offers 打开对话 once chat/new/state
     * names the chat the computer made, and 打开对话 opens it.
     */
    @Test
    public void newChatOpensFromItsJob() throws Exception {
        MainActivity activity = jobSheet();
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("打开对话")));
        Screen.of(activity).tap("打开对话");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> {
            app.chat.Chat open = ((app.chat.ReaderState) Runs.viewModel(activity).state.getValue()).chat;
            return open != null && open.id.equals("n2") && Screen.of(activity).texts().contains("列出本周的待办")
                    && !Screen.of(activity).texts().contains("打开对话");
        }));
        assertTrue(relay.log.stream().anyMatch(line -> line.contains("/api/agents/codex/new/state")));
    }

    /** Job 44: the job's sheet removes the job after asking (移除 → 移除这一条？ → 移除); its row leaves the list. */
    @Test
    public void removeANewChatsJob() throws Exception {
        MainActivity activity = jobSheet();
        Runs.tap(activity, "移除");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("移除这一条？")));
        Screen.of(activity).tap("移除");
        assertTrue(Runs.settle(() -> Runs.viewModel(activity).jobController.getState().getValue().isEmpty()
                && Screen.of(activity).texts().stream().filter("列出本周的待办"::equals).count() == 1));
    }

    /**
     * Job 45: the chat menu's 分叉对话 form forks the open chat with a prompt (另开并发送 posts
     * agents/codex/fork): the fork opens, holding the source's messages and then the prompt. A
     * desktop without the route (404) leaves 电脑端版本较旧，暂不支持分叉对话 in the form.
     */
    @Test
    public void forkTheOpenChat() throws Exception {
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.openChat(relay, "把发票按月份整理", "已按月份放进 12 个文件夹。");
        RelayStandIn.Computer computer = relay.find("ada").computers.get(0);
        computer.version = "0.9";
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("已按月份放进 12 个文件夹。")
                && !((app.chat.ReaderState) Runs.viewModel(activity).state.getValue()).busy));
        Screen.of(activity).tap("对话菜单");
        Screen.of(activity).tap("分叉对话");
        Screen.of(activity).type("分叉后的第一条消息", "换成按季度整理");
        Screen.of(activity).tap("另开并发送");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("电脑端版本较旧，暂不支持分叉对话")));
        computer.version = "1.0";
        Screen.of(activity).tap("另开并发送");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("分叉：整理发票")
                && Screen.of(activity).texts().contains("换成按季度整理")));
        RelayStandIn.Chat fork = computer.chats.get("f2");
        assertEquals(3, fork.messages.size());
        assertEquals("已按月份放进 12 个文件夹。", fork.messages.get(1).getString("text"));
    }
}
