/*
 * The relay client as session jobs name it: the same contract as ChatBackend (device routes
 * through requestWithDefaults/post, session state, uploads, the chat event flow).
 */
package app.chat

typealias ApiClient2 = ChatBackend
