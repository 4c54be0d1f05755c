/*
 * What the computer list (AppComposables.MainScreen) keeps on the phone: the preferences that
 * remember the computer last connected per server and account, the key it is kept under, and the
 * empty list's notice with its reload button.
 */
package app.chat

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

object ComputerPrefs {
    @JvmStatic
    fun prefs(context: Context): SharedPreferences = context.getSharedPreferences("teleply_ui", Context.MODE_PRIVATE)

    /**
     * The key the last connected computer is kept under for this server and account, remembered
     * in the calling composition until either changes.
     */
    @JvmStatic
    fun rememberPrefKey(state: ReaderState, composer: Composer): String {
        val origin = state.origin
        val email = state.account?.email.orEmpty()
        val changed = composer.changed(origin) or composer.changed(email)
        val cached = composer.rememberedValue()
        if (!changed && cached !== Composer.Empty) return cached as String
        val key = "last_computer_" + hostOf(origin) + "_" + email
        composer.updateRememberedValue(key)
        return key
    }

    /**
     * The panel shown when the account has no computer yet: how to pair one (PairingScreensKt's
     * refresh panel: install the desktop app, sign in with the same account, bind the computer),
     * with a reload that is off while busy.
     */
    @JvmStatic
    @Composable
    fun EmptyComputers(busy: Boolean, onRefresh: () -> Unit) {
        PairingScreensKt.showRefreshPanel(busy, onRefresh, currentComposer, 0)
    }
}
