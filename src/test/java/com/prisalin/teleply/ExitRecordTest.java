package com.prisalin.teleply;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;

import app.chat.CrashReporter;
import app.chat.CrashReporter2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;

/** Job 72: a Java crash (CrashReporter) and the system's exit record give 上次退出记录 at the next start. */
@RunWith(RobolectricTestRunner.class)
public class ExitRecordTest {
    @After
    public void tearDown() throws Exception {
        Runs.end(null);
    }

    @Test
    public void lastCrashShowsAtStart() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        new CrashReporter(null).uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).addApplicationExitInfo(ApplicationExitInfoBuilder.newBuilder().setReason(ApplicationExitInfo.REASON_CRASH)
            .setTimestamp(System.currentTimeMillis() - 1000).setImportance(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND).setPid(4242).build());
        MainActivity activity = Runs.start().get();
        assertTrue(Screen.of(activity).texts() + "", Runs.settle(() -> Screen.of(activity).texts().contains("上次退出记录")));
        assertTrue(Screen.of(activity).texts() + "", Screen.of(activity).texts().stream().anyMatch(text -> text.contains("Java 崩溃")));
        assertTrue(Screen.of(activity).texts() + "", Screen.of(activity).texts().stream().anyMatch(text -> text.contains("boom")));
    }
}
