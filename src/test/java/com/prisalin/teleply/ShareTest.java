package com.prisalin.teleply;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import app.chat.ChatKey;
import app.chat.ChatSessionManager;
import app.chat.SentPicture;
import app.chat.SessionKey;
import app.chat.ShareCopyJob;
import app.chat.StateMatchCheck;
import app.chat.ThumbnailCache;
import app.chat.WorkspaceState;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import relay.RelayStandIn;

/** Job 56: save a chat's file on the phone (SAF), share it, open it in another app (the file menu's rows). */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private static final String DEV = "/d/0123456789abcdef0123456789abcdef/api/";
    private static final byte[] BILL = "月份,金额\n一月,1200\n二月,980\n".getBytes(UTF_8);
    private RelayStandIn relay;
    private MainActivity activity;
    private ChatSessionManager session;
    private RelayStandIn.Chat chat;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    /** RelayStart's ada, her chat 整理发票 holding 账单.csv (BILL), signed in and 整理发票 open; the file's JSON (file/meta). */
    private JSONObject open() throws Exception {
        relay = new RelayStandIn().start();
        RelayStandIn.Account account = RelayStart.ada(relay);
        chat = account.computers.get(0).chats.get("c1");
        synchronized (relay) {
            chat.files.put("账单.csv", BILL);
        }
        activity = Runs.connect(relay, account, "整理发票");
        Screen.of(activity).tap("整理发票");
        session = Runs.viewModel(activity).deviceController;
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("已按月份放进 12 个文件夹。") && session.session != null
                && session.session.equals(state().key) && !state().busy));
        return new JSONObject().put("id", "账单.csv").put("path", "账单.csv").put("name", "账单.csv").put("size", BILL.length);
    }

    private WorkspaceState state() {
        return session.stateView.getValue();
    }

    /** The chooser the app started next (within settle's time): the intent it offers. */
    private Intent chosen() throws InterruptedException {
        Intent[] started = new Intent[1];
        assertTrue(state() + " " + relay.log, Runs.settle(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        return started[0].getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The bytes of the share copy the FileProvider uri names (content://<package>.files/share/<uuid>/<name>). */
    private byte[] read(Uri uri) throws Exception {
        return java.nio.file.Files.readAllBytes(new File(activity.getCacheDir(), uri.getPath()).toPath());
    }

    /**
     * 对话菜单 → 对话里的文件 → 账单.csv, then its page's 文件菜单: 保存到手机 asks for a document
     * (ACTION_CREATE_DOCUMENT) and writes the computer's file (/api/file) there; 系统分享 offers a
     * copy through the FileProvider (ACTION_SEND in a chooser).
     */
    @Test
    public void saveAndShareFromTheFileMenu() throws Exception {
        open();
        Runs.tap(activity, "对话菜单");
        Runs.tap(activity, "对话里的文件");
        Runs.tap(activity, "账单.csv");
        assertTrue(Runs.settle(() -> state().data.contains("账单.csv") && !state().busy));
        Runs.tap(activity, "文件菜单");
        Runs.tap(activity, "保存到手机");
        Intent[] asked = new Intent[1];
        assertTrue(Runs.settle(() -> (asked[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, asked[0].getAction());
        assertEquals("账单.csv", asked[0].getStringExtra(Intent.EXTRA_TITLE));
        Uri picked = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2F账单.csv");
        ByteArrayOutputStream document = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(picked, document);
        shadowOf(activity).receiveResult(asked[0], android.app.Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(state() + " " + relay.log, Runs.settle(() -> picked.toString().equals(state().savedUri)));
        assertArrayEquals(BILL, document.toByteArray());
        assertTrue(relay.log.toString(), relay.log.contains("GET " + DEV + "file 200"));

        Runs.tap(activity, "文件菜单");
        Runs.tap(activity, "系统分享");
        Intent share = chosen();
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content://com.prisalin.teleply.files", uri.getScheme() + "://" + uri.getAuthority());
        assertArrayEquals(BILL, read(uri));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** 保存到手机: the document the picker (ACTION_CREATE_DOCUMENT) answered gets the file's bytes; its uri is kept. */
    @Test
    public void saveWritesThePickedDocument() throws Exception {
        JSONObject file = open();
        Uri picked = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADownload%2F账单.csv");
        ByteArrayOutputStream document = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(picked, document);
        session.applyFile(activity, picked, file);
        assertTrue(String.valueOf(state().error), Runs.settle(() -> picked.toString().equals(state().savedUri)));
        assertArrayEquals(BILL, document.toByteArray());
        assertEquals("已保存到手机", state().transfer);
        assertFalse(state().savingFile);
    }

    /** A save that got fewer bytes than the file's size fails (文件接收不完整) and keeps no saved uri. */
    @Test
    public void shortSaveFails() throws Exception {
        JSONObject file = open().put("size", BILL.length + 5);
        Uri picked = Uri.parse("content://com.android.externalstorage.documents/document/primary%3A1.csv");
        shadowOf(activity.getContentResolver()).registerOutputStream(picked, new ByteArrayOutputStream());
        session.applyFile(activity, picked, file);
        assertTrue(Runs.settle(() -> "文件接收不完整，请重试".equals(state().error)));
        assertFalse(state().savingFile);
        assertNull(state().savedUri);
    }

    /** A save's progress: the percent of a known size (at most 100), whole MB of an unknown one; a switched session stops it. */
    @Test
    public void saveProgress() throws Exception {
        open();
        ChatKey key = state().key;
        SessionKey target = new SessionKey(key.scope, key.device, key.chat, key.app);
        int seq = session.requestSeq;
        assertEquals(25, session.updateProgress(target, seq, 50, 200, -1));
        assertEquals("正在保存 25%", state().transfer);
        assertEquals(100, session.updateProgress(target, seq, 250, 200, 25));
        assertEquals(3, session.updateProgress(target, seq, 3 * 1048576 + 10, 0, 100));
        assertEquals("已接收 3 MB", state().transfer);
        try {
            session.updateProgress(target, seq + 1, 10, 200, 3);
            fail();
        } catch (IllegalArgumentException stopped) {
            assertEquals("会话已切换，保存已停止", stopped.getMessage());
        }
    }

    /**
     * A share copy (ShareCopyJob) comes from the file kept on the phone (no /api/file) into a fresh
     * cacheDir/share/<uuid>/ under a safe name, after share folders older than a day are removed
     * (other folders stay).
     */
    @Test
    public void shareCopyPrunesOldFoldersAndMakesTheNameSafe() throws Exception {
        open();
        File kept = new File(activity.getCacheDir(), "kept.csv");
        java.nio.file.Files.write(kept.toPath(), BILL);
        File share = new File(activity.getCacheDir(), "share");
        File old = new File(share, UUID.randomUUID().toString());
        File fresh = new File(share, UUID.randomUUID().toString());
        File other = new File(share, "notes");
        for (File dir : new File[] {old, fresh, other}) {
            assertTrue(dir.mkdirs());
        }
        old.setLastModified(System.currentTimeMillis() - 25L * 3_600_000);
        other.setLastModified(System.currentTimeMillis() - 25L * 3_600_000);
        ChatKey key = state().key;
        ShareCopyJob job = new ShareCopyJob(activity, "发票/一月:汇总?.csv", kept, new StateMatchCheck(session, key, session.requestSeq), session.api, key, "账单.csv");
        File copy = (File) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> job.invoke(done));
        assertEquals("发票_一月_汇总_.csv", copy.getName());
        assertEquals(share.getCanonicalFile(), copy.getParentFile().getParentFile());
        assertArrayEquals(BILL, java.nio.file.Files.readAllBytes(copy.toPath()));
        assertFalse(old.exists());
        assertTrue(fresh.exists() && other.exists());
        assertEquals(Arrays.toString(share.list()), 3, share.list().length);
        assertFalse(relay.log.toString(), relay.log.contains("GET " + DEV + "file 200"));
    }

    /** A picture is downloaded to a .part file and renamed into the picture cache; a rename that cannot be done fails and leaves no .part. */
    @Test
    public void pictureIsRenamedFromItsPart() throws Exception {
        open();
        synchronized (relay) {
            chat.messages.add(new JSONObject().put("id", "m9").put("role", "assistant").put("text", "两张收据")
                    .put("images", new JSONArray().put(new JSONObject().put("id", "img1").put("name", "发票.png")).put(new JSONObject().put("id", "img2").put("name", "收据.png"))));
        }
        File dir = new File(activity.getCacheDir(), "pictures");
        File whole = cache(dir, new SentPicture("img1", "发票.png"));
        assertTrue(whole.isFile() && whole.length() > 0);
        File blocked = new ThumbnailCache(dir, 0).cacheFile(state().key.device, "img2", "full", "img");
        assertTrue(new File(blocked, "x").mkdirs());
        try {
            cache(dir, new SentPicture("img2", "收据.png"));
            fail();
        } catch (IllegalStateException e) {
            assertEquals("图片没能存到手机上", e.getMessage());
        }
        assertFalse(Arrays.toString(whole.getParentFile().list()), Arrays.stream(whole.getParentFile().list()).anyMatch(name -> name.endsWith(".part")));
    }

    private File cache(File dir, SentPicture picture) throws InterruptedException {
        return (File) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> session.cacheSentPicture(dir, picture, true, done));
    }
}
