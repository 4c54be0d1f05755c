/*
 * A layer over the whole screen (ArchivedChatComposables.showOverlay): its content is laid out
 * in a box filling the space it is given, above what was composed before it.
 */
package app.chat

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Overlay(modifier: Modifier?, content: @Composable BoxScope.() -> Unit) {
    Box((modifier ?: Modifier).fillMaxSize(), content = content)
}
