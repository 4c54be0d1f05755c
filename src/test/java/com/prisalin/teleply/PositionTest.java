package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import app.chat.ReaderState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import relay.RelayStandIn;

/** Jobs 33, 34, 37: the open chat's menu (open on the computer, search in the chat), reading position. */
@RunWith(RobolectricTestRunner.class)
public class PositionTest {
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

    /** ada's 书房电脑 with chat 整理发票 holding the given messages (user and assistant in turn), opened. */
    private void open(String... messages) throws Exception {
        relay = new RelayStandIn().start();
        RelayStandIn.Account account = relay.addAccount("ada", "secret-1", "ada@mail.test");
        computer = relay.addComputer(account, ID, "书房电脑", true);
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
        assertTrue(Runs.settle(() -> !((ReaderState) Runs.viewModel(activity).state.getValue()).busy));
        Screen.of(activity).tap("整理发票");
        assertTrue(texts().toString(), shows(messages[Math.max(0, messages.length - 40)]));
    }

    private List<String> texts() {
        return Screen.of(activity).texts();
    }

    private boolean shows(String text) throws InterruptedException {
        return Runs.settle(() -> texts().contains(text));
    }

    /** The header's 对话菜单, then one of its items. */
    private void menu(String item) throws Exception {
        Screen.of(activity).tap("对话菜单");
        assertTrue(texts().toString(), shows(item));
        Screen.of(activity).tap(item);
    }

    /** Job 37: 对话菜单 → 电脑上打开 asks the computer to show the chat and says so. */
    @Test
    public void openOnComputer() throws Exception {
        open("把发票按月份整理", "已按月份放进 12 个文件夹。");
        menu("电脑上打开");
        assertTrue(texts().toString(), shows("已在电脑上打开"));
        assertEquals(1, chat.opened);
        assertTrue(relay.log.toString(), relay.log.toString().contains("POST /d/" + ID + "/api/agents/codex/open 200"));
    }

    /** codex_not_taken is no error (nothing shows); any other refusal (a chat gone: 404) shows its message. */
    @Test
    public void openRefusals() throws Exception {
        open("把发票按月份整理", "已按月份放进 12 个文件夹。");
        chat.notTaken = true;
        menu("电脑上打开");
        assertTrue(Runs.settle(() -> relay.log.toString().contains("codex/open 409")));
        assertTrue(Runs.settle(() -> !Runs.viewModel(activity).deviceController.stateView.getValue().busy));
        assertFalse(texts().toString(), texts().contains("Codex 还没交给遥应") || texts().contains("已在电脑上打开"));
        computer.chats.remove("c1");
        menu("电脑上打开");
        assertTrue(texts().toString(), shows("记录或电脑已不可用，请刷新列表。"));
        assertEquals(0, chat.opened);
    }

    /** Job 34: 搜索对话 searches the chat's messages on the computer; a query with no match says 没有找到. */
    @Test
    public void searchInChat() throws Exception {
        open("把发票按月份整理", "已按月份放进 12 个文件夹。", "再把收据也放进去");
        Screen.of(activity).tap("搜索对话");
        assertTrue(texts().toString(), shows("关闭"));
        Screen.of(activity).type("搜索", "报销");
        Screen.of(activity).tap("搜索");
        assertTrue(texts().toString(), shows("没有找到"));
        Screen.of(activity).type(null, "月份");
        Screen.of(activity).tap("搜索");
        assertTrue(texts().toString(), shows("已按月份放进 12 个文件夹。"));
        List<String> shown = texts();
        assertTrue(shown.toString(), shown.contains("把发票按月份整理") && !shown.contains("再把收据也放进去"));
        assertTrue(relay.log.toString(), relay.log.toString().contains("GET /d/" + ID + "/api/chat/search 200"));
    }

    /** A tapped hit closes the sheet and loads the chat's page around it (older than the 40 shown); 回到最新. */
    @Test
    public void searchHitOpensAroundIt() throws Exception {
        String[] messages = new String[45];
        for (int i = 0; i < messages.length; i++) {
            messages[i] = i == 3 ? "发票在抽屉里" : "消息 " + i;
        }
        open(messages);
        assertFalse(texts().contains("发票在抽屉里"));
        Screen.of(activity).tap("搜索对话");
        Screen.of(activity).type("搜索", "抽屉");
        Screen.of(activity).tap("搜索");
        assertTrue(texts().toString(), shows("发票在抽屉里"));
        Screen.of(activity).tap("发票在抽屉里");
        assertTrue(texts().toString(), shows("整理发票"));
        assertTrue(texts().toString(), shows("发票在抽屉里"));
        // Job 33: newer messages follow that page; 回到最新 at its end loads the newest page again.
        assertTrue(Runs.settle(() -> { toListEnd(); return texts().contains("回到最新"); }));
        Screen.of(activity).tap("回到最新");
        assertTrue(Runs.settle(() -> !state().newer && state().messages.toString().contains("消息 44")));
    }

    private ReaderState state() {
        return (ReaderState) Runs.viewModel(activity).state.getValue();
    }

    /** Scrolls the reader's list to its last item (its ScrollToIndex action; Screen has no scroll step). */
    @SuppressWarnings("unchecked")
    private void toListEnd() {
        List<View> views = new ArrayList<>(List.of(activity.getWindow().getDecorView()));
        RootForTest root = null;
        while (root == null && !views.isEmpty()) {
            View view = views.remove(0);
            if (view instanceof RootForTest) {
                root = (RootForTest) view;
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views.add(((ViewGroup) view).getChildAt(i));
            }
        }
        List<SemanticsNode> nodes = new ArrayList<>(List.of(root.getSemanticsOwner().getUnmergedRootSemanticsNode()));
        while (!nodes.isEmpty()) {
            SemanticsNode node = nodes.remove(0);
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getScrollToIndex())) {
                int rows = node.getConfig().get(SemanticsProperties.INSTANCE.getCollectionInfo()).getRowCount();
                ((kotlin.jvm.functions.Function1<Integer, Boolean>) node.getConfig().get(SemanticsActions.INSTANCE.getScrollToIndex()).getAction()).invoke(rows - 1);
                return;
            }
            nodes.addAll(node.getChildren());
        }
    }
}
