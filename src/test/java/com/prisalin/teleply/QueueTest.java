package com.prisalin.teleply;

import static org.junit.Assert.assertTrue;

import app.chat.ChatSendController;
import app.chat.ReaderState;
import app.chat.Submission;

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
        chat.status = status;
        controller = Runs.viewModel(activity).chatController;
        assertTrue(Runs.settle(() -> controller.currentKey != null && controller.state.getValue().ready
                && !((ReaderState) Runs.viewModel(activity).state.getValue()).busy));
        return chat;
    }

    /** Types text into the composer and taps the send button labelled button. */
    private void send(String text, String button) throws Exception {
        Screen.of(activity).type("输入消息", text);
        assertTrue(Runs.settle(() -> text.equals(controller.state.getValue().draft)) && Runs.settle(() -> true));
        tap(button);
    }

    /** Taps the button once it is shown and enabled (the composer reads the draft a frame later). */
    private void tap(String button) throws Exception {
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> {
            try {
                Screen.of(activity).tap(button);
                return true;
            } catch (AssertionError e) {
                return false;
            }
        }));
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
        tap("核对状态");
        assertTrue(relay.log.toString(), Runs.settle(() -> "已接收".equals(label()) && !Screen.of(activity).texts().contains("核对状态")));
        assertTrue(relay.log.stream().anyMatch(line -> line.matches("GET /d/\\w+/api/agents/codex/requests 200")));
    }
}
