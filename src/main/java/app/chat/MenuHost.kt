/*
 * The menu host UiComponentsKt.ConditionalLocalHost composes (through z9) when no host is above
 * it: the content fills the host (recorded into the backdrop for glass styles, so a glass menu can
 * draw what lies under it), and while the controller's menu is shown (or still fading out) the
 * retained menu spec is laid over it by MenuItemGroup, anchored relative to the host's position in
 * the root, which is kept in anchorOffset. The menu sees the backdrop through LocalGlassBackdrop
 * only while blur is available.
 */
package app.chat

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import com.kyant.backdrop.backdrops.LayerBackdrop
import com.kyant.backdrop.backdrops.layerBackdrop

@Composable
fun MenuHost(
    modifier: Modifier,
    anchorOffset: MutableState<Offset>,
    blurAvailable: Boolean,
    menuShown: Boolean,
    backdrop: LayerBackdrop,
    controller: RequestController,
    retained: RetainedPanel,
    glassType: GlassStyle,
    content: ComposableLambda,
    menuVisibility: MutableTransitionState<Boolean>,
) {
    Box(modifier.onGloballyPositioned { anchorOffset.value = it.positionInRoot() }) {
        val layer = if (glassType != GlassStyle.Solid) Modifier.fillMaxSize().layerBackdrop(backdrop) else Modifier.fillMaxSize()
        Box(layer) {
            content(currentComposer, 6)
        }
        val spec = retained.spec
        if (menuShown && spec != null) {
            @Suppress("UNCHECKED_CAST")
            val backdropLocal = GlassKt.LocalGlassBackdrop as ProvidableCompositionLocal<Any?>
            CompositionLocalProvider(backdropLocal provides (if (blurAvailable) backdrop else null)) {
                UiComponentsKt.MenuItemGroup(controller, spec, menuVisibility, anchorOffset.value.packedValue, currentComposer, 0)
            }
        }
    }
}
