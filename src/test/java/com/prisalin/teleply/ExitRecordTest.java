package com.prisalin.teleply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.chat.CrashReporter;
import app.chat.CrashReporter2;
import app.chat.ErrorReports;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;
import org.robolectric.shadows.ShadowToast;

/** Job 72: the system's record of the last exit shows once at the next start as 遥应上次意外退出了. */
@RunWith(RobolectricTestRunner.class)
public class ExitRecordTest {
    @Before
    public void setUp() {
        // The notes list is static: another test's notes must not reach the record.
        CrashReporter2._report = new ArrayList<>();
    }

    @After
    public void tearDown() throws Exception {
        Runs.end(null);
    }

    /** A Java crash (CrashReporter) and its exit: shown with the exception; 复制记录 copies it; 知道了 marks it seen for good. */
    @Test
    public void javaCrashShownCopiedAndSeen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        new CrashReporter(null).uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        long time = System.currentTimeMillis() - 1000;
        exit(ApplicationExitInfo.REASON_CRASH, time, null);
        MainActivity activity = Runs.start().get();
        assertTrue(Screen.of(activity).texts() + "", Runs.settle(() -> Screen.of(activity).texts().contains("遥应上次意外退出了")));
        assertTrue(shows(activity, "复制下来发给开发者") && shows(activity, "Java 崩溃") && shows(activity, "boom"));
        Runs.tap(activity, "复制记录");
        ClipData clip = activity.getSystemService(ClipboardManager.class).getPrimaryClip();
        assertEquals("退出记录", clip.getDescription().getLabel());
        assertTrue(clip.getItemAt(0).getText().toString().contains("boom"));
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        Runs.tap(activity, "知道了");
        CrashReporter2.writerExecutor.submit(() -> null).get();
        assertTrue(CrashReporter2.getCrashPrefs().getLong("seen", 0) >= time);
        assertFalse(CrashReporter2.getCrashFile().exists());
        assertTrue(Runs.settle(() -> !shows(activity, "遥应上次意外退出了")));
        Runs.finishLast();
        MainActivity again = Runs.start().get();
        loaded(again);
        assertFalse(Screen.of(again).texts() + "", shows(again, "遥应上次意外退出了"));
    }

    /** An ANR exit: 应用无响应 with the system's trace, and the notes saved before the exit (not those after). */
    @Test
    public void anrShowsTraceAndEarlierNotes() throws Exception {
        long time = System.currentTimeMillis() - 1000;
        RuntimeEnvironment.getApplication().getSharedPreferences("crash_record", 0).edit().putString("notes",
                ErrorReports.formatTimestamp(time - 60000) + " 打开对话 c1\n" + ErrorReports.formatTimestamp(time + 60000) + " 打开对话 c2").commit();
        exit(ApplicationExitInfo.REASON_ANR, time, new ByteArrayInputStream("\"main\" prio=5 tid=1 Blocked\n  at app.chat.Slow.wait(Slow.java:7)".getBytes("UTF-8")));
        MainActivity activity = Runs.start().get();
        assertTrue(Screen.of(activity).texts() + "", Runs.settle(() -> shows(activity, "应用无响应")));
        assertTrue(shows(activity, "at app.chat.Slow.wait(Slow.java:7)") && shows(activity, "打开对话 c1"));
        assertFalse(shows(activity, "打开对话 c2"));
    }

    /** A native crash: 原生崩溃 with the tombstone's signal and the crashed thread's frames. */
    @Test
    public void nativeCrashShowsSignalAndFrames() throws Exception {
        exit(ApplicationExitInfo.REASON_CRASH_NATIVE, System.currentTimeMillis() - 1000, new ByteArrayInputStream(CrashRulesTest.tombstone(3)));
        MainActivity activity = Runs.start().get();
        assertTrue(Screen.of(activity).texts() + "", Runs.settle(() -> shows(activity, "原生崩溃")));
        assertTrue(shows(activity, "信号：11 SIGSEGV (1 SEGV_MAPERR) 故障地址：0xdead") && shows(activity, "#02 pc"));
    }

    /** With no seen mark only the last three days count: an exit four days ago shows nothing. */
    @Test
    public void exitOlderThanThreeDaysNotShown() throws Exception {
        exit(ApplicationExitInfo.REASON_CRASH, System.currentTimeMillis() - 4 * 86400000L, null);
        MainActivity activity = Runs.start().get();
        loaded(activity);
        assertFalse(Screen.of(activity).texts() + "", shows(activity, "遥应上次意外退出了"));
    }

    /** The system's record of one exit of the app's process, in the foreground (ExitStart's too). */
    static void exit(int reason, long time, InputStream trace) {
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager am = app.getSystemService(ActivityManager.class);
        ApplicationExitInfoBuilder exit = ApplicationExitInfoBuilder.newBuilder().setReason(reason).setTimestamp(time).setPid(4242)
                .setProcessName(app.getPackageName()).setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        shadowOf(am).addApplicationExitInfo((trace == null ? exit : exit.setTraceInputStream(trace)).build());
    }

    private static boolean shows(MainActivity activity, String text) {
        List<String> texts = Screen.of(activity).texts();
        return texts.stream().anyMatch(shown -> shown.contains(text));
    }

    /** The start's exit record has been looked for: half a second of frames, the writer thread drained, a frame. */
    private static void loaded(MainActivity activity) throws Exception {
        for (int i = 0; i < 25; i++) {
            Screen.frame(activity, 20);
            Thread.sleep(20);
        }
        CrashReporter2.writerExecutor.submit(() -> null).get();
        Screen.frame(activity, 20);
    }
}
