/*
 * Where a screen's transient notices are shown (LambdaDispatcher kind 14 posts one): show puts
 * the notice up, replacing the one shown; the notice's ttl decides how long the screen keeps it.
 */
package app.chat

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NoticeHost {
    private val shown = MutableStateFlow<Notice?>(null)
    val current: StateFlow<Notice?> get() = shown

    fun show(notice: Notice) {
        shown.value = notice
    }
}
