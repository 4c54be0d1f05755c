/*
 * How high a surface floats (SurfaceEffects.elevated): the drop shadow it casts in the light theme.
 * Large is the floating sheet card's.
 */
package app.chat

import androidx.compose.ui.graphics.shadow.Shadow

enum class ElevationLevel(@JvmField val shadow: Shadow) {
    Large(ShadowStyles.shadowHigh),
}
