/*
 * The computer list's sync effect (AppComposables.MainScreen), run again when the list or the
 * busy flag changes: the selected computer is remembered on the phone for this server and
 * account; with none selected, the computer remembered last time is connected again once per
 * account, if it is in the list and online and no request is running.
 */
package app.chat

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ComputerSyncEffect(
    private val state: ReaderState,
    private val computers: List<*>,
    private val preferences: SharedPreferences,
    private val prefKey: String,
    private val restored: MutableState<Boolean>,
    private val controller: ChatViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val selected = state.device
        if (selected != null) {
            restored.value = true
            if (preferences.getString(prefKey, null) != selected.id) {
                preferences.edit().putString(prefKey, selected.id).apply()
            }
        } else if (!restored.value && !state.busy && computers.isNotEmpty()) {
            restored.value = true
            val lastId = preferences.getString(prefKey, null)
            computers.filterIsInstance<Computer>().firstOrNull { it.id == lastId && it.connectable }
                ?.let { controller.connectComputer(it) }
        }
        return Unit
    }
}
