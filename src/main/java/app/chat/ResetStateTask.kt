/*
 * Hands source and stateHolder to runWithState. Both caseId branches make the same call, so caseId
 * never changes the outcome.
 */
package app.chat

import androidx.compose.runtime.MutableState

class ResetStateTask(
    val source: Function3<Any?, Any?, Any?, Any?>,
    val stateHolder: MutableState<Any?>,
    val caseId: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (caseId) {
            0 -> runWithState(source, stateHolder)
            else -> runWithState(source, stateHolder)
        }
    }
}
