package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.chat.ChatKey;
import app.chat.ChatSessionManager;
import app.chat.FixtureRemoteApi;
import app.chat.ShareCopyJob;
import app.chat.StateMatchCheck;
import app.chat.ThumbnailCache;
import app.chat.WorkspaceState;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 75's rules: ThumbnailCache.trim's LRU caps and ShareCopyJob's day-old share/ prune. */
@RunWith(RobolectricTestRunner.class)
public class CacheRulesTest {
    private static final long MIB = 1024 * 1024L;

    @After
    public void tearDown() throws Exception {
        Runs.end(null);
    }

    /** A sparse file of mib MiB last modified hoursAgo hours before now. */
    private static File sized(File file, long mib, long now, int hoursAgo) throws Exception {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(mib * MIB);
        }
        assertTrue(file.setLastModified(now - hoursAgo * 3_600_000L));
        return file;
    }

    /** Type 1 (200 MiB): the least recently modified go until the rest fit; a hit (getCachedFile) makes a file the newest. */
    @Test
    public void trimDropsTheLeastRecentlyUsedUnderTheCap() throws Exception {
        long now = System.currentTimeMillis();
        ThumbnailCache cache = new ThumbnailCache(Files.createTempDirectory("answer-files").toFile(), 1);
        File a = sized(cache.cacheFile("pc", "a.pdf", "1", "pdf"), 90, now, 3);
        File b = sized(cache.cacheFile("pc", "b.pdf", "1", "pdf"), 90, now, 2);
        File c = sized(cache.cacheFile("pc", "c.pdf", "1", "pdf"), 90, now, 1);
        assertEquals(a, cache.getCachedFile("pc", "a.pdf", "1", "pdf"));
        cache.trim();
        assertTrue(a.exists());
        assertFalse(b.exists());
        assertTrue(c.exists());
    }

    /** Type 0 (500 MiB): as many of the oldest go as the cap needs (800 MiB → the two oldest, 400 MiB left). */
    @Test
    public void trimOfTypeZeroKeepsFiveHundredMiB() throws Exception {
        long now = System.currentTimeMillis();
        ThumbnailCache cache = new ThumbnailCache(Files.createTempDirectory("answer-thumbs").toFile(), 0);
        File[] files = new File[4];
        for (int i = 0; i < 4; i++) {
            files[i] = sized(cache.thumbnailFile(320, "pc", "f" + i, "1"), 200, now, 4 - i);
        }
        cache.trim();
        assertFalse(files[0].exists());
        assertFalse(files[1].exists());
        assertTrue(files[2].exists());
        assertTrue(files[3].exists());
    }

    /** A share: share/ folders last modified over a day ago go, a newer one stays, and the copy lands in a new folder. */
    @Test
    public void shareCopyPrunesDayOldFolders() throws Exception {
        ChatSessionManager manager = Runs.viewModel(Runs.start().get()).deviceController;
        File share = new File(RuntimeEnvironment.getApplication().getCacheDir(), "share");
        long now = System.currentTimeMillis();
        File old = sized(new File(share, "00000000-0000-0000-0000-000000000001/old.txt"), 0, now, 25).getParentFile();
        File recent = sized(new File(share, "00000000-0000-0000-0000-000000000002/new.txt"), 0, now, 1).getParentFile();
        assertTrue(old.setLastModified(now - 25 * 3_600_000L));
        assertTrue(recent.setLastModified(now - 3_600_000L));
        File source = new File(RuntimeEnvironment.getApplication().getFilesDir(), "report.txt");
        Files.write(source.toPath(), new byte[] {1, 2, 3});
        StateMatchCheck current = new StateMatchCheck(manager, ((WorkspaceState) manager.stateView.getValue()).key, manager.requestSeq);
        ShareCopyJob job = new ShareCopyJob(RuntimeEnvironment.getApplication(), "report.txt", source, current,
                new FixtureRemoteApi(), new ChatKey("s", "d", "c", "codex"), "f1");
        File copy = (File) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> job.invoke(done));
        assertFalse(old.exists());
        assertTrue(recent.exists());
        assertEquals(3, copy.length());
        assertEquals(share.getCanonicalFile(), copy.getParentFile().getParentFile());
    }
}
