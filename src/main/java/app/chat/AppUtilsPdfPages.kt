/*
 * AppUtils, one page of a PDF preview's page list (ListItemRenderer): the page rendered off the
 * main thread into a bitmap of the given width, shown at the list's width; a plain white box of
 * the page's width keeps its place while it renders or when the renderer is closed.
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Page index of renderer drawn width pixels wide. */
@Composable
fun PdfPageItem(renderer: PdfPageRenderer, index: Int, width: Int) {
    val bitmap by produceState<Bitmap?>(null, renderer, index, width) {
        value = withContext(Dispatchers.IO) { runCatching { renderer.renderPage(index, width) }.getOrNull() }
    }
    val page = bitmap
    val modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
    if (page != null) {
        Image(
            page.asImageBitmap(),
            contentDescription = "第${index + 1}页",
            modifier = modifier.aspectRatio(page.width.toFloat() / page.height),
            contentScale = ContentScale.FillWidth,
        )
    } else {
        // A4's proportions until the page's own are known.
        Box(modifier.aspectRatio(1f / 1.414f).background(Color.White))
    }
}
