/*
 * Local preview files made for uploads (the "preview" path an upload entry keeps): delete removes
 * one when its upload is removed. A blank path names no file.
 */
package app.chat

import java.io.File

object PreviewFiles {
    @JvmStatic
    fun delete(path: String) {
        if (path.isBlank()) return
        runCatching { File(path).delete() }
    }
}
