package com.prisalin.teleply;

import static org.junit.Assert.assertTrue;

import app.chat.ChatSendController;
import app.chat.ReaderState;
import app.chat.Submission;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayStandIn;

/** Jobs 40-43: a send's delivery checked, the queue, stopping the turn, killing a command. */
@RunWith(RobolectricTestRunner.class)
public class QueueTest {
    private RelayStandIn relay;
    private MainActivity activity;
    private ChatSendController controller;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** Chat c1 of the stand-in (整理发票), its status given; the app opens it and its composer is ready. */
    private RelayStandIn.Chat open(String status) throws Exception {
        relay = new RelayStandIn().start();
        activity = Runs.openChat(relay, "整理一下");
        RelayStandIn.Chat chat = relay.find("ada").computers.get(0).chats.get("c1");
        controller = Runs.viewModel(activity).chatController;
        assertTrue(Runs.settle(() -> controller.currentKey != null && controller.state.getValue().ready
                && controller.state.getValue().control.available && !((ReaderState) Runs.viewModel(activity).state.getValue()).busy));
        chat.status = status;
        // The composer read the chat's control (session) when it opened: read it again now that it runs.
        controller.refreshControl(controller.currentKey);
        assertTrue(Runs.settle(() -> controller.state.getValue().control.running == status.equals("running")));
        return chat;
    }

    /** Types text into the composer and taps the send button labelled button. */
    private void send(String text, String button) throws Exception {
        Screen.of(activity).type("输入消息", text);
        assertTrue(Runs.settle(() -> text.equals(controller.state.getValue().draft)));
        Runs.tap(activity, button);
    }

    private String label() {
        return controller.state.getValue().submissions.isEmpty() ? null : ((Submission) controller.state.getValue().submissions.get(0)).label;
    }

    /** Job 40: a send whose reply was lost is 送达状态待确认; 核对状态 asks the computer (requests), which got it: 已接收. */
    @Test
    public void checkSettlesALostReply() throws Exception {
        open("idle");
        relay.lostReplies = 1;
        send("按季度也分一下", "发送");
        assertTrue(relay.log.toString(), Runs.settle(() -> "送达状态待确认".equals(label())
                && Screen.of(activity).texts().contains("上一条送达状态待确认") && Screen.of(activity).texts().contains("核对状态")));
        Runs.tap(activity, "核对状态");
        assertTrue(relay.log.toString(), Runs.settle(() -> "已接收".equals(label()) && !Screen.of(activity).texts().contains("核对状态")));
        assertTrue(relay.log.stream().anyMatch(line -> line.matches("GET /d/\\w+/api/agents/codex/requests 200")));
    }

    /** Job 41: while a reply runs, 发送（插话）'s 发送方式 -> 排队发送 queues the draft on the computer (listed under the
     *  messages); its row opens 排队消息, whose 撤回这条 takes it off the computer's queue (POST agents/codex/queue). */
    @Test
    public void queuedSendIsListedAndRecalled() throws Exception {
        RelayStandIn.Chat chat = open("running");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("发送（插话）")));
        send("按季度也分一下", "发送方式");
        Runs.tap(activity, "排队发送");
        assertTrue(relay.log.toString(), Runs.settle(() -> chat.queued.size() == 1 && Screen.of(activity).texts().contains("排队中：按季度也分一下")));
        Runs.tap(activity, "排队中：按季度也分一下");
        Runs.tap(activity, "撤回这条");
        assertTrue(relay.log.toString(), Runs.settle(() -> chat.queued.isEmpty() && !Screen.of(activity).texts().contains("排队中：按季度也分一下")));
        assertTrue(relay.log.stream().anyMatch(line -> line.matches("POST /d/\\w+/api/agents/codex/queue 200")));
    }

    /** Job 42: while a reply runs, 停止这一轮 posts agents/codex/stop; the chat idles and the composer's button is 发送 again. */
    @Test
    public void stopEndsTheRunningTurn() throws Exception {
        RelayStandIn.Chat chat = open("running");
        Runs.tap(activity, "停止这一轮");
        assertTrue(relay.log.toString(), Runs.settle(() -> chat.status.equals("idle") && !Screen.of(activity).texts().contains("停止这一轮")
                && Screen.of(activity).texts().contains("发送")));
        assertTrue(relay.log.stream().anyMatch(line -> line.matches("POST /d/\\w+/api/agents/codex/stop 200")));
    }

    /** Job 43: a steer while the turn runs a command waits on it; 结束这条命令，马上插话 -> 结束命令 posts agents/codex/kill-command,
     *  the command ends and the control is read again (the button goes). */
    @Test
    public void killTheCommandThenSteer() throws Exception {
        RelayStandIn.Chat chat = open("running");
        chat.command = "npm test";
        send("按季度也分一下", "发送（插话）");
        assertTrue(relay.log.toString(), Runs.settle(() -> Screen.of(activity).texts().contains("结束这条命令，马上插话")));
        Runs.tap(activity, "结束这条命令，马上插话");
        Runs.tap(activity, "结束命令");
        assertTrue(relay.log.toString(), Runs.settle(() -> chat.command.isEmpty() && !Screen.of(activity).texts().contains("结束这条命令，马上插话")));
        assertTrue(relay.log.stream().anyMatch(line -> line.matches("POST /d/\\w+/api/agents/codex/kill-command 200")));
    }

    /** The start command's stand-in (-Dstart.before='com.prisalin.teleply.QueueTest$Start'): RelayStart's, with 整理发票's turn running npm test. */
    public static final class Start extends RelayStart {
        @Override
        protected void add(RelayStandIn relay, RelayStandIn.Account account) {
            RelayStandIn.Chat chat = account.computers.get(0).chats.get("c1");
            chat.status = "running";
            chat.command = "npm test";
        }
    }
}
