/*
 * Hands a sent picture file, with its caption and force flag, to the device controller for
 * caching.
 */
package app.chat

import java.io.File

class SaveFileJob(
    private val repository: ChatViewModel,
    private val file: File,
) {
    suspend fun run(caption: Caption, force: Boolean) =
        repository.deviceController.cacheSentPicture(file, caption, force)
}
