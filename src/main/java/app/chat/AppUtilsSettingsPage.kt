/*
 * AppUtils, the settings page's part: DiagnosticsSection, the card under the page's "诊断" header
 * (PageContent), whose row opens the developer page (ComposableSectionRenderer kind 3: the
 * request timings, the connection test and the diagnostics records).
 */
// ComposableLambdaImpl, the type Java callers take composable bodies as, is internal to Kotlin.
@file:JvmName("AppUtils")
@file:JvmMultifileClass
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.remember

/** The diagnostics card of the settings page, in the page's card style (SectionCard). */
fun DiagnosticsSection(changed: Int, state: ReaderState, viewModel: ChatViewModel, composer: Composer) {
    val body: @Composable () -> Unit = { Diagnostics(viewModel) }
    @Suppress("UNCHECKED_CAST")
    (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
}

@Composable
private fun Diagnostics(viewModel: ChatViewModel) {
    val rows = remember(viewModel) { ComposableLambdaImpl(-1516031092, true, ComposableSectionRenderer(viewModel, 3)) }
    UiComponentsKt.SectionCard(null, rows, currentComposer, 48)
}
