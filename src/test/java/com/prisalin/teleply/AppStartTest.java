package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.chat.CrashReporter;
import app.chat.CrashReporter2;
import app.chat.SeenRecord;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2: the Application's start installs the crash handler. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** A thread's uncaught exception leaves crash/last-java.txt, its time first, then the stack. */
    @Test
    public void uncaughtExceptionLeavesTheCrashFile() throws Exception {
        NativeApplication app = (NativeApplication) RuntimeEnvironment.getApplication();
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter);
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("boom-j13");
        }, "crasher");
        thread.start();
        thread.join();
        File file = new File(app.getFilesDir(), "crash/last-java.txt");
        assertTrue(java.util.Arrays.toString(file.getParentFile().list()), file.isFile());
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.split("\n")[0].matches("\\d+"));
        assertTrue(text, text.contains("线程：crasher"));
        assertTrue(text, text.contains("boom-j13"));
    }

    /** The record reads back as a Java crash, and the handler before it runs exactly once. */
    @Test
    public void crashIsReadBackAndChained() {
        AtomicInteger chained = new AtomicInteger();
        CrashReporter reporter = new CrashReporter((t, e) -> chained.incrementAndGet());
        reporter.uncaughtException(Thread.currentThread(), new RuntimeException("second-j13"));
        assertEquals(1, chained.get());
        SeenRecord record = CrashReporter2.loadLastCrash();
        assertEquals("Java 崩溃", record.reason);
        assertTrue(record.body, record.body.contains("second-j13"));
    }
}
