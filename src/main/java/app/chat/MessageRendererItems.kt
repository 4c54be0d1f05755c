/*
 * What MessageRenderer (the markdown renderer) needs for the file items that messages link: the
 * thumbnail loader and the opener that screens provide, and the lookup of an item by a link
 * destination.
 */
package app.chat

import android.graphics.Bitmap
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Loads a file item's thumbnail at most maxSize pixels wide. Without a screen's loader, the item's
 * path is decoded when it is a readable local file.
 */
val LocalThumbnailLoader = staticCompositionLocalOf<suspend (RenderItem, Int) -> Bitmap?> {
    { file, maxSize -> decodeScaledBitmap(file.path, maxSize) }
}

/** Opens a file item that a message links; a screen without an opener leaves a tap without effect. */
val LocalOpenItem = staticCompositionLocalOf<(RenderItem) -> Unit> { { _ -> } }

/**
 * The item a link destination names: by its path or one of its aliases, else the item whose path
 * ends with the (relative) destination.
 */
fun findFile(destination: String, items: List<RenderItem>): RenderItem? {
    val target = normalizePath(destination)
    if (target.isEmpty()) return null
    val slashed = target.replace('\\', '/')
    return items.firstOrNull { item ->
        normalizePath(item.path) == target || item.aliases.any { it == destination || normalizePath(it) == target }
    } ?: items.firstOrNull { item ->
        normalizePath(item.path).replace('\\', '/').endsWith("/" + slashed.trimStart('/'))
    }
}

/** The item an image destination names, looked up as any file link is. */
fun findImageFile(destination: String, items: List<RenderItem>): RenderItem? = findFile(destination, items)
