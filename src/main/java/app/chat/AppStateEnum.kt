/*
 * The app's screen enum under the name ChatViewModel.kt gives it: the same AppScreen values,
 * Launch to Developer, that ReaderState.screen holds.
 */
package app.chat

typealias AppStateEnum = AppScreen
