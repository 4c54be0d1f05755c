/*
 * Click handler that makes sure the app can post notifications before it goes on. On Android 13
 * and later without POST_NOTIFICATIONS it asks for the permission through permissionLauncher.
 * Otherwise it checks that notifications are on for the app and that the "teleply_notice" channel
 * has not been turned off; if so it hands the stored callbacks, scope, tag and state to
 * AppUtils.continueWithNotifications, and if not it opens the app's notification settings through
 * settingsLauncher.
 */
package app.chat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.prisalin.teleply.NativeApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NotificationPermissionCheck2 implements Function0 {
    public final Context context;
    public final d.g_2 permissionLauncher;
    public final d.g_2 settingsLauncher;
    public final NativeApplication app;
    public final Function1 onGranted;
    public final Function1 onDenied;
    public final b6.w_2 scope;
    public final String tag;
    public final t0.w0_2 state;

    public NotificationPermissionCheck2(Context context, d.g_2 permissionLauncher, d.g_2 settingsLauncher, NativeApplication nativeApplication, Function1 onGranted, Function1 onDenied, b6.w_2 scope, String tag, t0.w0_2 state) {
        this.context = context;
        this.permissionLauncher = permissionLauncher;
        this.settingsLauncher = settingsLauncher;
        this.app = nativeApplication;
        this.onGranted = onGranted;
        this.onDenied = onDenied;
        this.scope = scope;
        this.tag = tag;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // A non-zero result from t6.d_2.o is treated as the permission not being granted; the
        // permission is only requested at run time on API 33 and above.
        if (Build.VERSION.SDK_INT >= 33 && t6.d_2.o(this.context, "android.permission.POST_NOTIFICATIONS") != 0) {
            this.permissionLauncher.d0("android.permission.POST_NOTIFICATIONS");
        } else {
            Context context = this.context;
            boolean isEnabled = false;
            if (Build.VERSION.SDK_INT < 33 || t6.d_2.o(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                // App-level switch first: if notifications are off for the whole app, isEnabled
                // stays false whatever the channel says.
                j3.f_2 notificationManagerCompat = new j3.f_2(context);
                if (notificationManagerCompat.b.areNotificationsEnabled()) {
                    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                    // A missing channel counts as enabled; only an existing channel with
                    // importance 0 blocks the flow.
                    NotificationChannel notificationChannel = notificationManager.getNotificationChannel("teleply_notice");
                    // a channel with importance 0 has been switched off by the user
                    if (notificationChannel != null && notificationChannel.getImportance() == 0) {
                        isEnabled = false;
                    } else {
                        isEnabled = true;
                    }
                }
            }
            if (isEnabled) {
                AppUtils.continueWithNotifications(this.context, this.onGranted, this.app, this.onDenied, this.scope, this.tag, this.state);
            } else {
                // Opens the system notification page for this package; neither onGranted nor
                // onDenied is called on this path.
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", this.context.getPackageName());
                this.settingsLauncher.d0(intent);
            }
        }
        return Unit.INSTANCE;
    }
}
