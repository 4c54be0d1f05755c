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

/** Jobs 25, 26, 29: the source app chips, child (subagent) chats, handoff cards. */
@RunWith(RobolectricTestRunner.class)
public class SourceTest {
    private static final String DEV = "/d/0123456789abcdef0123456789abcdef/api/";
    private RelayStandIn relay;
    private RelayStandIn.Computer computer;
    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        Runs.finishLast();
        if (relay != null) {
            relay.close();
        }
    }

    /** ada's 书房电脑 with Codex (c1 整理发票) and Claude (k1 写周报), on the chat list. */
    private void start() throws Exception {
        relay = new RelayStandIn().start();
        RelayStandIn.Account account = relay.addAccount("ada", "secret-1", "ada@mail.test");
        computer = relay.addComputer(account, "0123456789abcdef0123456789abcdef", "书房电脑", true);
        relay.addAgent(computer, "codex", "Codex");
        relay.addAgent(computer, "claude", "Claude");
        relay.addChat(computer, "codex", "c1", "整理发票");
        relay.addChat(computer, "claude", "k1", "写周报");
        RelayStart.signedIn(RuntimeEnvironment.getApplication(), relay, account);
        activity = Runs.start().get();
        assertTrue(Runs.settle(() -> texts().contains("连接")));
        Screen.of(activity).tap("连接");
        assertTrue(Runs.settle(() -> texts().contains("整理发票") && !state().busy));
    }

    private List<String> texts() {
        return Screen.of(activity).texts();
    }

    private ReaderState state() {
        return (ReaderState) Runs.viewModel(activity).state.getValue();
    }

    /**
     * Job 25: the chips over the list name the computer's apps (from chat/projects); claude lists
     * only Claude's chats (the stand-in answers api/chats by its app parameter), 全部 all again.
     */
    @Test
    public void sourceChipListsThatAppsChats() throws Exception {
        start();
        assertTrue(texts().toString(), Runs.settle(() -> texts().contains("claude")));
        Screen.of(activity).tap("claude");
        assertTrue(texts().toString(), Runs.settle(() -> texts().contains("写周报") && !texts().contains("整理发票")));
        assertTrue(state().listSource.equals("claude") && state().chats.size() == 1);
        Screen.of(activity).tap("全部");
        assertTrue(texts().toString(), Runs.settle(() -> texts().contains("写周报") && texts().contains("整理发票")));
    }

}
