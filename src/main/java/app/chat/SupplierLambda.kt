/*
 * What a DisposableEffect hands back (LambdaDispatcher kind 27 builds kind 9 of it for the text
 * context menu provider): disposing it cancels the provider's open menu session, so a menu does not
 * outlive the composition that showed it. kind picks the disposal, target is what it acts on.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.chat

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.runtime.DisposableEffectResult

class SupplierLambda(@JvmField val kind: Int, @JvmField val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            // The provider's session, if one is open, is cancelled and cleared.
            9 -> (target as BasicTextContextMenuProvider).cancel()
        }
    }
}
