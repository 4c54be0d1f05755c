/*
 * AppUtils, the settings page's part: DiagnosticsSection, the card under the page's "诊断" header
 * (PageContent), whose row opens the developer page (ComposableSectionRenderer kind 3: the
 * request timings, the connection test and the diagnostics records), shown once the developer
 * options are unlocked.
 */
// ComposableLambdaImpl, the type Java callers take composable bodies as, is internal to Kotlin.
@file:JvmName("AppUtils")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.chat

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

/** The diagnostics card of the settings page, in the page's card style (SectionCard). */
fun DiagnosticsSection(changed: Int, state: ReaderState, viewModel: ChatViewModel, composer: Composer) {
    val body: @Composable () -> Unit = { Diagnostics(viewModel) }
    @Suppress("UNCHECKED_CAST")
    (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
}

@Composable
private fun Diagnostics(viewModel: ChatViewModel) {
    // Shown once the version row's five taps have set developer_unlocked (ActionRunner 11), and
    // hidden again when they clear it.
    val prefs = LocalContext.current.getSharedPreferences("teleply_ui", 0)
    val unlocked = remember { mutableStateOf(prefs.getBoolean("developer_unlocked", false)) }
    DisposableEffect(prefs) {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { changed, key -> if (key == "developer_unlocked") unlocked.value = changed.getBoolean(key, false) }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        onDispose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
    if (!unlocked.value) return
    val rows = remember(viewModel) { ComposableLambdaImpl(-1516031092, true, ComposableSectionRenderer(viewModel, 3)) }
    UiComponentsKt.SectionCard(null, rows, currentComposer, 48)
}
