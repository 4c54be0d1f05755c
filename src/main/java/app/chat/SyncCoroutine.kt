/*
 * Saves the ts flag to settings, bumps count, updates the entry, then refreshes.
 */
package app.chat

import android.content.Context

suspend fun ChatViewModel.syncCoroutine(code: Int, ts: Boolean) {
    z3.i_2.b(settingsStore(repository.owner.context as Context), SaveFlagEdit(ts, null))
    count++
    updateEntry(code, StateUpdateLambda(12, ts))
    refresh(code, false)
}
