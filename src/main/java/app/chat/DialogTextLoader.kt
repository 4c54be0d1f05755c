/*
 * The producer behind Dialogs.modelDialog's state: loads the image at the dialog's path (its title
 * key) off the main thread, as the full-screen preview shows it.
 */
package app.chat

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.ImageBitmap
import kotlin.coroutines.Continuation

class DialogTextLoader(
    private val path: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (ProduceStateScope<ImageBitmap?>, Continuation<Unit>) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ProduceStateScope<ImageBitmap?>, continuation: Continuation<Unit>): Any? =
        (previewBitmapProducer(path) as (ProduceStateScope<ImageBitmap?>, Continuation<Unit>) -> Any?)(scope, continuation)
}
