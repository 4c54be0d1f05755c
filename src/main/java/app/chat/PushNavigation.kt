/*
 * Where a tapped push notification should lead: the saved-session key (scope, computer, chat) of
 * the chat to open once ChatViewModel.openTarget has reloaded that scope's computers.
 */
package app.chat

data class PushNavigation(@JvmField val key: SavedSession)
