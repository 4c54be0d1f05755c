/*
 * Records and reads crash details for the app. appContext must be set before the file or
 * preference helpers run. loadLastCrash reads crash/last-java.txt, whose first line is a decimal
 * time and whose remainder is the stack trace. recordEvent timestamps an event and queues its
 * write on one background thread. loadNotes reads the "notes" preference back as non-empty lines.
 * describeDevice builds a multi-line report of OS, device and WebView details.
 */
package app.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import app.util.CommonUtils;

public abstract class CrashReporter2 {

    /**
     * getCrashFile and getCrashPrefs throw while this is null, but recordEvent just returns.
     */
    public static Context appContext;
    /**
     * Because it has only one thread, queued note writes run one after another in the order they
     * were submitted, and never on the caller's thread.
     */
    public static final ExecutorService writerExecutor = Executors.newSingleThreadExecutor();
    public static final e6.o0_2 _lastSeen = e6.g0_2.a(null);
    public static Object _report = d5.w_2.d;

    public static File getCrashFile() {
        Context context = appContext;
        if (context != null) {
            return new File(context.getFilesDir(), "crash/last-java.txt");
        }
        // This Kotlin helper always throws, so the following throw null is never reached. It
        // exists only so the method has no normal exit.
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    public static SharedPreferences getCrashPrefs() {
        Context context = appContext;
        if (context != null) {
            // Mode 0 is Context.MODE_PRIVATE.
            return context.getSharedPreferences("crash_record", 0);
        }
        Intrinsics.throwUninitializedPropertyAccessException("context");
        throw null;
    }

    public static SeenRecord loadLastCrash() {
        try {
            // A missing file returns null before any reader is opened.
            if (!getCrashFile().isFile()) {
                return null;
            }
            File crashFile = getCrashFile();
            Charset charset = Charsets.UTF_8;
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(crashFile), charset), 8192);
            SeenRecord seenRecord = null;
            // The first line holds the crash time, the rest of the file the stack trace.
            try {
                String readLine = bufferedReader.readLine();
                if (readLine != null) {
                    // If the first line does not parse in base 10, z5.n_2.o gives null and the
                    // method returns null. For a file "12345\nat X", the time is 12345 and the
                    // trace is "at X", because readLine has already consumed the newline.
                    Long parsed = z5.n_2.o(readLine, 10);
                    if (parsed != null) {
                        long longValue = parsed;
                        StringWriter stringWriter = new StringWriter();
                        char[] chunk = new char[8192];
                        // Copies the rest of the file in 8192-char chunks until read returns -1.
                        for (int read = bufferedReader.read(chunk); read >= 0; read = bufferedReader.read(chunk)) {
                            stringWriter.write(chunk, 0, read);
                        }
                        String stackTrace = stringWriter.toString();
                        Intrinsics.checkNotNullExpressionValue(stackTrace, "toString(...)");
                        seenRecord = new SeenRecord(longValue, "Java 崩溃", stackTrace);
                    }
                }
            } catch (Throwable th) {
                try {
                    // On failure, the reader and the error are both passed to t6.l_2.o before the
                    // error propagates. The close below runs only on the normal path.
                    throw th;
                } finally {
                    t6.l_2.o(bufferedReader, th);
                }
            }
            bufferedReader.close();
            return seenRecord;
        } catch (Throwable thrown) {
            // Rethrows any error unchanged, including an IOException or the missing-context error,
            // without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public static void recordEvent(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (appContext == null) {
            return;
        }
        int mode = 0;
        // The time is taken on the caller's thread when the event is recorded, not when the queued
        // write runs.
        long currentTimeMillis = System.currentTimeMillis();
        ProcessNoteWriter processNoteWriter = new ProcessNoteWriter(currentTimeMillis, event);
        CallableRunner callableRunner = new CallableRunner(mode, processNoteWriter);
        writerExecutor.execute(callableRunner);
    }

    public static ArrayList loadNotes() {
        String string = getCrashPrefs().getString("notes", "");
        // getString returns a nullable String, so a null is still turned into "".
        if (string == null) {
            string = "";
        }
        Iterable lines = z5.g_2.E(string);
        ArrayList arrayList = new ArrayList();
        for (Object line : lines) {
            // Empty strings from the split are dropped, so an empty or missing preference yields
            // an empty list.
            if (((String) line).length() > 0) {
                arrayList.add(line);
            }
        }
        return arrayList;
    }

    public static String describeDevice() {
        Object failure;
        try {
            failure = WebView.getCurrentWebViewPackage();
        } catch (Throwable th) {
            failure = t6.d_2.u(th);
        }
        // Both a thrown error (wrapped as Result.Failure) and a null package end as null here, and
        // each then falls back to "未知" below.
        if (failure instanceof Result.Failure) {
            failure = null;
        }
        PackageInfo packageInfo = (PackageInfo) failure;
        String release = Build.VERSION.RELEASE;
        int sdkInt = Build.VERSION.SDK_INT;
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String packageName = packageInfo != null ? packageInfo.packageName : null;
        if (packageName == null) {
            packageName = "未知";
        }
        String versionName = packageInfo != null ? packageInfo.versionName : null;
        if (versionName == null) {
            versionName = "未知";
        }
        // Produces lines for the app version, the Android release with "(API n)", the manufacturer
        // and model, and the WebView package name and version.
        StringBuilder sb = new StringBuilder("这台手机：\n现在的应用版本：1.0.27 (38)\n安卓：");
        sb.append(release);
        sb.append(" (API ");
        sb.append(sdkInt);
        sb.append(")\n设备：");
        CommonUtils.appendAll4(sb, manufacturer, " ", model, "\n网页视图：");
        return sb.append(packageName).append(" ").append(versionName).toString();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so callers need no throws clause. The
        // declared return value is never produced; it only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
