package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.chat.ChatSessionManager;
import app.chat.TextDecoder;
import app.chat.WorkspaceState;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayStandIn;

/** Job 54, its browse half: a chat's files (对话里的文件), one opened on its preview page (PreviewLoader2), and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {
    private RelayStandIn relay;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** The chat's files: 说明.txt (UTF-8), 旧账.txt (GB18030), 账单.csv, 封面.png (1x1), 报告.docx (16 MiB, said too large). */
    static void files(RelayStandIn relay, RelayStandIn.Chat chat) {
        synchronized (relay) {
            chat.files.put("out/说明.txt", "按月份整理好的发票都在这里。\n共 12 个文件夹。".getBytes(StandardCharsets.UTF_8));
            chat.files.put("out/旧账.txt", "二〇二五年的旧账".getBytes(Charset.forName("GB18030")));
            chat.files.put("out/账单.csv", "月份,金额\n一月,120\n二月,80\n".getBytes(StandardCharsets.UTF_8));
            chat.files.put("out/封面.png", java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
            chat.files.put("out/报告.docx", new byte[16 * 1024 * 1024]);
        }
    }

    /** The chat's session once its workspace is restored (no later request of the opening overtakes a file's); the new-chat form's is ready first. */
    static ChatSessionManager restored(MainActivity activity) throws InterruptedException {
        ChatSessionManager manager = Runs.viewModel(activity).deviceController;
        assertTrue(Runs.settle(() -> manager.session != null && manager.session.chat.equals("c1") && manager.stateView.getValue().ready));
        return manager;
    }

    /** The start command's stand-in: RelayStart's, the chat 整理发票 holding those files. */
    public static final class Start extends RelayStart {
        @Override
        protected void add(RelayStandIn relay, RelayStandIn.Account account) {
            files(relay, account.computers.get(0).chats.get("c1"));
        }
    }

    /** 对话菜单 → 对话里的文件 → 说明.txt: its page shows its text (file/meta, then file/text); back lists the files again, and the text stays with its page. */
    @Test
    public void aChatFileOpensWithItsText() throws Exception {
        MainActivity activity = opened("说明.txt");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> String.join("\n", Screen.of(activity).texts()).contains("共 12 个文件夹。")));
        assertTrue(relay.log.toString(), relay.log.stream().anyMatch(line -> line.endsWith("/api/file/meta 200")));
        assertTrue(relay.log.toString(), relay.log.stream().anyMatch(line -> line.endsWith("/api/file/text 200")));
        // Job 54: the system back key does what the page's 返回 does.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().containsAll(List.of("旧账.txt", "账单.csv"))));
        // Closing the list shows the chat again, without the file's text under it.
        Runs.tap(activity, "关闭");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("输入消息…")
                && !String.join("\n", Screen.of(activity).texts()).contains("共 12 个文件夹。")));
    }

    /** The computer decodes GB18030 text (file/text); the phone's own decoder honours a BOM, then strict UTF-8, then GB18030. */
    @Test
    public void textIsDecodedByItsMarkThenUtf8ThenGb18030() throws Exception {
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.openChat(relay);
        files(relay, relay.find("ada").computers.get(0).chats.get("c1"));
        ChatSessionManager manager = restored(activity);
        manager.openFile(new JSONObject().put("id", "out/旧账.txt").put("name", "旧账.txt"));
        assertTrue(relay.log + " " + manager.stateView.getValue(), Runs.settle(() -> "二〇二五年的旧账".equals(manager.stateView.getValue().result)));
        assertEquals("二〇二五年的旧账", TextDecoder.decodeText("二〇二五年的旧账".getBytes(Charset.forName("GB18030"))));
        assertEquals("发票", TextDecoder.decodeText(new byte[] {(byte) 0xEF, (byte) 0xBB, (byte) 0xBF, (byte) 0xE5, (byte) 0x8F, (byte) 0x91, (byte) 0xE7, (byte) 0xA5, (byte) 0xA8}));
        assertEquals("ok", TextDecoder.decodeText(new byte[] {(byte) 0xFF, (byte) 0xFE, 'o', 0, 'k', 0}));
    }

    /** A request the user has left (a newer one bumped currentRequestSeq) writes nothing when its answers come. */
    @Test
    public void aLeftRequestIsDropped() throws Exception {
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.openChat(relay);
        files(relay, relay.find("ada").computers.get(0).chats.get("c1"));
        ChatSessionManager manager = restored(activity);
        manager.openFile(new JSONObject().put("id", "out/说明.txt").put("name", "说明.txt"));
        manager.requestSeq++;
        assertTrue(relay.log.toString(), Runs.settle(() -> relay.log.stream().anyMatch(line -> line.endsWith("/api/file/text 200"))));
        for (int i = 0; i < 25; i++) Screen.frame(activity, 20);
        WorkspaceState state = manager.stateView.getValue();
        assertEquals("", state.result);
        assertTrue(state.busy);
    }

    /** An Office file over 15 MiB is not downloaded: the page says it is too large. */
    @Test
    public void aTooLargeDocumentIsNotDownloaded() throws Exception {
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.openChat(relay);
        files(relay, relay.find("ada").computers.get(0).chats.get("c1"));
        ChatSessionManager manager = restored(activity);
        manager.openFile(new JSONObject().put("id", "out/报告.docx").put("name", "报告.docx"));
        assertTrue(Runs.settle(() -> "文件太大，手机里不直接显示。".equals(manager.stateView.getValue().error)));
        assertFalse(relay.log.toString(), relay.log.stream().anyMatch(line -> line.contains("/api/file?") || line.endsWith("/api/file 200")));
    }

    /** A file the computer no longer has: its page shows the error, nothing else loads. */
    @Test
    public void aMissingFileShowsTheError() throws Exception {
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.openChat(relay);
        ChatSessionManager manager = restored(activity);
        manager.openFile(new JSONObject().put("id", "out/没了.txt").put("name", "没了.txt").put("kind", "text"));
        assertTrue(Runs.settle(() -> !manager.stateView.getValue().busy));
        String error = manager.stateView.getValue().error;
        assertTrue(String.valueOf(error), error != null && !error.isBlank());
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains(error)));
    }

    /** 对话菜单 → 对话里的文件 → 封面.png, then two fingers spread on it: ImagePreviewContent's layer zooms the picture about its middle. */
    @Test
    public void aPictureZoomsWhenTwoFingersSpread() throws Exception {
        MainActivity activity = opened("封面.png");
        boolean shown = Runs.settle(() -> picture(Screen.tree(activity)) != null);
        assertTrue(Screen.of(activity).texts().toString(), shown);
        SemanticsNode node = picture(Screen.tree(activity));
        androidx.compose.ui.geometry.Rect box = node.getBoundsInRoot();
        float left = left(node), cx = (box.getLeft() + box.getRight()) / 2, cy = (box.getTop() + box.getBottom()) / 2;
        // One finger down, a second beside it, the two spreading 20 px a step, then both up.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN | second, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_POINTER_UP | second, MotionEvent.ACTION_UP};
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < actions.length; i++) {
            int fingers = i == 0 || i == actions.length - 1 ? 1 : 2;
            MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[fingers];
            MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
            for (int f = 0; f < fingers; f++) {
                props[f] = new MotionEvent.PointerProperties();
                props[f].id = f;
                props[f].toolType = MotionEvent.TOOL_TYPE_FINGER;
                coords[f] = new MotionEvent.PointerCoords();
                coords[f].x = cx + (f == 0 ? -20 : 20) * Math.max(1, Math.min(i, 4));
                coords[f].y = cy;
                coords[f].pressure = 1;
            }
            ((View) node.getRoot()).dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, actions[i], fingers, props, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
            Screen.frame(activity, 20);
        }
        boolean zoomed = Runs.settle(() -> left(picture(Screen.tree(activity))) < left - 10);
        assertTrue("left edge " + left + " -> " + left(picture(Screen.tree(activity))), zoomed);
    }

    /** ada's chat with the files above, one opened as a user opens it (pick). */
    private MainActivity opened(String name) throws Exception {
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.openChat(relay);
        files(relay, relay.find("ada").computers.get(0).chats.get("c1"));
        pick(activity, name);
        return activity;
    }

    /** 对话菜单 → 对话里的文件 → the file's name. */
    static void pick(MainActivity activity, String name) throws InterruptedException {
        Runs.tap(activity, "对话菜单");
        Runs.tap(activity, "对话里的文件");
        Runs.tap(activity, name);
    }

    /** The picture ImagePreviewContent draws, described 查看 and the file's name (the page gives none), or null. */
    private static SemanticsNode picture(SemanticsNode node) {
        SemanticsConfiguration config = node.getConfig();
        if (config.contains(SemanticsProperties.INSTANCE.getContentDescription()) && config.get(SemanticsProperties.INSTANCE.getContentDescription()).contains("查看 ")) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = picture(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The node's left edge in the root through its layers (its bounds in the root are clipped to the page's box). */
    private static float left(SemanticsNode node) {
        return Float.intBitsToFloat((int) (LayoutCoordinatesKt.positionInRoot(node.getLayoutInfo().getCoordinates()) >> 32));
    }
}
