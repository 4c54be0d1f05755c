/*
 * One entry of the computer list (AppComposables.MainScreen, kind 0): the computer's card, marked
 * current when it is the selected device and connecting while it is the one being connected.
 * Tapping it connects; its menu opens the rename or the remove dialog for it.
 */
package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer

class ComputerItem(
    private val computer: Computer,
    private val state: ReaderState,
    private val controller: ChatViewModel,
    private val connectingTarget: MutableState<Any?>,
    private val renaming: MutableState<Any?>,
    private val removing: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        val current = state.device?.id == computer.id
        val connecting = (connectingTarget.value as Computer?)?.id == computer.id
        AppComposables.ComputerCard(
            computer, current, connecting,
            {
                connectingTarget.value = computer
                controller.connectComputer(computer)
            },
            { renaming.value = computer },
            { removing.value = computer },
            currentComposer, 0,
        )
    }

    @Suppress("UNCHECKED_CAST")
    // The list hands it the flags of a lambda that never changes; the computer's name and state
    // do, so the card decides for itself whether to skip.
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed or 1)
}
