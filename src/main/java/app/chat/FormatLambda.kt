/*
 * Formats one value as text for joinToString; kind 11 (the update download's SHA-256 check) writes
 * a byte as two lower-case hex digits, so a digest joins into the 64-character form a manifest
 * gives.
 */
package app.chat

class FormatLambda(private val kind: Int) : (Byte) -> CharSequence {
    override fun invoke(value: Byte): CharSequence = "%02x".format(value.toInt() and 0xff)
}
