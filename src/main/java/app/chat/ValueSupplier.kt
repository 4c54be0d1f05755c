/*
 * Initial values and icons supplied by number: 0 the page index a paged screen starts at (an int
 * state at 0, PairingScreensKt), 6 a view's action before one is set (does nothing, ViewState),
 * 10 the developer page's 清空记录 (empties the request timings; a trace begun before it is dropped),
 * 17 share (ServiceRegistry.provider18); the other icon numbers (11 to 16 and 18 to 29, providers
 * no screen reads) give the row chevron.
 */
package app.chat

import androidx.compose.runtime.mutableIntStateOf
import kotlinx.coroutines.flow.MutableStateFlow

class ValueSupplier(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> mutableIntStateOf(0)
        6 -> { -> Unit }
        10 -> {
            RequestTrace.generation++
            @Suppress("UNCHECKED_CAST")
            (RequestTrace.entriesFlow as MutableStateFlow<Any?>).value = emptyList<Any>()
        }
        17 -> KitIcons.share()
        else -> KitIcons.chevron()
    }
}
