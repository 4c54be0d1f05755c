/*
 * Initial values and icons supplied by number: 0 the page index a paged screen starts at (an int
 * state at 0, PairingScreensKt), 6 a view's action before one is set (does nothing, ViewState),
 * 17 share (ServiceRegistry.provider18); the other icon numbers (11 to 16 and 18 to 29, providers
 * no screen reads) give the row chevron.
 */
package app.chat

import androidx.compose.runtime.mutableIntStateOf

class ValueSupplier(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> mutableIntStateOf(0)
        6 -> { -> Unit }
        17 -> KitIcons.share()
        else -> KitIcons.chevron()
    }
}
