/*
 * Turns a free-form value (a server URL or account) into a short stable preference key part: the
 * lowercase hex SHA-256 digest of its UTF-8 bytes, so the raw value never appears in a key name.
 */
package app.chat

import java.security.MessageDigest

object KeyHasher {
    @JvmStatic
    fun hash(value: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8))
        return digest.joinToString("") { "%02x".format(it) }
    }
}
