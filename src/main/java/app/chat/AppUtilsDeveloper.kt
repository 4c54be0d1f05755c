/*
 * AppUtils, the developer options' part: reading the options the "teleply_ui" preferences keep
 * (developer_unlocked, which the version row's taps flip, and diagnostic_speed, the request
 * timings switch) back into the settings page's state holders, as entering demo mode does before
 * it resets the view model.
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

/** Puts the stored developer_unlocked into unlocked and diagnostic_speed into timings (both off when unset). */
fun restorePreferences(prefs: SharedPreferences, unlocked: MutableState<Boolean>, timings: MutableState<Boolean>) {
    unlocked.value = prefs.getBoolean("developer_unlocked", false)
    timings.value = prefs.getBoolean("diagnostic_speed", false)
}
