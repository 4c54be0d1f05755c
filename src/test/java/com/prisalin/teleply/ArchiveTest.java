package com.prisalin.teleply;

import static org.junit.Assert.assertTrue;

import androidx.compose.ui.semantics.CustomAccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayStandIn;

@RunWith(RobolectricTestRunner.class)
public class ArchiveTest {
    private static final String DEV = "/d/0123456789abcdef0123456789abcdef/api/";
    private RelayStandIn relay;
    private RelayStandIn.Computer computer;
    /** The status chat c2 (修复登录页) starts with. */
    private String relayChatStatus = "idle";

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** MainActivityTest's stand-in: ada's 书房电脑 with Codex and the chats 整理发票 (c1), 修复登录页 (c2); on the chat list. */
    private MainActivity chatList() throws Exception {
        relay = new RelayStandIn().start();
        RelayStandIn.Account account = relay.addAccount("ada", "secret-1", "ada@mail.test");
        computer = relay.addComputer(account, "0123456789abcdef0123456789abcdef", "书房电脑", true);
        relay.addAgent(computer, "codex", "Codex");
        relay.addMessage(relay.addChat(computer, "codex", "c1", "整理发票"), "user", "把发票按月份整理");
        relay.addMessage(relay.addChat(computer, "codex", "c2", "修复登录页"), "user", "登录页错位了");
        computer.chats.get("c2").status = relayChatStatus;
        MainActivity activity = Runs.connect(relay, account, "修复登录页");
        return activity;
    }

    /**
     * The swipe's own callback: Screen has tap/type only, so this runs the row's "归档" semantics
     * custom action, which renderSwipeItem gives the same onArchive a confirmed swipe calls.
     */
    private static void swipeToArchive(MainActivity activity, String title) {
        Screen.of(activity);
        SemanticsNode row = find(Screen.tree(activity), title);
        assertTrue("no swipe row for " + title, row != null);
        for (CustomAccessibilityAction action : row.getConfig().get(SemanticsActions.INSTANCE.getCustomActions())) {
            if (action.getLabel().equals("归档")) {
                action.getAction().invoke();
            }
        }
    }

    /** A finger's swipe right across the row that shows title, past the archive threshold, then released. */
    private static void swipeRight(MainActivity activity, String title) {
        Screen.of(activity);
        androidx.compose.ui.geometry.Rect bounds = find(Screen.tree(activity), title).getBoundsInWindow();
        android.view.View view = activity.getWindow().getDecorView();
        float y = (bounds.getTop() + bounds.getBottom()) / 2, x = bounds.getLeft() + 10;
        long down = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            Screen.frame(activity, 16);
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 16 * step, android.view.MotionEvent.ACTION_MOVE, x + bounds.getWidth() * 0.08f * step, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 176, android.view.MotionEvent.ACTION_UP, x + bounds.getWidth() * 0.8f, y, 0));
        Screen.frame(activity, 16);
    }

    /** The innermost node with custom actions whose subtree shows text. */
    private static SemanticsNode find(SemanticsNode node, String text) {
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return node.getConfig().contains(SemanticsActions.INSTANCE.getCustomActions()) && shows(node, text) ? node : null;
    }

    private static boolean shows(SemanticsNode node, String text) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                && node.getConfig().get(SemanticsProperties.INSTANCE.getText()).toString().contains(text)) {
            return true;
        }
        for (SemanticsNode child : node.getChildren()) {
            if (shows(child, text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Job 27: swiping 整理发票 away archives it at the computer (chat/archive) and the list drops it;
     * 恢复 on the undo banner unarchives it (chat/unarchive) and it is listed again.
     */
    @Test
    public void swipeArchivesAndUndoRestores() throws Exception {
        MainActivity activity = chatList();
        swipeToArchive(activity, "整理发票");
        // The list reload after the archive (one at a time) ends before the undo.
        assertTrue(relay.log.toString(), Runs.settle(() -> relay.log.contains("POST " + DEV + "chat/archive 200")
                && relay.log.get(relay.log.size() - 1).startsWith("GET " + DEV + "chats")
                && !Screen.of(activity).texts().contains("整理发票") && Screen.of(activity).texts().contains("恢复")));
        assertTrue(computer.chats.get("c1").archived);
        Screen.of(activity).tap("恢复");
        assertTrue(relay.log.toString(), Runs.settle(() -> relay.log.contains("POST " + DEV + "chat/unarchive 200")
                && Screen.of(activity).texts().contains("整理发票")));
        assertTrue(!computer.chats.get("c1").archived);
    }

    /**
     * The rules: a running chat is not archived (a swipe springs back, the app says why, nothing is sent); a chat whose
     * archive fails (the relay is gone) comes back to the list with 没归档：<reason>.
     */
    @Test
    public void runningOrRefusedChatStays() throws Exception {
        relayChatStatus = "running";
        MainActivity activity = chatList();
        swipeRight(activity, "修复登录页");
        // The refused swipe springs back: the row's 归档 layer is gone.
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("这个对话正在运行，先停止这一轮再归档")
                && !Screen.of(activity).texts().contains("归档")));
        // The relay goes away (a list reload meanwhile cannot drop the row, as a chat removed there would).
        relay.close();
        swipeToArchive(activity, "整理发票");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().stream().anyMatch(t -> t.startsWith("没归档："))
                && Screen.of(activity).texts().contains("整理发票")));
        assertTrue(relay.log.toString(), !relay.log.contains("POST " + DEV + "chat/archive 200"));
    }

    /**
     * Job 28: settings, 已归档对话 lists the computer's archived chats (chat/archived); 恢复 unarchives
     * one (chat/unarchive), and a selected one is deleted after the confirmation (chat/delete).
     */
    @Test
    public void archivedPageRestoresAndDeletes() throws Exception {
        MainActivity activity = chatList();
        synchronized (relay) {
            computer.chats.get("c1").archived = true;
            computer.chats.get("c2").archived = true;
        }
        Screen.of(activity).tap("设置");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("已归档对话")));
        Screen.of(activity).tap("已归档对话");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("修复登录页")));
        Screen.of(activity).tap("恢复");
        assertTrue(relay.log.toString(), Runs.settle(() -> relay.log.contains("POST " + DEV + "chat/unarchive 200")
                && !Screen.of(activity).texts().contains("整理发票")));
        assertTrue(!computer.chats.get("c1").archived);
        Screen.of(activity).tap("修复登录页");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("删除")));
        Screen.of(activity).tap("删除");
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("删除 1 个对话？")));
        Screen.of(activity).tap("删除");
        assertTrue(relay.log.toString(), Runs.settle(() -> relay.log.contains("POST " + DEV + "chat/delete 200")
                && !Screen.of(activity).texts().contains("修复登录页")));
        assertTrue(!computer.chats.containsKey("c2"));
    }
}
