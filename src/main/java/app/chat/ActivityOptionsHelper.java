/*
 * An Android 14 (API 34) platform call kept apart so its caller guards the version once: activity
 * options that let a PendingIntent sent from the app start its activity from the background (the
 * text-classification action of the text toolbar, SwitchTask kind 27).
 */
package app.chat;

import android.app.ActivityOptions;

public final class ActivityOptionsHelper {
    private ActivityOptionsHelper() {
    }

    /** options, set to allow the sent intent's background activity start; returned for chaining. */
    public static ActivityOptions prepareOptions(ActivityOptions options) {
        return options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED);
    }
}
