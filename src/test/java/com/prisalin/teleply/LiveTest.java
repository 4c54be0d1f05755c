package com.prisalin.teleply;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayStandIn;

/** Job 31: the open chat follows its live event stream (api/events). */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    private static final String ID = "0123456789abcdef0123456789abcdef";
    private RelayStandIn relay;
    private RelayStandIn.Computer computer;
    private RelayStandIn.Chat chat;
    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** Runs.openChat with one message, shown. */
    private void open() throws Exception {
        relay = new RelayStandIn().start();
        activity = Runs.openChat(relay, "把发票按月份整理");
        computer = relay.find("ada").computers.get(0);
        chat = computer.chats.get("c1");
        assertTrue(texts().toString(), shows("把发票按月份整理"));
    }

    private List<String> texts() {
        return Screen.of(activity).texts();
    }

    private boolean shows(String text) throws InterruptedException {
        return Runs.settle(() -> texts().contains(text));
    }

    private String notice() {
        return ((app.chat.ReaderState) Runs.viewModel(activity).state.getValue()).notice;
    }

    /** A message the computer adds to the open chat shows without a tap. */
    @Test
    public void newMessageShowsInOpenChat() throws Exception {
        open();
        relay.addMessage(chat, "assistant", "已按月份放进 12 个文件夹。");
        assertTrue(texts().toString(), shows("已按月份放进 12 个文件夹。"));
    }

    /** A dropped stream is opened again (a message added after it shows); a 404 stops it: the app goes back to the list, which says why. */
    @Test
    public void droppedStreamReopensUntil404() throws Exception {
        open();
        relay.dropStreams();
        relay.addMessage(chat, "assistant", "第二条");
        assertTrue(texts().toString(), shows("第二条"));
        synchronized (relay) {
            computer.chats.remove("c1");
        }
        relay.dropStreams();
        // The list says why (the notice line).
        assertTrue(texts().toString(), Runs.settle(() -> texts().contains("还没有对话") && notice() != null && texts().contains(notice())));
        assertTrue(relay.log.toString(), relay.log.stream().filter(line -> line.endsWith("api/events 404")).count() == 1);
    }
}
