/*
 * The action of an accessibility custom action that stands for a long press ("更多操作",
 * DispatchingLambda kind 5): it runs the long-press callback at the element's own origin, as a
 * long press there would, and reports the action as handled.
 */
package app.chat

import androidx.compose.ui.geometry.Offset

class ActionCallback(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val callback: (Offset) -> Unit,
) : () -> Boolean {
    override fun invoke(): Boolean {
        callback(Offset.Zero)
        return true
    }
}
