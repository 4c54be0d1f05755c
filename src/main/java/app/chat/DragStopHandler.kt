/*
 * What a sheet's header drag does when the finger lifts (app.SheetLayoutContent): the sheet is
 * dismissed when it was pulled or flung far enough, and otherwise springs back (FlingCoroutine).
 */
package app.chat

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.unit.Density
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class DragStopHandler(
    private val offset: Animatable<Float, *>,
    private val density: Density,
    private val sheet: ViewState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope, Float) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, velocity: Float) {
        FlingCoroutine(offset, density, sheet, velocity)
    }
}
