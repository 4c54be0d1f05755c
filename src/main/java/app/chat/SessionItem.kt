/*
 * One codex session as a session list offers it to be opened: the id the computer knows it by
 * (ActionCallback2 kind 2 starts a CodexSessionStarter for it).
 */
package app.chat

data class SessionItem(@JvmField val id: String)
