/*
 * Wraps a few Android platform calls in static helpers, so callers reach the insets-animation,
 * SDK-extension and process-exit APIs through one class; each helper forwards straight to the
 * platform with no checks of its own.
 */
package app.chat;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

/**
 * Centraliza os seams de compatibilidade do Android.
 */
public abstract class ApiCompat {
    public static void noop() {}

    /**
     * Reads the extension level for Android R (API 30) from SdkExtensions.
     */
    public static int getExtensionVersion() {
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createAnimation(
            int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    /**
     * Passing pid 0 asks for records from every process of the package, and at most 16 come back.
     */
    public static List getHistoricalProcessExitReasons(ActivityManager $this$historicalProcessExitReasons, String packageName) {
        return $this$historicalProcessExitReasons.getHistoricalProcessExitReasons(packageName, 0, 16);
    }
}
