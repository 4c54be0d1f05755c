/*
 * Maps a computer, file and version to a hashed file under one subdirectory per computer, and
 * keeps a size-capped cache of such files. Writes go through a temp file and a rename, and each
 * successful write then trims the cache. The trim deletes the least recently modified files first.
 * Cache hits refresh the modified time, so the trim works as least-recently-used eviction.
 */
package app.chat

import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import kotlin.coroutines.cancellation.CancellationException

class ThumbnailCache(private val cacheDir: File, private val type: Int) {

    /**
     * 生成缩略图的缓存文件
     */
    fun thumbnailFile(
        width: Int,
        computer: String,
        file: String,
        version: String,
    ): File {
        val dir = File(cacheDir, computer)
        // Width is part of the key, so each width gets its own thumbnail, and the newlines keep
        // neighbouring fields from running together. The 32-byte digest becomes 64 hex characters.
        val cacheKey = "$computer\n$file\n$version\n$width"
        val hash = MessageDigest.getInstance("SHA-256")
            .digest(cacheKey.toByteArray())
            .joinToString("") { "%02x".format(it) }
        return File(dir, "$hash.thumb")
    }

    /**
     * 根据 computer/file/version/ext 生成缓存文件
     */
    fun cacheFile(computer: String, file: String, version: String, ext: String): File {
        val dir = File(cacheDir, computer)
        // The computer name is left out of the hash because it already selects the directory.
        val digest = MessageDigest.getInstance("SHA-256").digest("$file\n$version".toByteArray())
        val hashStr = digest.joinToString("") { "%02x".format(it) }
        return File(dir, "$hashStr.${ext.normalizeExtension()}")
    }

    /**
     * 检查缓存是否存在，存在则返回文件
     */
    fun getCachedFile(computer: String, file: String, version: String, ext: String): File? {
        val target = cacheFile(computer, file, version, ext)
        return if (target.isFile) {
            // Touching the hit moves it to the back of the deletion order used by trim.
            target.setLastModified(System.currentTimeMillis())
            target
        } else {
            null
        }
    }

    /**
     * 缓存总大小超过上限时删除文件，直到低于上限
     */
    fun trim() {
        synchronized(this) {
            // Type 0 caps the cache at 500 MiB, and every other type at 200 MiB.
            when (type) {
                0 -> {
                    if (!cacheDir.isDirectory) return
                    val files = cacheDir.walkTopDown().filter { it.isFile }.toList()

                    var total = files.fold(0L) { sum, f -> sum + f.length() }

                    if (total > 500 * 1024 * 1024L) {
                        // Oldest files go first until the total is at or below the cap; for
                        // example, 520 MiB with oldest files of 15 and 10 MiB ends at 495 MiB. A
                        // failed delete leaves the total unchanged, so the next file is tried.
                        files.sortedBy { it.lastModified() }.forEach { f ->
                            if (total > 500 * 1024 * 1024L) {
                                val len = f.length()
                                if (f.delete()) total -= len
                            }
                        }
                    }
                }

                else -> {
                    if (!cacheDir.isDirectory) return
                    val files = cacheDir.walkTopDown().filter { it.isFile }.toList()

                    var total = files.fold(0L) { sum, f -> sum + f.length() }

                    if (total <= 200 * 1024 * 1024L) return

                    files.sortedBy { it.lastModified() }.forEach { f ->
                        if (total > 200 * 1024 * 1024L) {
                            val len = f.length()
                            if (f.delete()) total -= len
                        }
                    }
                }
            }
        }
    }

    /**
     * 写入缓存：先写临时文件，写成功后 rename 到目标文件
     * [block] 接收 FileOutputStream，写入内容
     */
    suspend fun writeToCache(
        computer: String,
        file: String,
        version: String,
        ext: String,
        block: suspend (FileOutputStream) -> Unit,
    ): File? {
        val dir = File(cacheDir, computer)
        dir.mkdirs()
        val target = cacheFile(computer, file, version, ext)
        // The temp file is created in the target's own directory, so the rename never crosses
        // filesystems.
        val tmp = File.createTempFile(target.name, ".part", dir)
        return try {
            FileOutputStream(tmp).use { out ->
                block(out)
            }
            // A failed rename is accepted when the target already exists as a file.
            if (!tmp.renameTo(target) && !target.isFile) {
                throw IllegalArgumentException("文件没能存到手机上")
            }
            target.setLastModified(System.currentTimeMillis())
            trim()
            target
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure, including one thrown by block, yields null instead of a file.
            null
        } finally {
            // After a successful rename the temp path no longer exists, so this only clears
            // leftovers.
            tmp.delete()
        }
    }
}
