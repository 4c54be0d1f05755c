package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import app.chat.ReaderState;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayStandIn;

/** Jobs 25, 26: the source app chips (and a chat opened under its own app, job 30), child (subagent) chats. */
@RunWith(RobolectricTestRunner.class)
public class SourceTest {
    private static final String DEV = "/d/0123456789abcdef0123456789abcdef/api/";
    private RelayStandIn relay;
    private RelayStandIn.Computer computer;
    private MainActivity activity;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** ada's 书房电脑 with Codex (c1 整理发票) and Claude (k1 写周报), on the chat list. */
    private void start() throws Exception {
        relay = new RelayStandIn().start();
        RelayStandIn.Account account = relay.addAccount("ada", "secret-1", "ada@mail.test");
        computer = relay.addComputer(account, "0123456789abcdef0123456789abcdef", "书房电脑", true);
        relay.addAgent(computer, "codex", "Codex");
        relay.addAgent(computer, "claude", "Claude");
        relay.addChat(computer, "codex", "c1", "整理发票");
        relay.addMessage(relay.addChat(computer, "claude", "k1", "写周报"), "assistant", "本周完成三件事");
        for (int i = 1; i <= 4; i++) {
            RelayStandIn.Chat kid = relay.addChat(computer, "codex", "s" + i, "子任务 " + i);
            kid.parent = "c1";
            kid.created += i;
            kid.kind = i == 1 ? "subagent" : "";
        }
        activity = Runs.connect(relay, account, "整理发票");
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
        // Kept for the scope and computer, where the next start reads it (loadSavedSource).
        String scope = state().scope;
        assertEquals("claude", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (co, continuation) -> Runs.viewModel(activity).loadSavedSource(scope, computer.id, continuation)));
        Screen.of(activity).tap("全部");
        assertTrue(texts().toString(), Runs.settle(() -> texts().contains("写周报") && texts().contains("整理发票")));
        // A chat opens under its own app (GET api/chat?app=claude): its messages show.
        Screen.of(activity).tap("写周报");
        assertTrue(texts().toString(), Runs.settle(() -> texts().contains("本周完成三件事")));
    }

    /**
     * Job 26: 整理发票's 4 sub-chats fold under it; opened, the list shows the first 3 and
     * 再显示 fetches the rest (chats/children); 移出 unlinks one (chats/unlink), which is then
     * listed on its own.
     */
    @Test
    public void childChatsOpenLoadMoreAndUnlink() throws Exception {
        start();
        Screen.of(activity).tap("4 个子对话");
        assertTrue(texts().toString(), Runs.settle(() -> { Screen.scroll(activity, true); return texts().contains("子任务 3") && texts().contains("再显示 1 个（共 4 个）"); }));
        Screen.of(activity).tap("再显示 1 个（共 4 个）");
        assertTrue(relay.log.toString(), Runs.settle(() -> { Screen.scroll(activity, true); return texts().contains("子任务 4") && relay.log.contains("GET " + DEV + "chats/children 200"); }));
        Screen.of(activity).tap("移出");
        assertTrue(relay.log + " " + state().error + " " + state().busy + " " + texts(), Runs.settle(() -> relay.log.contains("POST " + DEV + "chats/unlink 200")
                && state().chats.stream().anyMatch(chat -> ((app.chat.Chat) chat).id.equals("c1") && ((app.chat.Chat) chat).childCount == 3)));
        assertTrue(computer.chats.values().stream().filter(chat -> chat.parent.equals("c1")).count() == 3);
    }

    /** A tapped sub-chat opens; a subagent's (子任务 1, not readable on its own) opens its parent 整理发票. */
    @Test
    public void subagentChatOpensItsParent() throws Exception {
        start();
        Screen.of(activity).tap("4 个子对话");
        assertTrue(texts().toString(), Runs.settle(() -> texts().contains("子任务 1")));
        Screen.of(activity).tap("子任务 1");
        assertTrue(String.valueOf(state().chat), Runs.settle(() -> state().chat != null && state().chat.id.equals("c1")
                && state().screen == app.chat.AppScreen.Reading));
    }

    /** A sub-chat the computer no longer holds under its parent is not unlinked: its reason is the screen's error (连接有问题). */
    @Test
    public void refusedUnlinkShowsTheReason() throws Exception {
        start();
        Screen.of(activity).tap("4 个子对话");
        assertTrue(texts().toString(), Runs.settle(() -> texts().contains("子任务 1")));
        synchronized (relay) {
            computer.chats.get("s1").parent = "";
        }
        Screen.of(activity).tap("移出");
        assertTrue(texts().toString(), Runs.settle(() -> "不是子对话".equals(state().error) && texts().contains("书房电脑 · 连接有问题")));
        assertTrue(relay.log.toString(), relay.log.contains("POST " + DEV + "chats/unlink 200") && texts().contains("子任务 1"));
    }
}
