/*
 * One page of a search in the open chat (ApiClient.queryAccountDetail, route chat/search): the
 * matching messages, the cursor of the next page (null on the last) and whether more follow.
 * ComposeBlock branch 3 stores it in the ReaderState's hits, hitCursor and hitMore.
 */
package app.chat

class SearchPage(@JvmField val hits: List<Any?>, @JvmField val cursor: String?, @JvmField val hasMore: Boolean)
