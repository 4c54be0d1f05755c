package com.prisalin.teleply;

import static org.junit.Assert.assertTrue;

import java.util.List;

import app.chat.ReaderState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import relay.RelayStandIn;

/** Jobs 30-33: open a chat and read it, older pages, live updates, rendering. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    private static final String ID = "0123456789abcdef0123456789abcdef";
    private RelayStandIn relay;
    private RelayStandIn.Chat chat;
    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        Runs.finishLast();
        if (relay != null) {
            relay.close();
        }
    }

    /** ada's 书房电脑 with chat 整理发票 holding the given messages (user and assistant in turn), opened. */
    private void open(String... messages) throws Exception {
        relay = new RelayStandIn().start();
        RelayStandIn.Account account = relay.addAccount("ada", "secret-1", "ada@mail.test");
        RelayStandIn.Computer computer = relay.addComputer(account, ID, "书房电脑", true);
        relay.addAgent(computer, "codex", "Codex");
        chat = relay.addChat(computer, "codex", "c1", "整理发票");
        for (int i = 0; i < messages.length; i++) {
            relay.addMessage(chat, i % 2 == 0 ? "user" : "assistant", messages[i]);
        }
        RelayStart.signedIn(RuntimeEnvironment.getApplication(), relay, account);
        activity = Runs.start().get();
        assertTrue(shows("连接"));
        Screen.of(activity).tap("连接");
        assertTrue(texts().toString(), shows("整理发票"));
        Screen.of(activity).tap("整理发票");
    }

    private List<String> texts() {
        return Screen.of(activity).texts();
    }

    private boolean shows(String text) throws InterruptedException {
        return Runs.settle(() -> texts().contains(text));
    }

    /** Job 30: a tapped chat shows its title over the computer and its messages, each under its author. */
    @Test
    public void openChatShowsItsMessages() throws Exception {
        open("把发票按月份整理", "已按月份放进 12 个文件夹。");
        assertTrue(texts().toString(), shows("已按月份放进 12 个文件夹。"));
        String shown = texts().toString();
        assertTrue(shown, shown.contains("整理发票, 书房电脑") && shown.contains("我, 把发票按月份整理, assistant"));
        assertTrue(relay.log.toString(), relay.log.toString().contains("GET /d/" + ID + "/api/chat 200"));
    }
}
