/*
 * Drives the open chat's composer against a relay from RelayStandIn. Each test opens a chat and
 * waits until the send controller has a key and is ready and the reader is not busy. It then types
 * a draft through Screen and checks that the controller's draft holds it. One test sends by
 * tapping 发送 and the other with hardware keys; both count the message as sent only when the relay
 * log records a 200 POST to agents/codex/send and the draft is empty.
 */
package com.prisalin.teleply;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import app.chat.ChatSendController;
import app.chat.ReaderState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayStandIn;

/** Job 38: a message typed into the open chat's composer and sent. */
@RunWith(RobolectricTestRunner.class)
public class SendTest {
    /**
     * Set by each test and read by tearDown, which JUnit runs after every test, pass or fail.
     */
    private RelayStandIn relay;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** 发送 posts the draft to agents/codex/send; the chat shows it as the user's message and the composer clears. */
    @Test
    public void sendPostsTheDraftAndShowsIt() throws Exception {
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.openChat(relay);
        ChatSendController controller = Runs.viewModel(activity).chatController;
        // All three conditions must hold together before typing. On failure the message carries
        // the controller's generation and state.
        boolean ok = Runs.settle(() -> controller.currentKey != null && controller.state.getValue().ready
                && !((ReaderState) Runs.viewModel(activity).state.getValue()).busy);
        assertTrue("composer never ready (generation " + controller.generation + "): " + controller.state.getValue(), ok);
        Screen.of(activity).type("输入消息", "按季度也分一下");
        assertTrue(Runs.settle(() -> "按季度也分一下".equals(controller.state.getValue().draft)));
        Runs.tap(activity, "发送");
        // The regex accepts any word in the /d/ path segment. The failure message joins the relay
        // log and the screen texts.
        assertTrue(relay.log.toString() + Screen.of(activity).texts(), Runs.settle(() -> relay.log.stream().anyMatch(line -> line.matches("POST /d/\\w+/api/agents/codex/send 200"))
                && Screen.of(activity).texts().contains("按季度也分一下") && controller.state.getValue().draft.isEmpty()));
    }

    /** On a hardware keyboard Ctrl+Enter sends the draft (KeyHandler 0, the composer's key handler); Enter alone does not. */
    @Test
    public void ctrlEnterSends() throws Exception {
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.openChat(relay);
        ChatSendController controller = Runs.viewModel(activity).chatController;
        assertTrue(Runs.settle(() -> controller.currentKey != null && controller.state.getValue().ready
                && !((ReaderState) Runs.viewModel(activity).state.getValue()).busy));
        Screen.of(activity).type("输入消息", "按季度也分一下");
        assertTrue(Runs.settle(() -> "按季度也分一下".equals(controller.state.getValue().draft)));
        // Enter with no meta state must not send: one second of looper time and a layout pass
        // follow, then the log must hold no send request.
        Screen.of(activity).press(KeyEvent.KEYCODE_ENTER, 0);
        Screen.frame(activity, 1000);
        assertFalse(relay.log.toString(), relay.log.stream().anyMatch(line -> line.contains("/api/agents/codex/send")));
        // Both Ctrl meta flags are set, as a held left Ctrl key would report.
        Screen.of(activity).press(KeyEvent.KEYCODE_ENTER, KeyEvent.META_CTRL_ON | KeyEvent.META_CTRL_LEFT_ON);
        assertTrue(relay.log.toString() + Screen.of(activity).texts(), Runs.settle(() -> relay.log.stream().anyMatch(line -> line.matches("POST /d/\\w+/api/agents/codex/send 200"))
                && controller.state.getValue().draft.isEmpty()));
    }
}
