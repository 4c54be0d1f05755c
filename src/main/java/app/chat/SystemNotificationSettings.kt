/*
 * The notification card's 系统通知设置 row (TeleplyFormLambda mode 2): opens the system's
 * notification settings of the app. kind is its number among the app's small actions (7).
 */
package app.chat

import android.content.Context
import android.content.Intent
import android.provider.Settings

class SystemNotificationSettings(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
