/*
 * The drawer's animation as the block ConnectionOpenAction launches on the root's scope:
 * DrawerStateJob(drawerState, null, variant). Variant 2 opens the chat-list drawer (the header's
 * open-sidebar button); variants 0, 1 and 4 close it (back while it is open, the sidebar's own
 * close, and a close the drawer has confirmed).
 */
package app.chat

import androidx.compose.material3.DrawerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DrawerStateJob(
    @JvmField val drawerState: DrawerState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val variant: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (variant == 2) drawerState.open() else drawerState.close()
    }
}
