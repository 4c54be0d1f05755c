/*
 * AppUtils, questions on the reader state: whether the chat list or the reader is busy (so its
 * buttons and rows wait) and whether an account is signed in.
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

/** The chat list is busy while a request runs or the list refreshes; "load more" waits for it. */
fun isChatListBusy(state: ReaderState): Boolean = state.busy || state.listRefreshing

/** The reader is busy while a request runs; its rows take no taps meanwhile. */
fun isReaderBusy(state: ReaderState): Boolean = state.busy

/** Signed in means an account is loaded. */
fun isSignedIn(state: ReaderState): Boolean = state.account != null
