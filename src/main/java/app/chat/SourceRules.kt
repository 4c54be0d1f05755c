/*
 * The view model's rules for the chat-list source filter and the server address. A source is
 * "all" or an app id; resolveSource keeps the wanted source when the device offers it, and else
 * falls back to "all" where the device lists all sources together, or to its first source.
 * parseServerUrl reads a server given as a full URL or as a bare host (taken as https).
 */
package app.chat

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

fun isValidSource(source: String): Boolean = source == "all" || AppIds.isValid(source)

/**
 * Example: "claude" with sources [codex, claude] stays "claude"; "all" with sources [codex] on a
 * device without the combined list gives "codex"; with no source list known, a valid wanted
 * source is kept.
 */
fun resolveSource(source: String, sources: List<String>?, allSources: Boolean): String {
    if (sources.isNullOrEmpty()) return if (isValidSource(source)) source else "all"
    if (source != "all" && source in sources) return source
    return if (allSources) "all" else sources.first()
}

/** Throws IllegalArgumentException when the address is not a usable http(s) URL. */
fun parseServerUrl(url: String): HttpUrl {
    val trimmed = url.trim()
    return (if ("://" in trimmed) trimmed else "https://$trimmed").toHttpUrl()
}
