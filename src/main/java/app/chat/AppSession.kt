/*
 * The credential vault an ApiClient reads its account cookie from: one stored string per server
 * origin. CredentialStore, the keystore-backed store the app builds in MainActivity, is the one
 * implementation; putCredential with null forgets the origin's entry.
 */
package app.chat

interface AppSession {
    fun credential(origin: String): String?

    fun putCredential(origin: String, value: String?)
}
