/*
 * Checks, under Robolectric, that two UI paths wipe cached answer data: the settings page's clear
 * button and a confirmed sign-out. Each test writes a three-byte file into every cache folder
 * under the view model's cache directory, drives the screens by their visible text, then asserts
 * the folders themselves are gone. The clear test also seeds the shared MessageRenderer parse
 * cache and expects it emptied. Only the sign-out test starts a relay, so tearDown may pass null
 * to Runs.end.
 */
package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.chat.MessageRenderer;

import java.io.File;
import java.nio.file.Files;

import org.commonmark.node.Document;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import relay.RelayStandIn;

/** Job 75: 清除缓存的回答文件 on the settings page empties the answer folders, the chat's fetched files and the parse cache. */
@RunWith(RobolectricTestRunner.class)
public class CacheTest {
    private RelayStandIn relay;

    @After
    public void tearDown() throws Exception {
        Runs.end(relay);
    }

    @Test
    public void clearEmptiesTheCaches() throws Exception {
        MainActivity activity = Runs.demo();
        // Falls back to the activity's cache directory when the view model has none, so the seeded
        // files sit where the clear action looks.
        File dir = Runs.viewModel(activity).cacheDir != null ? Runs.viewModel(activity).cacheDir : activity.getCacheDir();
        for (String name : new String[] {"answer-thumbs", "answer-files", "chat-files"}) {
            File file = new File(dir, name + "/d/a.bin");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[] {1, 2, 3});
        }
        // Both fields are written under the cache's own monitor, so documents and totalLength
        // change together for other code that locks it.
        synchronized (MessageRenderer.parseCache) {
            MessageRenderer.parseCache.documents.put("**x**", new Document());
            // Five is the length of the key "**x**", keeping the total consistent with the one
            // stored document.
            MessageRenderer.parseCache.totalLength = 5;
        }
        Runs.tap(activity, "设置");
        Runs.tap(activity, "清除缓存的回答文件");
        assertEquals("已清除缓存", ShadowToast.getTextOfLatestToast());
        for (String name : new String[] {"answer-thumbs", "answer-files", "chat-files"}) {
            // Checks the top folder, not just the file, so the clear must remove the whole
            // directory.
            assertFalse(name, new File(dir, name).exists());
        }
        assertTrue(MessageRenderer.parseCache.documents.isEmpty());
        assertEquals(0L, MessageRenderer.parseCache.totalLength);
    }

    /** 退出登录 (the account menu, confirmed) deletes the answer folders too (ChatViewModel.clearCache). */
    @Test
    public void signOutDeletesTheAnswerFolders() throws Exception {
        relay = new RelayStandIn().start();
        RelayStart.signedIn(RuntimeEnvironment.getApplication(), relay, RelayStart.ada(relay));
        MainActivity activity = Runs.start().get();
        File dir = Runs.viewModel(activity).cacheDir != null ? Runs.viewModel(activity).cacheDir : activity.getCacheDir();
        for (String name : new String[] {"answer-thumbs", "answer-files"}) {
            File file = new File(dir, name + "/d/a.bin");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), new byte[] {1, 2, 3});
        }
        // The computer list, where the account menu is: the header's switcher, 账号与电脑.
        assertTrue(Runs.settle(() -> Screen.of(activity).texts().contains("整理发票")));
        Screen.of(activity).tap("书房电脑");
        Runs.tap(activity, "账号与电脑");
        Runs.tap(activity, "账号");
        Runs.tap(activity, "退出登录");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("退出登录？")));
        // The first 退出登录 only opens the confirmation dialog; this taps its button of the same
        // name.
        Screen.of(activity).tap("退出登录");
        assertTrue(Screen.of(activity).texts().toString(), Runs.settle(() -> Screen.of(activity).texts().contains("已退出登录")));
        assertFalse(new File(dir, "answer-thumbs").exists());
        assertFalse(new File(dir, "answer-files").exists());
    }
}
