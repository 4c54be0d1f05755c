/*
 * Immutable snapshot of push state: whether a push secret is saved (push turned on), the phase of
 * the push connection, online and computer counts, and an optional reason string. Kotlin callers
 * name what they set; Java callers choose which arguments to keep through the defaults mask.
 * Equality, hashing and toString cover all five fields.
 */
package app.chat

data class PushStatus(
    @JvmField val secretSaved: Boolean = false,
    @JvmField val phase: DownloadState = DownloadState.Stopped,
    @JvmField val online: Int = 0,
    @JvmField val computers: Int = 0,
    @JvmField val reason: String? = null
) {
    /**
     * Each set bit in defaults replaces the matching argument with its default value: 1 the
     * enabled flag (false), 2 the phase (Stopped), 4 online, 8 computers (0), 16 reason (null).
     * Example: defaults 24 sets bits 8 and 16, so computers becomes 0 and reason null.
     */
    constructor(enabled: Boolean, phase: DownloadState?, online: Int, computers: Int, reason: String?, defaults: Int) : this(
        if (defaults and 1 != 0) false else enabled,
        if (defaults and 2 != 0 || phase == null) DownloadState.Stopped else phase,
        if (defaults and 4 != 0) 0 else online,
        if (defaults and 8 != 0) 0 else computers,
        if (defaults and 16 != 0) null else reason
    )
}
