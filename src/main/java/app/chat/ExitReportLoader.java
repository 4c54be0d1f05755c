/*
 * On Android 11 and later, reads the app's recorded process exits, keeps those newer than the
 * "seen" mark in the crash preferences (or, with no mark, from the last three days) that
 * ErrorReports.reasonLabel can label, and turns the newest into a SeenRecord. The text combines a
 * device description, process figures, and, depending on the exit reason, an ANR trace, the last
 * action from the process state summary, native crash text, or a matching Java crash body saved by
 * CrashReporter2. Older versions fall back to CrashReporter2.loadLastCrash. Any record found is
 * written to the crash preferences and passed to CrashReporter2.stateFlow before being returned,
 * so CrashReporter2.appContext must be set before call runs.
 */
package app.chat;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;

import c5.Failure;
import z5.Charsets;

public final class ExitReportLoader implements Callable<SeenRecord> {
    @Override
    public final SeenRecord call() {
        long seenValue = CrashReporter2.getCrashPrefs().getLong("seen", 0L);
        // A stored mark of zero or below counts as no mark at all, which switches the filter below
        // to the three-day window.
        Long seenSince = seenValue > 0L ? seenValue : null;
        long now = System.currentTimeMillis();
        SeenRecord record;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Context context = CrashReporter2.appContext;
            ActivityManager am = context.getSystemService(ActivityManager.class);
            Iterable exitReasons = ApiOutlines.historicalExitReasons(am, CrashReporter2.appContext.getPackageName());
            ArrayList candidates = new ArrayList<>();
            for (Object item : exitReasons) {
                ApplicationExitInfo info = (ApplicationExitInfo) item;
                long timestamp = info.getTimestamp();
                // Without a seen mark, only exits from the last three days count.
                boolean unseen = seenSince == null
                        ? now - 259200000L <= timestamp && timestamp <= now
                        : timestamp > seenSince;
                // The label check limits candidates to exits that ErrorReports can name, which
                // guarantees reasonLabel further down is never null.
                if (unseen && ErrorReports.crashTypeLabel(info.getReason(), info.getImportance()) != null) {
                    candidates.add(item);
                }
            }

            // Pick the most recent exit.
            Iterator iterator = candidates.iterator();
            Object latestItem;
            if (!iterator.hasNext()) {
                latestItem = null;
            } else {
                latestItem = iterator.next();
                if (iterator.hasNext()) {
                    // Ties keep the earlier item, because only a strictly greater timestamp
                    // replaces it; for timestamps 5, 9, 9 the first 9 wins.
                    long latestTime = ((ApplicationExitInfo) latestItem).getTimestamp();
                    do {
                        Object nextItem = iterator.next();
                        long nextTime = ((ApplicationExitInfo) nextItem).getTimestamp();
                        if (latestTime < nextTime) {
                            latestItem = nextItem;
                            latestTime = nextTime;
                        }
                    } while (iterator.hasNext());
                }
            }

            ApplicationExitInfo exitInfo = (ApplicationExitInfo) latestItem;
            if (exitInfo != null) {
                String processName = exitInfo.getProcessName();
                String description = exitInfo.getDescription();
                String processDetails = "进程：" + processName + "\nimportance：" + exitInfo.getImportance()
                        + "\npss：" + exitInfo.getPss() + " KB\nrss：" + exitInfo.getRss() + " KB\nstatus："
                        + exitInfo.getStatus() + "\n说明：" + (description == null ? "" : description);
                SeenRecord javaCrash;
                // The saved Java crash is loaded only for REASON_CRASH exits; it is used only when
                // its time is close to the exit's.
                if (exitInfo.getReason() == ApplicationExitInfo.REASON_CRASH) {
                    javaCrash = CrashReporter2.loadLastCrash();
                } else {
                    javaCrash = null;
                }

                String anrTrace;
                if (exitInfo.getReason() != ApplicationExitInfo.REASON_ANR) {
                    anrTrace = null;
                } else {
                    Object anrResult;
                    try {
                        InputStream traceInputStream = exitInfo.getTraceInputStream();
                        if (traceInputStream == null) {
                            anrResult = null;
                        } else {
                            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(traceInputStream, Charsets.UTF_8), 8192);
                            try {
                                char[] buffer = new char[49152];
                                int filled = 0;
                                int read;
                                // The loop stops when 49152 chars are filled or read returns 0 or
                                // less, so a longer trace keeps only its first 49152 chars.
                                while (filled < 49152 && (read = bufferedReader.read(buffer, filled, 49152 - filled)) > 0) {
                                    filled += read;
                                }

                                anrResult = new String(buffer, 0, filled);
                            } catch (Throwable th) {
                                // An error during reading hands the reader and the throwable to
                                // t6.l_2.o and then rethrows, so the close below runs only after a
                                // complete read.
                                t6.l_2.o(bufferedReader, th);
                                throw th;
                            }
                            bufferedReader.close();
                        }
                    } catch (Throwable th) {
                        // Any throwable, including a null-free stream failure, goes to t6.d_2.u; a
                        // Failure result is turned into a null trace below, so an unreadable trace
                        // just drops out of the report.
                        anrResult = t6.d_2.u(th);
                    }

                    anrTrace = (String) (anrResult instanceof Failure ? null : anrResult);
                }

                StringBuilder details = new StringBuilder();
                details.append(CrashReporter2.describeDevice());
                details.append('\n');
                details.append(processDetails);
                byte[] processStateSummary = exitInfo.getProcessStateSummary();
                String summary;
                if (processStateSummary != null) {
                    try {
                        int length = processStateSummary.length;
                        t5.a_2.h(0, length, processStateSummary.length);
                        CharsetDecoder decoder = Charsets.UTF_8.newDecoder();
                        CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;
                        // REPORT makes malformed or unmappable bytes raise
                        // CharacterCodingException instead of being replaced, so an invalid
                        // summary gives null and no last-action line.
                        summary = decoder.onMalformedInput(codingErrorAction).onUnmappableCharacter(codingErrorAction).decode(ByteBuffer.wrap(processStateSummary, 0, length)).toString();
                    } catch (CharacterCodingException e) {
                        summary = null;
                    }
                } else {
                    summary = null;
                }

                // Last action the app left in the process state summary.
                String lastAction = null;
                // Only a summary matching the "teleply:" check yields an action, and an empty
                // remainder after z5.g_2.H also gives none.
                if (summary != null && z5.n_2.m(summary, "teleply:", false)) {
                    String stripped = z5.g_2.H(summary, "teleply:");
                    if (stripped.length() > 0) {
                        lastAction = stripped;
                    }
                }

                String lastActionText;
                if (lastAction != null) {
                    lastActionText = "\n退出前最后的操作（系统记下的）：\n".concat(lastAction);
                } else {
                    lastActionText = null;
                }

                details.append(lastActionText == null ? "" : lastActionText);
                // Native crash text is read only on Android 12 or later and only for
                // REASON_CRASH_NATIVE exits.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && exitInfo.getReason() == ApplicationExitInfo.REASON_CRASH_NATIVE) {
                    details.append('\n');
                    Object nativeResult;
                    try {
                        // At most 8388608 bytes (8 MiB) are read; the buffer is allocated before
                        // the stream is checked, so a null stream still costs this allocation.
                        byte[] buffer = new byte[8388608];
                        InputStream traceInputStream = exitInfo.getTraceInputStream();
                        int filled = 0;
                        if (traceInputStream != null) {
                            try {
                                while (filled < 8388608) {
                                    int read = traceInputStream.read(buffer, filled, 8388608 - filled);
                                    if (read < 0) {
                                        break;
                                    }
                                    // read returning 0 with space left is treated as an error
                                    // rather than looping forever.
                                    if (read <= 0) {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    }
                                    filled += read;
                                }
                            } catch (Throwable th) {
                                t6.l_2.o(traceInputStream, th);
                                throw th;
                            }
                            traceInputStream.close();
                        }

                        // An empty or missing stream throws here, which the catch below turns into
                        // the fixed fallback text.
                        if (filled <= 0) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        // The second argument is true exactly when the 8 MiB cap was reached; a
                        // 100-byte tombstone passes false.
                        nativeResult = AppUtils.readStream(new ProtoReader(buffer, 0, filled), filled == 8388608);
                    } catch (Throwable th) {
                        nativeResult = t6.d_2.u(th);
                    }

                    details.append((String) (nativeResult instanceof Failure ? "原生崩溃记录读不出来" : nativeResult));
                }

                String detailsText = details.toString();
                String exitTime = ErrorReports.formatTimestamp(exitInfo.getTimestamp());
                long exitTimestamp = exitInfo.getTimestamp();
                String reasonLabel = ErrorReports.crashTypeLabel(exitInfo.getReason(), exitInfo.getImportance());
                ArrayList earlierEntries = new ArrayList<>();
                for (Object entry : (Iterable) CrashReporter2._report) {
                    // Entries are kept when z5.g_2.T(entry, 19) sorts at or before the formatted
                    // exit time as plain string comparison; the list is used only by the
                    // buildCrashReport branch.
                    if (z5.g_2.T((String) entry, 19).compareTo(exitTime) <= 0) {
                        earlierEntries.add(entry);
                    }
                }

                // The saved Java crash replaces the generic report only if its time lies within
                // 15000 ms of the exit; an exit at 1000000 and a save at 1010000 differ by 10000
                // and match.
                if (reasonLabel.equals("Java 崩溃") && javaCrash != null && Math.abs(javaCrash.time - exitTimestamp) < 15000L) {
                    String body = javaCrash.body;
                    // Drop the first two lines of the saved crash body.
                    String afterFirstLine = z5.g_2.N(body, '\n', body);
                    d5.u_2 lines = z5.g_2.D(z5.g_2.N(afterFirstLine, '\n', afterFirstLine));
                    // The thread line (线程：) is filtered out: n5.h_2 (2, …) mapped to a map, which left true/false per line.
                    String text = y5.i_2.d(kotlin.sequences.SequencesKt.filter((kotlin.sequences.Sequence) lines, new JsonLambdaDispatcher(16)), "\n");
                    record = new SeenRecord(exitTimestamp, reasonLabel,
                            new StringBuilder("时间：").append(ErrorReports.formatTimestamp(exitTimestamp))
                                    .append("\n原因：").append(reasonLabel).append("\n").append(detailsText)
                                    .append("\n").append(text).toString());
                } else {
                    // The ANR trace is appended, cut to 49152 chars, only for the ANR label and
                    // only when it was read; every other case passes an empty string.
                    record = ErrorReports.buildCrashReport(exitTimestamp, reasonLabel, detailsText, earlierEntries,
                            reasonLabel.equals("应用无响应") && anrTrace != null
                                    ? "ANR trace：\n".concat(ErrorReports.truncateUtf8(anrTrace, 49152)) : "");
                }
            } else {
                record = null;
            }
        } else {
            record = CrashReporter2.loadLastCrash();
            // Without a seen mark any saved crash is returned; with one, a crash at or before the
            // mark is dropped.
            if (record == null || seenSince != null && record.time <= seenSince) {
                record = null;
            }
        }

        if (record != null) {
            // commit writes synchronously, so the preferences hold this record before it is
            // published and returned.
            CrashReporter2.getCrashPrefs().edit().putLong("time", record.time).putString("reason", record.reason).putString("body", record.body).commit();
            CrashReporter2._lastSeen.j(null, record);
        }

        return record;
    }
}
