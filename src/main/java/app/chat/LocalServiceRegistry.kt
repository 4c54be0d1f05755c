/*
 * The agent catalog as a composition local, for rows that need an app's features without being
 * handed the state (the archived-chats list asks whether an app's chats can be restored and which
 * card layout it uses). Without a provider above it reads the built-in catalog.
 */
package app.chat

import androidx.compose.runtime.staticCompositionLocalOf

val LocalServiceRegistry = staticCompositionLocalOf { AgentCatalogSnapshot.EMPTY }
