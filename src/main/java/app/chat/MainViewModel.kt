/*
 * ForkConversation's name for the app's one view model: the ChatViewModel that ApiSession.create
 * builds for MainActivity's screens.
 */
package app.chat

typealias MainViewModel = ChatViewModel
