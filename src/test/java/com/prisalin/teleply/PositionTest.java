package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import app.chat.ReaderState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        Runs.end(relay);
    }

    /** Runs.openChat with the given messages, shown at the newest. */
    private void open(String... messages) throws Exception {
        relay = new RelayStandIn().start();
        activity = Runs.openChat(relay, (Object[]) messages);
        computer = relay.find("ada").computers.get(0);
        chat = computer.chats.get("c1");
        assertTrue(texts().toString(), shows(messages[messages.length - 1]));
    }

    /** prefix 0 .. prefix n-1. */
    private static String[] numbered(String prefix, int n) {
        String[] messages = new String[n];
        for (int i = 0; i < n; i++) {
            messages[i] = prefix + " " + i;
        }
        return messages;
    }

    /** Scrolls the open chat's list (the one with more rows than that) to its row (ScrollToIndex, as a person's swipe ends there). */
    private void scrollTo(int row) {
        List<SemanticsNode> todo = new ArrayList<>(List.of(Screen.tree(activity)));
        while (!todo.isEmpty()) {
            SemanticsNode node = todo.remove(0);
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getScrollToIndex())
                    && node.getConfig().get(SemanticsProperties.INSTANCE.getCollectionInfo()).getRowCount() > row) {
                node.getConfig().get(SemanticsActions.INSTANCE.getScrollToIndex()).getAction().invoke(row);
            }
            todo.addAll(node.getChildren());
        }
        Screen.frame(activity, 16);
    }

    /** Back to the chat list, then the chat with that title opened again. */
    private void reopen(String title) throws Exception {
        Screen.back(activity);
        assertTrue(texts().toString(), Runs.settle(() -> texts().contains(title) && !texts().contains("搜索对话")));
        Screen.of(activity).tap(title);
    }

    /**
     * Job 33: a chat left on an older message opens again on it (savedScroll); another chat opens on
     * its newest message, and the first one, opened after it, again on its message (reading_position).
     */
    @Test
    public void keepsReadingPosition() throws Exception {
        open(numbered("消息", 60));
        RelayStandIn.Chat other = relay.addChat(computer, "codex", "c2", "写周报");
        for (String text : numbered("周报", 50)) {
            relay.addMessage(other, "assistant", text);
        }
        scrollTo(11); // the page is 消息 20-59 under the list's header
        assertTrue(texts().toString(), shows("消息 30") && !texts().contains("消息 59"));
        reopen("整理发票");
        assertTrue(texts().toString(), shows("消息 30") && !texts().contains("消息 59"));
        reopen("写周报");
        assertTrue(texts().toString(), shows("周报 49") && !texts().contains("消息 30"));
        reopen("整理发票");
        assertTrue(texts().toString(), shows("消息 30") && !texts().contains("消息 59"));
    }

    /** 加载更早消息 puts the older page above the message that was on top, which stays in its place. */
    @Test
    public void olderPageKeepsThePlace() throws Exception {
        open(numbered("消息", 60));
        scrollTo(0);
        assertTrue(texts().toString(), shows("消息 20"));
        Screen.of(activity).tap("加载更早消息");
        assertTrue(Runs.settle(() -> state().messages.size() == 60));
        assertTrue(texts().toString(), shows("消息 20") && !texts().contains("消息 0") && !texts().contains("消息 59"));
    }

    /** A list on the newest message follows what the computer adds; one dragged to older messages stays there. */
    @Test
    public void followsTheNewest() throws Exception {
        open(numbered("消息", 45));
        relay.addMessage(chat, "assistant", "新的回复");
        assertTrue(texts().toString(), shows("新的回复"));
        drag(400);
        List<String> older = texts();
        assertFalse(older.toString(), older.contains("新的回复"));
        relay.addMessage(chat, "assistant", "又一条回复");
        assertTrue(Runs.settle(() -> state().messages.toString().contains("又一条回复")));
        Screen.frame(activity, 100);
        assertEquals(older, texts());
    }

    /** A person's finger down on the screen, moved by dy pixels and held there, then lifted. */
    private void drag(float dy) {
        android.view.View view = activity.getWindow().getDecorView();
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 12; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 12 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, action, 150, 300 + dy * Math.min(i, 8) / 8, 0));
            Screen.frame(activity, 16);
        }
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
        String[] messages = numbered("消息", 45);
        messages[3] = "发票在抽屉里";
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
        assertTrue(Runs.settle(() -> { Screen.scroll(activity, true); return texts().contains("回到最新"); }));
        Screen.of(activity).tap("回到最新");
        assertTrue(Runs.settle(() -> !state().newer && state().messages.toString().contains("消息 44")));
    }

    private ReaderState state() {
        return (ReaderState) Runs.viewModel(activity).state.getValue();
    }
}
