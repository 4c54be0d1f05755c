/*
 * A coroutine block launched from a click (DeferredAction's last kind: a tap on the drawer's scrim,
 * once the drawer agrees to close): kind 3 closes the DrawerState it holds, animating it shut.
 */
package app.chat

import androidx.compose.material3.DrawerState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ChatCoroutineBlock(
    val target: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            3 -> (target as DrawerState).close()
        }
        return Unit
    }
}
