/*
 * ApprovalContent, a picture sent in a chat as one item of the list (ScreenLambda2 kind 3): its
 * thumbnail, loaded once per picture through loadThumbnail at a size fitting the screen width, in
 * a rounded box announced as "查看 name". A tap opens the picture; a long press saves it. Until a
 * thumbnail comes (and when none does) the picture's name is shown in its place.
 */
@file:JvmName("ApprovalContent")
@file:JvmMultifileClass

package app.chat

import android.graphics.Bitmap
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun showChatItem(
    picture: SentPicture,
    loadThumbnail: suspend (SentPicture, Int) -> Bitmap?,
    onOpen: () -> Unit,
    onSave: (SentPicture) -> Unit,
) {
    val density = LocalDensity.current
    // The same two sizes as a linked file's image: 640 px up to a 640 px wide screen, else 1280.
    val maxSize = if (density.density * LocalConfiguration.current.screenWidthDp <= 640f) 640 else 1280
    val thumbnail by produceState<Bitmap?>(null, picture.pictureId, maxSize) {
        value = loadThumbnail(picture, maxSize)
    }
    val image = thumbnail
    val aspect = if (image != null && image.width > 0 && image.height > 0) image.width.toFloat() / image.height else 4f / 3f
    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .aspectRatio(aspect)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .combinedClickable(onClick = onOpen, onLongClick = { onSave(picture) })
            .semantics { contentDescription = "查看 " + picture.pictureName },
        contentAlignment = Alignment.Center,
    ) {
        if (image != null) {
            Image(
                bitmap = image.asImageBitmap(),
                contentDescription = picture.pictureName,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop,
            )
        } else {
            Text(
                picture.pictureName,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(12.dp),
            )
        }
    }
}
