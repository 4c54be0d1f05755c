/*
 * Renders a PDF page at the target size on the IO dispatcher. It then stores the bitmap in the
 * state after withContext returns to the caller's context.
 */
package app.chat

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BitmapLoader(private val renderer: PdfPageRenderer, private val targetWidth: Int, private val targetHeight: Int, private val targetState: MutableState<Bitmap?>) {
    suspend fun load() {
        val bitmap = withContext(Dispatchers.IO) { renderer.renderPage(targetWidth, targetHeight) }
        targetState.value = bitmap
    }
}
