/*
 * AppUtils, the sites' part: which of the two account services (Site) an origin belongs to.
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

/** The site whose address has this origin, or null for any other (self-hosted) relay. */
fun regionFor(origin: String): Site? {
    val parsed = runCatching { parseOrigin(origin).origin }.getOrNull() ?: return null
    return Site.values().firstOrNull { site -> runCatching { parseOrigin(site.url).origin }.getOrNull() == parsed }
}
