/*
 * One relay origin reached through the application's session hub (ApplicationOriginAction makes
 * it from an origin): forProvider gives a client of that origin for a source app, which the caller
 * closes when done.
 */
package app.chat

class OriginSession(val origin: String, private val hub: SessionHub) {
    fun forProvider(app: String): ChatBackend = hub.open(origin, app)
}
