/*
 * The relay client for one origin over the app's shared OkHttp client, as the push and account
 * screens build it: the same client as RelayApi.
 */
package app.chat

typealias OriginClient = RelayApi
