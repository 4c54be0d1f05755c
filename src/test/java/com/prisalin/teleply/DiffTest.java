package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayStandIn;

/** Job 55: a turn's diff (the tool card's changed file → the diff page: its hunks coloured as a unified diff, 下一页差异). */
@RunWith(RobolectricTestRunner.class)
public class DiffTest {
    private static final String DIFF = "GET /d/0123456789abcdef0123456789abcdef/api/chat/diff 200";
    /** sort_bills.py's diff in the turn: three hunks, two pages (RelayStandIn.DIFF_PAGE). */
    static final List<String> HUNKS = List.of("@@ -1,3 +1,4 @@\n import os\n+import shutil\n \n def sort_bills(folder):",
            "@@ -8,2 +9,3 @@\n-        month = name[:2]\n+        month = name[4:6]\n+        os.makedirs(month, exist_ok=True)",
            "@@ -20,1 +22,1 @@\n-    print(\"done\")\n+    print(\"已整理\", count)");
    private RelayStandIn relay;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** Codex's edit of path in the turn (a tool message whose change has the ref turn-1/path). */
    static JSONObject edit(String path) throws Exception {
        return new JSONObject().put("id", "edit-" + path).put("role", "tool").put("text", "修改 " + path).put("tool_status", "completed").put("tool", "edit")
                .put("changes", new JSONArray().put(new JSONObject().put("path", path).put("ref", "turn-1/" + path)));
    }

    /** 整理发票 (c1) with the edit of sort_bills.py and its diff (HUNKS): the start command's chat. */
    public static final class Start extends RelayStart {
        @Override
        protected void add(RelayStandIn relay, RelayStandIn.Account account) throws Exception {
            RelayStandIn.Chat chat = account.computers.get(0).chats.get("c1");
            chat.messages.add(edit("sort_bills.py"));
            chat.diffs.put("turn-1/sort_bills.py", HUNKS);
        }
    }

    /** The chat c1 opened with the edits of paths, each change's diff kept on the chat. */
    private MainActivity open(List<String> diff, String... paths) throws Exception {
        relay = new RelayStandIn().start();
        Object[] messages = new Object[paths.length + 2];
        messages[0] = "把发票按月份整理";
        messages[1] = "已按月份放进 12 个文件夹。";
        for (int i = 0; i < paths.length; i++) messages[i + 2] = edit(paths[i]);
        MainActivity activity = Runs.openChat(relay, messages);
        synchronized (relay) {
            relay.find("ada").computers.get(0).chats.get("c1").diffs.put("turn-1/" + paths[0], diff);
        }
        return activity;
    }

    /** 查看差异 shows the first two hunks' lines and 下一页差异, which loads the third; 返回 is back on the chat. */
    @Test
    public void theTurnsDiffOpensAndPages() throws Exception {
        MainActivity activity = open(HUNKS, "sort_bills.py");
        Runs.tap(activity, "查看差异：sort_bills.py");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().containsAll(
                List.of("本轮差异", "+import shutil", " def sort_bills(folder):", "-        month = name[:2]", "下一页差异"))));
        Runs.tap(activity, "下一页差异");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("+    print(\"已整理\", count)")
                && !Screen.of(activity).texts().contains("+import shutil") && !Screen.of(activity).texts().contains("下一页差异")));
        assertEquals(2, relay.log.stream().filter(DIFF::equals).count());
        Runs.tap(activity, "返回");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("已按月份放进 12 个文件夹。")
                && !Screen.of(activity).texts().contains("本轮差异")));
    }

    /** A diff the computer has no record of (404) shows the app's 404 message; an empty one shows no hunk and no next page. */
    @Test
    public void aMissingOrEmptyDiffShowsNoHunks() throws Exception {
        MainActivity activity = open(List.of(), "sort_bills.py", "notes.md");
        Runs.tap(activity, "查看差异：notes.md");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("记录或电脑已不可用，请刷新列表。")));
        Runs.tap(activity, "返回");
        Runs.tap(activity, "查看差异：sort_bills.py");
        assertTrue(relay.log.toString(), Runs.settle(() -> relay.log.stream().filter(DIFF::equals).count() == 1
                && !Runs.viewModel(activity).deviceController.stateView.getValue().busy));
        List<String> texts = Screen.of(activity).texts();
        assertTrue(texts.toString(), texts.contains("来源记录提供的本轮差异；不根据当前文件猜测旧版本。") && !texts.contains("记录或电脑已不可用，请刷新列表。") && !texts.contains("下一页差异"));
    }

    /** Lines take the added colour from "+" (a "+++" header too), the removed one from "-", the secondary from "@@", the text's else. */
    @Test
    public void linesAreColouredByTheirPrefix() throws Exception {
        MainActivity activity = open(List.of("--- a/sort_bills.py\n+++ b/sort_bills.py\n@@ -5 +5 @@\n-    pass\n+    return 0\n def total():"), "sort_bills.py");
        Runs.tap(activity, "查看差异：sort_bills.py");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("+    return 0")));
        assertEquals(colour(activity, "+    return 0"), colour(activity, "+++ b/sort_bills.py"));
        assertEquals(colour(activity, "-    pass"), colour(activity, "--- a/sort_bills.py"));
        List<Long> kinds = List.of(colour(activity, "+    return 0"), colour(activity, "-    pass"), colour(activity, "@@ -5 +5 @@"), colour(activity, " def total():"));
        assertEquals(kinds.toString(), 4, new HashSet<>(kinds).size());
        assertNotEquals(0L, (long) kinds.get(0));
    }

    /** The colour the line's text is laid out in. */
    private static long colour(MainActivity activity, String line) throws Exception {
        List<SemanticsNode> todo = new ArrayList<>(List.of(Screen.tree(activity)));
        while (!todo.isEmpty()) {
            SemanticsNode node = todo.remove(0);
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())
                    && node.getConfig().get(SemanticsProperties.INSTANCE.getText()).get(0).getText().equals(line)) {
                List<TextLayoutResult> layout = new ArrayList<>();
                node.getConfig().get(SemanticsActions.INSTANCE.getGetTextLayoutResult()).getAction().invoke(layout);
                return (Long) TextStyle.class.getMethod("getColor-0d7_KjU").invoke(layout.get(0).getLayoutInput().getStyle());
            }
            todo.addAll(node.getChildren());
        }
        throw new AssertionError(line + " not on the screen");
    }
}
