/*
 * Settings rows that leave the app, picked by kind: kind 2 opens the help pages and kind 3 the
 * privacy policy of the account service nearest the user (the mainland China site for a mainland
 * Chinese locale, the global site otherwise) in the browser; kind 6 opens the system's
 * notification settings for this app. A missing handler is ignored.
 */
package app.chat

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import java.util.Locale

class ContextAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val intent = when (kind) {
            6 -> Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            else -> {
                val locale = Locale.getDefault()
                val site = if (locale.language == "zh" && locale.country == "CN") Site.China else Site.Global
                Intent(Intent.ACTION_VIEW, Uri.parse(site.url + if (kind == 3) "/privacy" else "/help"))
            }
        }.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
        }
    }
}
