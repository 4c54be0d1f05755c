/*
 * Pieces of the sign-in and computer screens (AppComposables) kept as ready composable bodies:
 * the logo mark, the header of the computer list, the splash content of the background screen,
 * the spinner of the waiting screen,
 * and the titles and texts of the remove-computer and sign-out dialogs.
 */
// ComposableLambdaImpl, the type Java callers take composable bodies as, is internal to Kotlin.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")

package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object CommonUi {
    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    private fun body(key: Int, content: @Composable () -> Unit): ComposableLambdaImpl =
        content as? ComposableLambdaImpl ?: ComposableLambdaImpl(key, false, content as Function2<Composer, Int, Unit>)

    @OptIn(InternalComposeApi::class)
    @Suppress("UNCHECKED_CAST")
    private fun boxBody(key: Int, content: @Composable BoxScope.() -> Unit): ComposableLambdaImpl =
        content as? ComposableLambdaImpl ?: ComposableLambdaImpl(key, false, content as Function3<BoxScope, Composer, Int, Unit>)

    /**
     * The logo mark: a rounded ink square (size on a side, a quarter of it rounded) holding a
     * small open circle, the "reply" dot, in the page colour.
     */
    @JvmStatic
    @Composable
    fun LogoMark(modifier: Modifier?, size: Float) {
        val palette = AppComposables.currentColors(currentComposer)
        Box(
            (modifier ?: Modifier).size(size.dp).background(Color(palette.ink.toULong()), RoundedCornerShape((size / 4f).dp)),
            contentAlignment = Alignment.Center,
        ) {
            Box(Modifier.size((size * 0.36f).dp).background(Color(palette.onInk.toULong()), RoundedCornerShape(50)))
        }
    }

    /** The computer list's header: the large logo over the screen's title. */
    @JvmField
    val headerContent: ComposableLambdaImpl = body(-1880316120) {
        val palette = AppComposables.currentColors(currentComposer)
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            AppComposables.AppLogo(true, null, currentComposer, 6, 2)
            Text(
                "选择要连接的电脑",
                style = MaterialTheme.typography.bodyMedium.copy(fontSize = 15.sp),
                color = Color(palette.muted.toULong()),
            )
        }
    }

    /** The background screen's content: the logo in the middle of the page. */
    @JvmField
    val backgroundContent: ComposableLambdaImpl = boxBody(1374028455) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            AppComposables.AppLogo(true, null, currentComposer, 6, 2)
        }
    }

    /** The waiting screen's content: a spinner in ink in the middle of the page. */
    @JvmField
    val loadingContent: ComposableLambdaImpl = boxBody(-1630212470) {
        val palette = AppComposables.currentColors(currentComposer)
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(Modifier.size(28.dp), color = Color(palette.ink.toULong()), strokeWidth = 2.dp)
        }
    }

    /** The remove-computer dialog's title. */
    @JvmField
    val removeIcon: ComposableLambdaImpl = body(-1150251617) {
        Text("移除这台电脑？", fontWeight = FontWeight.SemiBold)
    }

    /** The sign-out dialog's title. */
    @JvmField
    val confirmIcon: ComposableLambdaImpl = body(912077398) {
        Text("退出登录？", fontWeight = FontWeight.SemiBold)
    }

    /** The sign-out dialog's text. */
    @JvmField
    val confirmTitle: ComposableLambdaImpl = body(-537620201) {
        Text("退出后，这台手机上保存的登录信息会被清除，需要重新登录才能连接电脑。")
    }
}
