/*
 * Binds an owner and file so that a later run passes the item and offset to the device
 * controller's thumbnail load.
 */
package app.chat

import java.io.File

/** Hands the file, item and offset to the owner's device controller. */
class FileWriteTask(private val owner: ChatViewModel, private val file: File) {
    suspend fun run(item: FileItem, offset: Int) =
        owner.deviceController.loadThumbnail(file, item, offset)
}
