/*
 * Handles a notification-related click for a chat. When the chat's background check is on it turns
 * it off, and when permission has not been granted it opens the system
 * notification settings for this package. Otherwise it starts a background job on the supplied
 * scope. Nothing happens when no chat key was captured.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import com.prisalin.teleply.NativeApplication;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenNotificationSettingsAction implements Function0 {
    public final ChatKey state;

    public final boolean enabled;

    public final NativeApplication application;

    public final boolean granted;

    public final b6.w_2 scope;

    public final Context context;

    public final ReaderState navigator;

    /**
     * The ConfigHolder argument is accepted but not stored.
     */
    public OpenNotificationSettingsAction(ChatKey state, boolean enabled, NativeApplication application, boolean granted, ConfigHolder configHolder, b6.w_2 coroutineScope, Context context, ReaderState readerState) {
        this.state = state;
        this.enabled = enabled;
        this.application = application;
        this.granted = granted;
        this.scope = coroutineScope;
        this.context = context;
        this.navigator = readerState;
    }

    @Override
    public final Object invoke() {
        Context context = this.context;
        ChatKey key = state;
        if (key != null) {
            boolean enabled = this.enabled;
            NativeApplication application = this.application;
            // The enabled check comes first, so the granted flag is read only when enabled is
            // false.
            if (enabled) {
                application.getWatchManager().cancelWatch();
            } else if (!this.granted) {
                // startActivity can throw, for example when no activity handles the action; the
                // error goes to t6.d_2.u and the click then ends without opening anything.
                try {
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName()).addFlags(268435456));
                } catch (Throwable error) {
                    t6.d_2.u(error);
                }
            } else {
                // The job receives the application, navigator and key, and invoke returns as soon
                // as the launch is issued.
                BackgroundJob block = new BackgroundJob(application, this.navigator, key, null, 5);
                b6.z_2.u(scope, null, block, 3);
            }
        }
        return Unit.INSTANCE;
    }
}
