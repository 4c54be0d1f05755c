package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import app.chat.ChatSendController;
import app.chat.ReaderState;
import app.chat.Submission;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayStandIn;

/** Job 35: a send the computer did not get, sent again (重发) or removed (移除). */
@RunWith(RobolectricTestRunner.class)
public class MessageActionTest {
    private RelayStandIn relay;
    private MainActivity activity;
    private RelayStandIn.Chat chat;
    private ChatSendController controller;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** The open chat's send 再发一次 that the computer never gets (the stand-in's lostSends): 送达状态待确认, with 核对状态. */
    private void sendLost() throws Exception {
        relay = new RelayStandIn().start();
        activity = Runs.openChat(relay, "整理一下");
        chat = relay.find("ada").computers.get(0).chats.get("c1");
        controller = Runs.viewModel(activity).chatController;
        assertTrue(Runs.settle(() -> controller.currentKey != null && controller.state.getValue().ready
                && controller.state.getValue().control.available && !((ReaderState) Runs.viewModel(activity).state.getValue()).busy));
        relay.lostSends = 1;
        Screen.of(activity).type("输入消息", "再发一次");
        assertTrue(Runs.settle(() -> "再发一次".equals(controller.state.getValue().draft)));
        Runs.tap(activity, "发送");
        assertTrue(relay.log.toString(), Runs.settle(() -> "送达状态待确认".equals(label(0)) && Screen.of(activity).texts().contains("核对状态")));
        // Jobs 38 and 40: the sent text left the composer as it went; its kept send holds it.
        assertEquals("", controller.state.getValue().draft);
    }

    private String label(int index) {
        List<?> sends = controller.state.getValue().submissions;
        return sends.size() <= index ? null : ((Submission) sends.get(index)).label;
    }

    /**
     * 核对状态 finds no record of it (requests: unknown): 电脑没收到, with 重发 and 移除. 重发 marks it
     * 已移除 and its text goes out again (POST send, a new request id), which the computer takes.
     */
    @Test
    public void aLostSendIsFoundMissingAndResent() throws Exception {
        sendLost();
        Runs.tap(activity, "核对状态");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().containsAll(
                List.of("电脑没收到这条消息，可以重发。", "重发", "移除", "恢复草稿"))));
        Runs.tap(activity, "重发");
        assertTrue(relay.log.toString(), Runs.settle(() -> "已接收".equals(label(0)) && chat.messages.toString().contains("再发一次")
                && !Screen.of(activity).texts().contains("重发")));
        assertEquals("已移除", label(1));
        assertNotEquals(((Submission) controller.state.getValue().submissions.get(0)).request, ((Submission) controller.state.getValue().submissions.get(1)).request);
        assertTrue(relay.log.toString(), relay.log.stream().anyMatch(line -> line.matches("POST /d/\\w+/api/agents/codex/send 200")));
    }

    /** 恢复草稿 of the lost send puts its text back in the composer, which the send had emptied. */
    @Test
    public void restoreDraftBringsTheLostTextBack() throws Exception {
        sendLost();
        Runs.tap(activity, "核对状态");
        Runs.tap(activity, "恢复草稿");
        assertTrue(Runs.settle(() -> "再发一次".equals(controller.state.getValue().draft)));
    }

    /** 移除 of a send not yet confirmed asks first (移除这条消息？); its 移除 drops the send, and nothing more goes to the computer. */
    @Test
    public void removeAsksThenDropsTheSend() throws Exception {
        sendLost();
        Runs.tap(activity, "移除");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("移除这条消息？")));
        Runs.tap(activity, "移除");
        assertTrue(Runs.settle(() -> controller.state.getValue().submissions.isEmpty() && !Screen.of(activity).texts().contains("核对状态")));
        assertTrue(relay.log.toString(), relay.log.stream().noneMatch(line -> line.contains("/send 200")));
    }

    /** A send the computer refused (requests: failed) is 未接收: its own row says so, with 重发. */
    @Test
    public void aRefusedSendGetsItsRow() throws Exception {
        sendLost();
        synchronized (relay) {
            chat.requests.put(((Submission) controller.state.getValue().submissions.get(0)).request, "failed");
        }
        Runs.tap(activity, "核对状态");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> "未接收".equals(label(0))
                && Screen.of(activity).texts().containsAll(List.of("电脑没接收这条消息", "重发"))));
    }

    /** Job 40: the lost send is kept (its chat_submission row): the chat, reopened in a new activity, shows it, and checks it (requests) untapped. */
    @Test
    public void aLostSendOutlivesARestartAndIsChecked() throws Exception {
        sendLost();
        Runs.finishLast();
        int before = relay.log.size();
        MainActivity again = Runs.start().get();
        assertTrue(Screen.of(again).texts().toString(), Runs.settle(() -> Screen.of(again).texts().contains("电脑没收到这条消息，可以重发。")));
        assertTrue(relay.log.toString(), relay.log.subList(before, relay.log.size()).stream().anyMatch(line -> line.matches("GET /d/\\w+/api/agents/codex/requests 200")));
    }

    /** For the start command (-Dstart.before='com.prisalin.teleply.MessageActionTest$Start'): RelayStart's stand-in, whose next send the computer never gets. */
    public static final class Start extends RelayStart {
        @Override
        protected void add(RelayStandIn relay, RelayStandIn.Account account) {
            relay.lostSends = 1;
        }
    }
}
