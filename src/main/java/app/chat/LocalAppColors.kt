/*
 * The palette's composition local (AppThemeKt.localSpacing, which AppTheme provides) typed for the
 * Kotlin screens, which read LocalAppColors.current.
 */
package app.chat

import androidx.compose.runtime.ProvidableCompositionLocal

/** The palette AppTheme provides (AppThemeKt.localSpacing), typed for Kotlin callers. */
@Suppress("UNCHECKED_CAST")
val LocalAppColors: ProvidableCompositionLocal<AppColors>
    get() = AppThemeKt.localSpacing as ProvidableCompositionLocal<AppColors>
