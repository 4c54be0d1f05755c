/*
 * A file of a chat on the computer as the preview loader hands it on (PDF preview, ZIP index):
 * its file id, name, size in bytes, modification time and version tag ("v", blank when none).
 */
package app.chat

data class RemoteFile(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val size: Long,
    @JvmField val modified: Long = 0L,
    @JvmField val version: String = ""
)
