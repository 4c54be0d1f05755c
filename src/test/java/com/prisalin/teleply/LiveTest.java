package com.prisalin.teleply;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        Runs.finishLast();
        if (relay != null) {
            relay.close();
        }
    }

    /** ada's 书房电脑 with chat 整理发票 (one message) opened, as ReaderTest.open does. */
    private void open() throws Exception {
        relay = new RelayStandIn().start();
        RelayStandIn.Account account = relay.addAccount("ada", "secret-1", "ada@mail.test");
        computer = relay.addComputer(account, ID, "书房电脑", true);
        relay.addAgent(computer, "codex", "Codex");
        chat = relay.addChat(computer, "codex", "c1", "整理发票");
        relay.addMessage(chat, "user", "把发票按月份整理");
        RelayStart.signedIn(RuntimeEnvironment.getApplication(), relay, account);
        activity = Runs.start().get();
        assertTrue(shows("连接"));
        Screen.of(activity).tap("连接");
        assertTrue(texts().toString(), shows("整理发票"));
        Screen.of(activity).tap("整理发票");
        assertTrue(texts().toString(), shows("把发票按月份整理"));
    }

    private List<String> texts() {
        return Screen.of(activity).texts();
    }

    private boolean shows(String text) throws InterruptedException {
        return Runs.settle(() -> texts().contains(text));
    }

    /** A message the computer adds to the open chat shows without a tap. */
    @Test
    public void newMessageShowsInOpenChat() throws Exception {
        open();
        relay.addMessage(chat, "assistant", "已按月份放进 12 个文件夹。");
        assertTrue(texts().toString(), shows("已按月份放进 12 个文件夹。"));
    }

    /** A dropped stream is opened again (a message added after it shows); a 404 stops it: the app goes back to the list. */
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
        assertTrue(texts().toString(), shows("还没有对话"));
        assertTrue(relay.log.toString(), relay.log.stream().filter(line -> line.endsWith("api/events 404")).count() == 1);
    }
}
