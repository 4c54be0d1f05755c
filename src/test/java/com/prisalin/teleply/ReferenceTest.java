package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import app.chat.ChatKey;
import app.chat.ChatSendController;
import app.chat.ChatSessionManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import relay.RelayStandIn;

/** Job 46: the composer's reference picker (the computer's files, its chats) and the send that carries the pick. */
@RunWith(RobolectricTestRunner.class)
public class ReferenceTest {
    private RelayStandIn relay;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** 从电脑选择文件 → D:\发票 → 一月.pdf: the chip shows, and 发送 posts the file under references; the chip goes. */
    @Test
    public void aPickedFileGoesWithTheSend() throws Exception {
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.openChat(relay);
        // The folder is added after the chat opens but before the picker is tapped, so the listing
        // the picker asks for already holds both files. The path 241 expects joins this key and
        // the file name with a backslash.
        relay.find("ada").computers.get(0).files.put("D:\\发票", List.of("一月.pdf", "二月.pdf"));
        Runs.tap(activity, "添加附件或引用");
        Runs.tap(activity, "从电脑选择文件");
        // The folder shows as its last path part with a trailing slash; tapping it lists its
        // files.
        Runs.tap(activity, "发票/");
        Runs.tap(activity, "一月.pdf");
        // Only the picked file's chip should show; the absence of 二月.pdf also shows the file list
        // has closed.
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("一月.pdf")
                && !Screen.of(activity).texts().contains("二月.pdf")));
        ChatSendController controller = Runs.viewModel(activity).chatController;
        Screen.of(activity).type("输入消息", "看看这张");
        assertTrue(Runs.settle(() -> "看看这张".equals(controller.state.getValue().draft)));
        Runs.tap(activity, "发送");
        RelayStandIn.Chat chat = relay.find("ada").computers.get(0).chats.get("c1");
        assertTrue(relay.log.toString(), Runs.settle(() -> sent(chat) != null && !Screen.of(activity).texts().contains("一月.pdf")));
        JSONObject reference = sent(chat).getJSONObject(0);
        assertEquals("file", reference.getString("kind"));
        assertEquals("D:\\发票\\一月.pdf", reference.getString("path"));
    }

    /** 引用对话 searches the computer's other chats (query 登录); a chat picked twice is referenced once; 移除引用 drops it. */
    @Test
    public void aChatIsFoundAndReferencedOnce() throws Exception {
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.openChat(relay);
        // Only c2's title contains 登录, so c3 tests that the search filters.
        relay.addChat(relay.find("ada").computers.get(0), "codex", "c2", "修复登录页");
        relay.addChat(relay.find("ada").computers.get(0), "codex", "c3", "写周报");
        ChatSessionManager manager = Runs.viewModel(activity).deviceController;
        // The same chat is picked twice; a null pane means the picker closed after each pick, and
        // the single reference at 262 shows the second pick added nothing.
        for (int pick = 0; pick < 2; pick++) {
            Runs.tap(activity, "添加附件或引用");
            Runs.tap(activity, "引用对话");
            Screen.of(activity).type("搜索", "登录");
            assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("修复登录页")
                    && !Screen.of(activity).texts().contains("写周报")));
            Runs.tap(activity, "修复登录页");
            assertTrue(Runs.settle(() -> manager.stateView.getValue().pane == null));
        }
        JSONArray references = manager.readDraft(manager.session).getJSONArray("references");
        assertEquals(1, references.length());
        assertEquals("c2", references.getJSONObject(0).getString("id"));
        assertEquals("chat", references.getJSONObject(0).getString("kind"));
        Runs.tap(activity, "移除引用 修复登录页");
        assertTrue(Runs.settle(() -> manager.readDraft(manager.session).optJSONArray("references").length() == 0));
    }

    /** A taken send drops from the draft only the references it carried (one picked meanwhile stays) and its settings. */
    @Test
    public void onlyWhatASendCarriedLeavesTheDraft() throws Exception {
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.openChat(relay);
        ChatSessionManager manager = FilesTest.restored(activity);
        ChatKey key = manager.session;
        JSONObject carried = new JSONObject().put("id", "c2");
        // The draft holds c2 and c3 plus both settings objects; the snapshot below carries only
        // c2.
        manager.saveDraft(new JSONObject().put("references", new JSONArray().put(carried).put(new JSONObject().put("id", "c3")))
                .put("settings", new JSONObject().put("model", "gpt-5.5")).put("expected_settings", new JSONObject()));
        Runs.viewModel(activity).chatController.onSnapshotSent.invoke(key,
                new JSONObject().put("references", new JSONArray().put(carried)).put("settings", new JSONObject()));
        // Both settings keys leave the draft even though the snapshot's settings object is empty.
        assertTrue(Runs.settle(() -> !manager.readDraft(key).has("settings") && !manager.readDraft(key).has("expected_settings")));
        JSONArray left = manager.readDraft(key).getJSONArray("references");
        assertEquals(1, left.length());
        assertEquals("c3", left.getJSONObject(0).getString("id"));
    }

    /** The references the chat's last message was sent with (null before). */
    private JSONArray sent(RelayStandIn.Chat chat) {
        // Reads the chat's messages while holding the relay's monitor, so the read does not
        // overlap code that also locks on relay.
        synchronized (relay) {
            return chat.messages.isEmpty() ? null : chat.messages.get(chat.messages.size() - 1).optJSONArray("references");
        }
    }
}
