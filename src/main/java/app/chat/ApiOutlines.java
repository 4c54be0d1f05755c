/*
 * Platform calls that exist only on newer Android versions, kept apart so their callers guard the
 * version once: the app's recorded process exits (Android 11, API 30).
 */
package app.chat;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;

import java.util.List;

public final class ApiOutlines {
    private ApiOutlines() {
    }

    /** Every exit the system still keeps for the package, newest first (pid 0, no limit). */
    public static List<ApplicationExitInfo> historicalExitReasons(ActivityManager am, String packageName) {
        return am.getHistoricalProcessExitReasons(packageName, 0, 0);
    }
}
