/*
 * The app's icons as plain placeholder vectors: each is one simple solid shape on a 24x24 grid
 * (a square, circle, triangle, bar, ...), built once. Java screens read most of them as lazy
 * holders (AppIcons.file.getValue()) and a few through static getters (close(), chevron(),
 * more()); the Kotlin screens read Check and Archive.
 */
package app.chat

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Each icon comes from one of three helpers that trace a single closed path on a 24 by 24 viewport
 * and fill it black, and Icon's tint then paints over that colour. Every vector is made on first
 * access and reused after that: private lazy delegates sit behind the static getters, public Lazy
 * holders are unwrapped by their callers, and Check and Archive are delegated properties. The
 * coordinates are viewport units, so a shape drawn at 24dp maps one unit to one dp.
 */
object AppIcons {
    private fun shape(name: String, draw: PathBuilder.() -> Unit): ImageVector =
        ImageVector.Builder(name = name, defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
            .path(fill = SolidColor(Color.Black), pathBuilder = draw)
            .build()

    /**
     * The path visits the four corners clockwise from the top-left. Close passes 5,11 to 19,13,
     * which gives a bar 14 wide and 2 tall across the middle.
     */
    private fun square(name: String, left: Float, top: Float, right: Float, bottom: Float) = shape(name) {
        moveTo(left, top); lineTo(right, top); lineTo(right, bottom); lineTo(left, bottom); close()
    }

    /**
     * Two half-circle arcs run between the opposite ends of the horizontal diameter. More, at
     * centre 12,12 with r 2.5, starts at 9.5,12, arcs to 14.5,12 and back, which makes a dot 5
     * units wide.
     */
    private fun circle(name: String, cx: Float, cy: Float, r: Float) = shape(name) {
        moveTo(cx - r, cy)
        arcTo(r, r, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = cx + r, y1 = cy)
        arcTo(r, r, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = cx - r, y1 = cy)
        close()
    }

    /**
     * Three points are joined and closed. Chevron's 9,6 to 15,12 to 9,18 points right, and Back
     * mirrors it with 15 and 9 swapped.
     */
    private fun triangle(name: String, x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = shape(name) {
        moveTo(x1, y1); lineTo(x2, y2); lineTo(x3, y3); close()
    }

    private val closeIcon by lazy { square("Close", 5f, 11f, 19f, 13f) }
    private val chevronIcon by lazy { triangle("Chevron", 9f, 6f, 15f, 12f, 9f, 18f) }
    private val moreIcon by lazy { circle("More", 12f, 12f, 2.5f) }

    @JvmStatic fun close(): ImageVector = closeIcon
    @JvmStatic fun chevron(): ImageVector = chevronIcon
    @JvmStatic fun more(): ImageVector = moreIcon

    @JvmField val back: Lazy<ImageVector> = lazy { triangle("Back", 15f, 6f, 9f, 12f, 15f, 18f) }
    @JvmField val active: Lazy<ImageVector> = lazy { circle("Active", 12f, 12f, 6f) }
    @JvmField val inactive: Lazy<ImageVector> = lazy { circle("Inactive", 12f, 12f, 3f) }
    @JvmField val action: Lazy<ImageVector> = lazy { triangle("Action", 8f, 5f, 19f, 12f, 8f, 19f) }
    @JvmField val settings: Lazy<ImageVector> = lazy { circle("Settings", 12f, 12f, 8f) }
    /**
     * This is the same Lazy as settings, so settings and settingsIcon build and hand out one
     * shared vector.
     */
    @JvmField val settingsIcon: Lazy<ImageVector> = settings
    @JvmField val image: Lazy<ImageVector> = lazy { triangle("Image", 4f, 19f, 12f, 7f, 20f, 19f) }
    @JvmField val photo: Lazy<ImageVector> = lazy { square("Photo", 4f, 6f, 20f, 18f) }
    @JvmField val camera: Lazy<ImageVector> = lazy { circle("Camera", 12f, 13f, 6f) }
    @JvmField val file: Lazy<ImageVector> = lazy { square("File", 6f, 3f, 18f, 21f) }
    @JvmField val desktopFile: Lazy<ImageVector> = lazy { square("DesktopFile", 3f, 5f, 21f, 16f) }
    @JvmField val attach: Lazy<ImageVector> = lazy { square("Attach", 11f, 4f, 13f, 20f) }
    @JvmField val skill: Lazy<ImageVector> = lazy { triangle("Skill", 12f, 3f, 21f, 20f, 3f, 20f) }
    @JvmField val chat: Lazy<ImageVector> = lazy { square("Chat", 3f, 5f, 21f, 17f) }
    @JvmField val reference: Lazy<ImageVector> = lazy { square("Reference", 6f, 4f, 10f, 20f) }
    @JvmField val quoteConversation: Lazy<ImageVector> = lazy { square("QuoteConversation", 5f, 6f, 11f, 12f) }
    @JvmField val trailingIcon: Lazy<ImageVector> = lazy { triangle("Trailing", 7f, 10f, 17f, 10f, 12f, 15f) }
    @JvmField val selectedIcon: Lazy<ImageVector> = lazy { circle("Selected", 12f, 12f, 5f) }

    /**
     * Unlike the fields above, these are Kotlin properties whose lazy delegate is hidden, so
     * callers get the ImageVector itself.
     */
    val Check: ImageVector by lazy { triangle("Check", 4f, 12f, 10f, 18f, 20f, 6f) }
    val Archive: ImageVector by lazy { square("Archive", 4f, 8f, 20f, 20f) }
}
