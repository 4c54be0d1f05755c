package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import app.chat.ReaderState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import relay.RelayStandIn;

/** Jobs 23-26: the chat list (sort, status, search, paging), the sidebar's project tree, the source app, child chats. */
@RunWith(RobolectricTestRunner.class)
public class ChatListTest {
    private static final String ID = "0123456789abcdef0123456789abcdef";
    private RelayStandIn relay;
    private RelayStandIn.Computer computer;
    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** ada's 书房电脑 (Codex) with the given chats added by the caller, the app on its chat list. */
    private void start(ThrowingConsumer<RelayStandIn.Computer> chats) throws Exception {
        relay = new RelayStandIn().start();
        RelayStandIn.Account account = relay.addAccount("ada", "secret-1", "ada@mail.test");
        computer = relay.addComputer(account, ID, "书房电脑", true);
        relay.addAgent(computer, "codex", "Codex");
        chats.accept(computer);
        RelayStart.signedIn(RuntimeEnvironment.getApplication(), relay, account);
        activity = Runs.start().get();
        // The only computer opens by itself (job 3).
        assertTrue(texts().toString(), Runs.settle(() -> ((ReaderState) Runs.viewModel(activity).state.getValue()).screen == app.chat.AppScreen.Chats));
    }

    interface ThrowingConsumer<T> {
        void accept(T value) throws Exception;
    }

    private List<String> texts() {
        return Screen.of(activity).texts();
    }

    private boolean shows(String text) throws InterruptedException {
        return Runs.settle(() -> texts().contains(text));
    }



    private ReaderState state() {
        return (ReaderState) Runs.viewModel(activity).state.getValue();
    }

    /**
     * Job 23: 45 chats come in pages of 40 (the last row 加载更多对话 fetches the rest), 刷新 reloads them; 列表显示 →
     * 创建时间 sorts them by creation, → 等你处理 lists only the waiting chats, and a search lists
     * the chats whose title holds it.
     */
    @Test
    public void browseSortFilterSearchAndPage() throws Exception {
        start(computer -> {
            for (int i = 1; i <= 45; i++) {
                RelayStandIn.Chat chat = relay.addChat(computer, "codex", "c" + i, "对话 " + i);
                chat.updated = 1000 + i;
                chat.created = 1000 - i;
                chat.status = i % 10 == 0 ? "waiting" : "idle";
            }
        });
        assertTrue(texts().toString(), shows("对话 45"));
        // 刷新 reloads the list and stays on it (the computer stays selected).
        relay.addChat(computer, "codex", "c46", "对话 46").updated = 2000;
        Screen.of(activity).tap("刷新");
        assertTrue(texts().toString(), Runs.settle(() -> texts().contains("对话 46") && state().device != null));
        assertTrue(Runs.settle(() -> state().chats.size() == 40 && state().listMore));
        Screen.scroll(activity, true);
        Runs.tap(activity, "加载更多对话");
        assertTrue(Runs.settle(() -> state().chats.size() == 46 && !state().listMore));
        Screen.scroll(activity, false);
        Screen.of(activity).tap("列表显示");
        assertTrue(texts().toString(), shows("创建时间"));
        Screen.of(activity).tap("创建时间");
        assertTrue(texts().toString(), Runs.settle(() -> texts().contains("对话 1") && !texts().contains("对话 45")));
        Screen.of(activity).tap("列表显示");
        assertTrue(texts().toString(), shows("等你处理"));
        Screen.of(activity).tap("等你处理");
        assertTrue(texts().toString(), Runs.settle(() -> texts().contains("对话 40") && !texts().contains("对话 45")));
        Screen.of(activity).type("搜索", "对话 2");
        Screen.of(activity).tap("搜索");
        assertTrue(texts().toString(), Runs.settle(() -> texts().contains("对话 20") && !texts().contains("对话 40")));
        assertTrue(relay.log.toString(), relay.log.contains("GET /d/" + ID + "/api/chats 200"));
    }

    /**
     * Job 24: the drawer (菜单) shows the computer's app → project tree (route chat/projects);
     * a project opens to its chats, and a tap on the app folds its projects away.
     */
    @Test
    public void drawerShowsTheProjectTreeWithFolds() throws Exception {
        start(computer -> relay.addChat(computer, "codex", "c1", "整理发票").folder = "/home/ada/发票");
        assertTrue(texts().toString(), shows("整理发票"));
        Screen.of(activity).tap("菜单");
        assertTrue(texts().toString(), shows("发票") && texts().contains("Codex") && texts().contains("1 个项目"));
        Screen.of(activity).tap("发票");
        assertTrue(texts().toString(), Runs.settle(() -> texts().stream().filter("整理发票"::equals).count() == 2));
        Screen.of(activity).tap("Codex");
        assertTrue(texts().toString(), Runs.settle(() -> !texts().contains("发票")));
        assertTrue(relay.log.toString(), relay.log.contains("GET /d/" + ID + "/api/chat/projects 200"));
    }
}
