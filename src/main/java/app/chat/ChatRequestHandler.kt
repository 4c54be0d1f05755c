/*
 * One sheet of a screen's sheet stack (SheetComponents): its id in the stack, whether it is shown
 * (visibleState, animated open and closed), its panel style, and what a downward fling past the
 * threshold does (flingAction: the sheet's dismissal, set by its content).
 */
package app.chat

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.mutableStateOf

class ChatRequestHandler(@JvmField val id: Int) {
    @JvmField val visibleState = MutableTransitionState(false)
    @JvmField val style = mutableStateOf(PanelStyle.Opaque)
    @JvmField val flingAction = mutableStateOf<() -> Unit>({})

    /** True from the moment the sheet is asked to show until it is asked to close. */
    fun isOpen(): Boolean = visibleState.targetState
}
