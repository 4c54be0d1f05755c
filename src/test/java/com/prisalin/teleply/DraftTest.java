package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.chat.ChatSendController;
import app.chat.ReaderState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayStandIn;

/** Job 39: the composer's draft kept per chat. */
@RunWith(RobolectricTestRunner.class)
public class DraftTest {
    private RelayStandIn relay;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** The composer of the open chat, once bound to it and ready. */
    private static ChatSendController composer(MainActivity activity, String chat) throws InterruptedException {
        ChatSendController controller = Runs.viewModel(activity).chatController;
        assertTrue(Runs.settle(() -> controller.currentKey != null && chat.equals(controller.currentKey.chat)
                && controller.state.getValue().ready && !((ReaderState) Runs.viewModel(activity).state.getValue()).busy));
        return controller;
    }

    /** Job 39: a draft stays with its chat: another chat opens empty, the first opens with it again, also in a new activity. */
    @Test
    public void draftComesBackPerChat() throws Exception {
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.openChat(relay);
        relay.addChat(relay.find("ada").computers.get(0), "codex", "c2", "修复登录页");
        ChatSendController controller = composer(activity, "c1");
        // Typed as the field's onValueChange does: typed through the keyboard here, SendTest run after it in the same JVM found 发送 disabled.
        activity.runOnUiThread(() -> controller.onTextChanged("按月份也分一下"));
        Screen.back(activity);
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("修复登录页")));
        Screen.of(activity).tap("修复登录页");
        assertEquals("", composer(activity, "c2").state.getValue().draft);
        Screen.back(activity);
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("整理发票")));
        Screen.of(activity).tap("整理发票");
        assertEquals("按月份也分一下", composer(activity, "c1").state.getValue().draft);
        // A restart: a new activity, a new view model, the chat read last reopened; the draft is read from the database.
        Runs.finishLast();
        MainActivity again = Runs.start().get();
        assertEquals("按月份也分一下", composer(again, "c1").state.getValue().draft);
    }

}
