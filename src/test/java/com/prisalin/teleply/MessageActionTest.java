package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.chat.ChatKey;
import app.chat.ChatSendController;
import app.chat.ChatSnapshot;
import app.chat.ComposerState;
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

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** The open chat's composer holds lost (label 电脑没收到), the chat open to the phone (control enabled). */
    private ChatSendController openWithLostSend() throws Exception {
        relay = new RelayStandIn().start();
        activity = Runs.openChat(relay, "整理一下");
        ChatSendController controller = Runs.viewModel(activity).chatController;
        assertTrue(Runs.settle(() -> controller.currentKey != null && Screen.of(activity).texts().contains("整理一下")
                && !((ReaderState) Runs.viewModel(activity).state.getValue()).busy));
        ChatKey key = controller.currentKey;
        Submission lost = new Submission("r1", key.scope, key.device, key.app, key.chat, "再发一次", "send", "",
                new JSONObject().put("text", "再发一次").put("intent", "send").toString(), "电脑没收到", 1L);
        ComposerState s = controller.state.getValue();
        controller.state.setValue(new ComposerState(s.key, s.draft, s.ready, false, new ChatSnapshot(true, false, "", true, List.of(), Map.of(), false, "{}"),
                s.connection, List.of(lost), null, s.revision, s.draftReset, s.focus, s.hint, s.sent, s.checking, s.checked, s.checkNote,
                s.steerSince, s.killNote, s.killFailed, s.killBusy));
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("重发")));
        return controller;
    }

    /** 重发: the lost send is marked 已移除 and its text goes out again (POST send, a new request id); the chat shows it. */
    @Test
    public void resendMarksRemovedAndSendsAgain() throws Exception {
        ChatSendController controller = openWithLostSend();
        Screen.of(activity).tap("重发");
        assertTrue(relay.log.toString(), Runs.settle(() -> controller.state.getValue().submissions.size() == 2
                && "已接收".equals(((Submission) controller.state.getValue().submissions.get(1)).label)
                && Screen.of(activity).texts().contains("再发一次") && !Screen.of(activity).texts().contains("重发")));
        Submission old = (Submission) controller.state.getValue().submissions.get(0);
        Submission again = (Submission) controller.state.getValue().submissions.get(1);
        assertEquals("已移除", old.label);
        assertNotEquals("r1", again.request);
        assertTrue(relay.log.toString(), relay.log.stream().anyMatch(line -> line.matches("POST /d/\\w+/api/agents/codex/send 200")));
    }

    /** 移除: the lost send leaves the composer's sends and nothing goes to the computer. */
    @Test
    public void removeDropsTheSendWithoutSending() throws Exception {
        ChatSendController controller = openWithLostSend();
        Screen.of(activity).tap("移除");
        assertTrue(Runs.settle(() -> controller.state.getValue().submissions.isEmpty() && !Screen.of(activity).texts().contains("重发")));
        assertTrue(relay.log.toString(), relay.log.stream().noneMatch(line -> line.contains("/send")));
    }
}
