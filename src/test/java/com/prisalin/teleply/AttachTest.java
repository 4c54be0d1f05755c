package com.prisalin.teleply;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;


import app.chat.ChatSessionManager;
import app.chat.UploadFilesKt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import kotlin.Pair;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;

import relay.RelayStandIn;

/** Job 53: a file, a photo or a camera picture attached to the composer: uploaded to the chat, sent as attachments. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AttachTest {
    private RelayStandIn relay;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** 手机文件 → 报销单.pdf: its chip shows once the computer holds its bytes; 发送 carries it as an attachment and the chip goes. */
    @Test
    public void aPickedFileGoesWithTheSend() throws Exception {
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.openChat(relay);
        byte[] bytes = "发票 1200 元".getBytes("UTF-8");
        pick(activity, "手机文件", Intent.ACTION_GET_CONTENT, shared(activity, "报销单.pdf", bytes));
        RelayStandIn.Computer computer = relay.find("ada").computers.get(0);
        assertTrue(draftUploads(activity) + " " + relay.log, slowly(() -> Screen.of(activity).texts().contains("报销单.pdf") && uploadsReady(activity, 1)));
        assertArrayEquals(bytes, computer.uploadBytes.get("u1"));
        assertEquals("c1", computer.uploads.get("u1").getString("chat"));
        assertTrue(relay.log.toString(), relay.log.stream().anyMatch(line -> line.endsWith("/api/files/upload 200")));
        Screen.of(activity).type("输入消息", "这张也报了");
        assertTrue(Runs.settle(() -> "这张也报了".equals(Runs.viewModel(activity).chatController.state.getValue().draft)));
        Runs.tap(activity, "发送");
        RelayStandIn.Chat chat = computer.chats.get("c1");
        assertTrue(relay.log.toString(), slowly(() -> sent(chat) != null && !Screen.of(activity).texts().contains("报销单.pdf")));
        assertEquals("u1", sent(chat).getString(0));
    }

    /** 拍照: the picture the camera writes to the capture uri goes up as an image, on a desktop without the agents route through files/upload. */
    @Test
    public void aCameraPictureFallsBackToTheFilesRoute() throws Exception {
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.openChat(relay);
        relay.find("ada").computers.get(0).agentUploads = false;
        Runs.tap(activity, "添加附件或引用");
        Runs.tap(activity, "拍照");
        ShadowActivity.IntentForResult started = picker(activity, MediaStore.ACTION_IMAGE_CAPTURE);
        Uri capture = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(activity.getContentResolver()).registerInputStream(capture, new ByteArrayInputStream(jpeg(40, 30)));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertTrue(relay.log.toString(), slowly(() -> uploadsReady(activity, 1)));
        JSONObject upload = draftUploads(activity).getJSONObject(0);
        assertTrue(upload.getBoolean("image"));
        assertTrue(new File(upload.getString("preview")).isFile());
        assertTrue(relay.log.toString(), relay.log.indexOf("POST /d/" + relay.find("ada").computers.get(0).id + "/api/agents/codex/files/upload 404")
                < relay.log.indexOf("POST /d/" + relay.find("ada").computers.get(0).id + "/api/files/upload 200"));
    }

    /** A file over 20 MiB fails before it leaves the phone (its chip says 上传失败); 移除附件 drops it from the draft. */
    @Test
    public void aFileOver20MiBFailsAndIsRemoved() throws Exception {
        relay = new RelayStandIn().start();
        MainActivity activity = Runs.openChat(relay);
        pick(activity, "手机文件", Intent.ACTION_GET_CONTENT, shared(activity, "录像.mov", new byte[20 * 1024 * 1024 + 1]));
        assertTrue(Screen.of(activity).texts().toString(), slowly(() -> Screen.of(activity).texts().contains("上传失败")));
        assertTrue(relay.log.toString(), relay.log.stream().noneMatch(line -> line.contains("upload")));
        Runs.tap(activity, "移除附件 录像.mov");
        assertTrue(Runs.settle(() -> draftUploads(activity).length() == 0 && !Screen.of(activity).texts().contains("上传失败")));
    }

    /** A photo over 2560 px is re-encoded as a 2560 px JPEG named -2560.jpg; a smaller one, or a PNG, is kept as it is. */
    @Test
    public void onlyLargePhotosAreShrunk() throws Exception {
        Activity activity = org.robolectric.Robolectric.buildActivity(Activity.class).get();
        File big = new File(activity.getCacheDir(), "beach.jpg");
        Files.write(big.toPath(), jpeg(3000, 2000));
        Pair<File, String> shrunk = UploadFilesKt.compressImage(activity, big, "beach.jpg");
        assertEquals("beach-2560.jpg", shrunk.getSecond());
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(shrunk.getFirst().getPath(), bounds);
        assertEquals(2560, bounds.outWidth);
        assertEquals(1707, bounds.outHeight);
        File small = new File(activity.getCacheDir(), "small.jpg");
        Files.write(small.toPath(), jpeg(2000, 1500));
        assertEquals(null, UploadFilesKt.compressImage(activity, small, "small.jpg"));
        assertEquals(null, UploadFilesKt.compressImage(activity, big, "beach.png"));
    }

    /** Opens the attachment menu, taps item and answers the picker (started with action) with uri. */
    private static void pick(MainActivity activity, String item, String action, Uri uri) throws Exception {
        FilesTest.restored(activity);
        Runs.tap(activity, "添加附件或引用");
        Runs.tap(activity, item);
        ShadowActivity.IntentForResult started = picker(activity, action);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** The activity started for a result with that action (the app's start may have asked for others first). */
    private static ShadowActivity.IntentForResult picker(MainActivity activity, String action) {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (!action.equals(started.intent.getAction()));
        return started;
    }

    /** A document a picker's provider hands out (its bytes and display name through the resolver's shadow). */
    private static Uri shared(Activity activity, String name, byte[] bytes) {
        Uri uri = Uri.parse("content://com.android.providers.downloads.documents/document/" + Math.abs(name.hashCode()));
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(List.of(OpenableColumns.DISPLAY_NAME));
        cursor.setResults(new Object[][] {{name}});
        shadowOf(activity.getContentResolver()).setCursor(uri, cursor);
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        return uri;
    }

    private static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** An upload's steps (the resolver, the cache copy, the draft's writes, the request) take a while on a loaded machine. */
    private static boolean slowly(java.util.function.BooleanSupplier done) throws InterruptedException {
        return Runs.settle(done) || Runs.settle(done) || Runs.settle(done);
    }

    private static JSONArray draftUploads(MainActivity activity) {
        ChatSessionManager manager = Runs.viewModel(activity).deviceController;
        JSONArray uploads = manager.readDraft(manager.session).optJSONArray("uploads");
        return uploads == null ? new JSONArray() : uploads;
    }

    private static boolean uploadsReady(MainActivity activity, int count) {
        JSONArray uploads = draftUploads(activity);
        int ready = 0;
        for (int i = 0; i < uploads.length(); i++) if ("ready".equals(uploads.optJSONObject(i).optString("status"))) ready++;
        return ready == count;
    }

    /** The attachments the chat's last message was sent with (null before). */
    private JSONArray sent(RelayStandIn.Chat chat) {
        synchronized (relay) {
            return chat.messages.isEmpty() ? null : chat.messages.get(chat.messages.size() - 1).optJSONArray("attachments");
        }
    }
}
