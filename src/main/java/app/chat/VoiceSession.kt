/*
 * One dictation, from the press of the voice button to its transcript: the chat it was started
 * for, the agent and model to tidy for, where the button was pressed, the recorded samples
 * (all of them, and the parts not yet streamed, both guarded by lock), the server stream id
 * (cachedText) and the jobs recording (start), streaming (end) and timing it out (job).
 */
package app.chat

import kotlinx.coroutines.Job

class VoiceSession(
    val key: ChatKey,
    val app: String,
    val provider: String,
    val model: String,
    val anchorX: Int,
    val anchorY: Int,
) {
    /** Guards parts, totalLength, partCount and the recording. */
    val lock = Any()

    /** Recorded parts not yet streamed to the server. */
    val parts = ArrayList<ShortArray>()

    /** Samples in parts. */
    var totalLength = 0

    /** Samples recorded in all. */
    var partCount = 0

    private val recorded = ArrayList<ShortArray>()

    /** False once the stream failed or was closed: the recording then goes up whole. */
    @Volatile var open = true

    /** Set when the recording has ended and no more parts come. */
    @Volatile var ready = false

    /** The server's stream id (sid), null before the stream started or when it failed. */
    @Volatile var cachedText: String? = null

    var start: Job? = null
    var end: Job? = null
    var job: Job? = null

    /** Adds one recorded part (16 kHz mono PCM). */
    fun append(samples: ShortArray) {
        synchronized(lock) {
            parts.add(samples)
            recorded.add(samples)
            totalLength += samples.size
            partCount += samples.size
        }
    }

    /** Every sample recorded so far, in order. */
    fun samples(): ShortArray = synchronized(lock) { join(recorded) }

    /** The parts not yet streamed, in one array. */
    fun joinParts(): ShortArray = synchronized(lock) { join(parts) }

    private fun join(list: List<ShortArray>): ShortArray {
        val all = ShortArray(list.sumOf { it.size })
        var index = 0
        for (part in list) {
            part.copyInto(all, index)
            index += part.size
        }
        return all
    }
}
