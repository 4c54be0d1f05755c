/*
 * A chat file known by its id (its path on the computer), name and version only, as the session
 * jobs pass it (ChatSyncJob's conversion to PDF); previewable when its name says it is a picture.
 */
package app.chat

class QuickDashFileItem(id: String, name: String, @JvmField val version: String = "") :
    FileItem(id, name, id, "file", 0L, emptyList<Any>()) {
    override fun isPreviewable(): Boolean = mimeType?.startsWith("image/") == true
}
