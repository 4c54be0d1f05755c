/*
 * The size callback of the settings screen's header (SettingsContent, kind 3; onSizeChanged): it
 * keeps the header's measured height, in dp, in the state the scrolling content below reads as
 * its top padding.
 */
package app.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class LayoutStateAction(
    density: Density,
    height: MutableState<Dp>,
    kind: Int,
) : OffsetSizeUpdater(density, height, kind)
