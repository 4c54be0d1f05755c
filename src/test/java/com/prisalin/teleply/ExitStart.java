/*
 * The start command's exit record (-Dstart.before=com.prisalin.teleply.ExitStart): the exit list is
 * the system's, so before MainActivity starts this makes the last run's end as a phone keeps it: a
 * Java crash recorded by the app's handler (CrashReporter: crash_record, crash/last-java.txt) and
 * the system's matching exit (REASON_CRASH, in the foreground) in the shadow ActivityManager. At
 * the end it prints the crash record's seen mark and whether the crash file is gone.
 */
package com.prisalin.teleply;

import android.app.ApplicationExitInfo;

import app.chat.CrashReporter;
import app.chat.CrashReporter2;

public class ExitStart implements Runnable, AutoCloseable {
    @Override
    public void run() {
        new CrashReporter(null).uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        ExitRecordTest.exit(ApplicationExitInfo.REASON_CRASH, System.currentTimeMillis(), null);
    }

    @Override
    public void close() throws Exception {
        CrashReporter2.writerExecutor.submit(() -> null).get();
        System.out.println("== exit record: seen " + CrashReporter2.getCrashPrefs().getLong("seen", 0) + ", time "
                + CrashReporter2.getCrashPrefs().getLong("time", 0) + ", crash/last-java.txt "
                + (CrashReporter2.getCrashFile().exists() ? "kept" : "gone") + " ==");
    }
}
