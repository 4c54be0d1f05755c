/*
 * What the relay's response callbacks (ApiSession) need from the client that made a call: the
 * relay origin the cookies belong to, and the store that keeps this origin's account cookie under
 * accountKey, so a login can store it, a later response refresh it and a 401 clear it.
 */
package app.chat

import okhttp3.HttpUrl

interface AccountClient {
    val baseUrl: HttpUrl
    val cookieStore: CookieStore
    val accountKey: String
}

/**
 * The stored account cookie ("name=value; attributes" as OkHttp prints it) per relay origin key;
 * write(key, null) forgets it.
 */
interface CookieStore {
    fun read(key: String): String?
    fun write(key: String, value: String?)
    fun get(key: String): String? = read(key)
}
