/*
 * Decides between enabling notifications through AppUtils.enableNotifications and sending the
 * fixed notice text to onResult. Kind 0 handles a Boolean permission result. Kind 1 ignores its
 * argument apart from a null check and re-reads the system state itself. The two constructors
 * store the same values in a different order and differ only in kind.
 */
package app.chat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.prisalin.teleply.NativeApplication;

public final class NotificationPermissionCheck implements q5.Function1 {
    public final int kind;
    public final Context context;
    public final q5.Function1 onResult;
    public final NativeApplication app;
    public final q5.Function1 onDenied;
    public final b6.w_2 storage;
    public final String channelId;
    public final t0.MutableState flow;

    public NotificationPermissionCheck(Context context, q5.Function1 function1, NativeApplication nativeApplication, q5.Function1 function12, b6.w_2 storage, String str, t0.MutableState mutableState) {
        this.kind = 1;
        this.context = context;
        this.onResult = function1;
        this.app = nativeApplication;
        this.onDenied = function12;
        this.storage = storage;
        this.channelId = str;
        this.flow = mutableState;
    }

    public NotificationPermissionCheck(q5.Function1 function1, NativeApplication nativeApplication, q5.Function1 function12, b6.w_2 storage, String str, Context context, t0.MutableState mutableState) {
        this.kind = 0;
        this.onResult = function1;
        this.app = nativeApplication;
        this.onDenied = function12;
        this.storage = storage;
        this.channelId = str;
        this.context = context;
        this.flow = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // A granted result goes straight to enabling; a refusal only reports the notice
                // text and changes nothing else.
                if (((Boolean) obj).booleanValue()) {
                    AppUtils.enableNotifications(this.context, this.onDenied, this.app, this.onResult, this.storage, this.channelId, this.flow);
                } else {
                    this.onResult.invoke("通知权限未开启，可以稍后在设置里打开。");
                }
                return c5.Unit.a;
            default:
                r5.Intrinsics.f((f.b_2) obj, "it");
                Context context = this.context;
                r5.Intrinsics.f(context, "context");
                // Below API 33 only the app-wide enabled flag counts; from 33 on, the
                // POST_NOTIFICATIONS check must also return 0. For example, on API 34 with the
                // permission granted but notifications disabled, the notice text is sent.
                if ((Build.VERSION.SDK_INT < 33 || t6.d_2.o(context, "android.permission.POST_NOTIFICATIONS") == 0)
                        && new j3.f_2(context).b.areNotificationsEnabled()) {
                    NotificationChannel notificationChannel = context.getSystemService(NotificationManager.class).getNotificationChannel("teleply_notice");
                    // A channel with importance 0 has been switched off by the user.
                    if (notificationChannel == null || notificationChannel.getImportance() != 0) {
                        AppUtils.enableNotifications(context, this.onDenied, this.app, this.onResult, this.storage, this.channelId, this.flow);
                    } else {
                        this.onResult.invoke("通知权限未开启，可以稍后在设置里打开。");
                    }
                } else {
                    this.onResult.invoke("通知权限未开启，可以稍后在设置里打开。");
                }
                return c5.Unit.a;
        }
    }
}
