/*
 * A one-argument function whose job is fixed by the kind given at construction: 5 tests an
 * agent's capabilities for archiving, 12 drops the cached child lists of a reader state (after a
 * child chat was unlinked, so they load again), 18 writes one byte as two lowercase hex digits
 * (joined into a hash string by CredentialStore).
 */
package app.chat

class ResultMapper2(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (kind) {
        5 -> (it as AgentCapabilities).archive
        12 -> (it as ReaderState).copy(moreKids = emptyMap<Any?, Any?>())
        18 -> "%02x".format((it as Byte).toInt() and 0xff)
        else -> throw IllegalArgumentException("ResultMapper2 kind $kind")
    }
}
