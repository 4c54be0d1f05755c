/*
 * Builds the preview state for one chat file. It fetches file metadata, merges it with the chat
 * item into a JSON payload, picks one preview route (PDF conversion, ZIP index, audio/video, sheet
 * text, text, or raw bytes or a cached file), then publishes the result through the session
 * manager. Every state write first checks that seq still equals manager.currentRequestSeq, so
 * results from an older request are dropped once a newer one has started. Cancellation is always
 * rethrown so coroutine cancellation keeps propagating.
 */
package app.chat

import org.json.JSONObject
import java.io.File
import java.nio.charset.CharacterCodingException
import kotlin.coroutines.cancellation.CancellationException

/**
 * item must hold an "id" string; if it doesn't, getString throws and the outer catch turns the
 * message into fileError.
 */
internal suspend fun loadPreview2(
  key: ChatKey,
  item: JSONObject,
  backend: ChatBackend,
  manager: ChatSessionManager,
  seq: Int,
) {
  val app = key.app
  val chat = key.chat
  val device = key.device

  try {
    val fid = item.getString("id")
    val params = mapOf("app" to app, "id" to chat, "file" to fid)
    val info = backend.requestWithDefaults(device, "file/meta", params)
    var kind = string("kind", info)
    var name = string("name", item)
    // The item's own name and version win; the metadata values are used only when the item's value
    // is blank.
    if (name.isBlank()) name = string("name", info)
    val size = info.optLong("size")
    var version = string("v", item)
    if (version.isBlank()) version = string("v", info)

    val cacheDir = manager.cacheDir
    // With a cache directory, images may be up to 31457280 bytes (30 MiB) and PDFs up to 104857600
    // (100 MiB). Without one, both are capped at 20 MiB, the same as the in-memory download limit
    // below.
    val maxInlineBytes = if (cacheDir != null) 31457280L else 20971520L
    val maxPdfBytes = if (cacheDir != null) 104857600L else 20971520L
    // The two FilePreview names R8 left here were swapped for its path helpers: the sheet preview is
    // spreadsheetExtension (csv, tsv or null), the document kind documentKind (sheet, word or null).
    val preview = FilePreview.spreadsheetExtension(name)
    // previewPath is set only when the name is not a sheet preview, so at most one of preview and
    // previewPath is non-null.
    val previewPath = if (preview == null) FilePreview.documentKind(name) else null
    val needsPreviewDownload = kind == "download" && preview == null &&
      (string("preview", info) == "pdf" || string("preview", item) == "pdf")
    val phonePreview = FilePreview.documentKind(name) != null && (kind == "download" || preview != null)

    // The item is copied through toString so the caller's object is never changed; stale
    // preview/pdf flags are removed and then recomputed.
    val payload = JSONObject(item.toString())
      .put("kind", kind)
      .put("name", name)
      .put("meta", info)
    payload.remove("preview")
    payload.remove("pdf")
    if (needsPreviewDownload) payload.put("pdf", true)
    if (phonePreview) payload.put("preview", "phone")
    else if (needsPreviewDownload) payload.put("preview", "pdf")
    if (!version.isBlank()) payload.put("v", version)

    // phonePreview takes priority. The PDF route runs here only when the file can't be shown on
    // the phone, and fileLoading stays true because openPdfPreview takes over the load.
    if (needsPreviewDownload && !phonePreview) {
      logFileInfo(seq, manager, name, size, "pdf")
      if (seq == manager.currentRequestSeq) {
        manager.applyStateUpdateNow(key) { it.copy(file = payload, fileLoading = true) }
      }
      manager.openPdfPreview(
        key,
        backend,
        RemoteFile(id = fid, name = name, size = size, modified = info.optLong("modified"), version = version),
        seq,
      )
      return
    }

    if (string("view", payload) == "archive") {
      val ext = name.substringAfterLast('.', "").lowercase()
      // Only a .zip extension is handled, compared case-insensitively ("A.ZIP" gives "zip"); other
      // archives fall through to the generic paths.
      if (ext == "zip") {
        logFileInfo(seq, manager, name, size, "下载")
        val zip = manager.loadZipIndex(RemoteFile(id = fid, name = name, size = size, version = version))
        // An empty message clears any earlier fileError when the index loads.
        val message = if (zip != null) {
          payload.put("zip", zip.toString())
          ""
        } else {
          "这个压缩包读不了，可以保存后用其他应用打开。"
        }
        if (seq == manager.currentRequestSeq) {
          manager.applyStateUpdateNow(key) { it.copy(file = payload, fileLoading = false, fileError = message) }
        }
        return
      }
    }

    if (setOf("audio", "video").contains(string("view", payload))) {
      logFileInfo(seq, manager, name, size, "下载")
      if (seq == manager.currentRequestSeq) {
        manager.applyStateUpdateNow(key) { it.copy(file = payload, fileLoading = false) }
      }
      return
    }

    var text = ""
    var bytes: ByteArray? = null
    var filePath: String? = null
    var notice = ""
    var error = ""
    val hasView = !string("view", payload).isBlank()

    // Failures while fetching preview content only add a notice; the file itself stays saveable.
    try {
      if (preview != null) {
        // Sheets in text mode ask the server for text up to 5 MiB, and truncateRows may shorten
        // it. Otherwise the raw file is downloaded up to 20 MiB and decoded locally. If neither
        // limit is met, bytes stays null and the sheet is later marked failed.
        if (sheetPreviewMode(hasView) == SheetPreviewMode.TEXT && size <= 5242880L) {
          val textResp = backend.requestWithDefaults(device, "file/text", params)
          text = string("text", textResp)
          val (rows, rowsTruncated) = truncateRows(text)
          if (rowsTruncated) {
            text = rows
            payload.put("rowsTruncated", true)
          }
          if (!text.isBlank()) {
            bytes = text.toByteArray(Charsets.UTF_8)
            payload.put("sheet", preview)
          }
        } else if (size <= 20971520L) {
          try {
            text = TextDecoder.decodeText(backend.downloadFile(device, chat, fid))
            if (!text.isBlank()) {
              bytes = text.toByteArray(Charsets.UTF_8)
              payload.put("sheet", preview)
            }
          } catch (ce: CharacterCodingException) {
            error = "手机上显示不了这个文件，可保存后使用系统应用打开。"
          }
        }
      } else {
        if (kind == "text") {
          val textResp = backend.requestWithDefaults(device, "file/text", params)
          text = string("text", textResp)
          // Extra text metadata is copied only when the item has a view; a lang or positive line
          // already in the payload is kept.
          if (hasView) {
            payload.put("truncated", textResp.optBoolean("truncated"))
            if (textResp.optLong("total_size") > 0L) {
              payload.put("total_size", textResp.optLong("total_size"))
            }
            if (string("lang", payload).isBlank()) {
              if (!string("lang", textResp).isBlank()) {
                payload.put("lang", string("lang", textResp))
              }
            }
            if (payload.optInt("line") <= 0 && textResp.optInt("line") > 0) {
              payload.put("line", textResp.optInt("line"))
            }
            if (!string("encoding", textResp).isBlank()) {
              payload.put("encoding", string("encoding", textResp))
            }
          }
        }

        // A size of 0 or less means the size is unknown and is allowed through.
        val showImage = kind == "image" && (size <= 0L || size <= maxInlineBytes)
        val showPdf = (kind == "pdf" || needsPreviewDownload) && (size <= 0L || size <= maxPdfBytes)
        // The 15728640-byte (15 MiB) limit applies only to documents that have a previewPath.
        val tooLarge = previewPath != null && size > 15728640L
        if (!tooLarge && (showImage || showPdf || phonePreview)) {
          val ref = RemoteFile(id = fid, name = name, size = size, modified = info.optLong("modified"), version = version)
          // With a cache, a local copy is preferred, then a download up to 20 MiB. Larger
          // documents get a notice, while larger images or PDFs load nothing.
          if (cacheDir != null) {
            val localFile = manager.findLocalFile(ref)
            if (localFile != null) {
              filePath = localFile.path
            } else if (size <= 20971520L) {
              bytes = backend.downloadFile(device, chat, fid)
            } else if (previewPath != null) {
              notice = "预览未能加载，仍可尝试保存原文件。"
            }
          } else if (size <= 20971520L) {
            bytes = backend.downloadFile(device, chat, fid)
          }
        }
      }
    } catch (ce: CancellationException) {
      throw ce
    } catch (ex: Exception) {
      notice = "预览未能加载，仍可尝试保存原文件。"
    }

    // A sheet that produced no bytes is shown as failed.
    if (preview != null && bytes == null) payload.put("preview", "failed")

    if (previewPath != null) {
      val path = filePath
      val file = if (path != null) File(path) else null
      // Length comes from the known size, then the file, then the byte count. For example, size 0
      // with 2048 downloaded bytes gives a length of 2048.
      var length = 0L
      if (size > 0L) {
        length = size
      } else if (file != null) {
        length = file.length()
      } else {
        val data = bytes
        if (data != null) length = data.size.toLong()
      }
      if (length > 15728640L) {
        error = "文件太大，手机里不直接显示。"
      } else if (file != null || bytes != null) {
        // Stats come from the cached file when one exists, otherwise from the downloaded bytes;
        // any problem reported becomes the error.
        val stats = if (file != null) documentStatsFromFile(file) else documentStatsFromBytes(bytes!!)
        val problem = documentPreviewProblem(previewPath, length, stats)
        if (problem != null) error = problem
      }

      // Documents that can't be shown directly fall back to the PDF preview when one is available.
      if (!error.isBlank() && needsPreviewDownload) {
        logFileInfo(seq, manager, name, size, "pdf")
        payload.put("preview", "pdf")
        if (seq == manager.currentRequestSeq) {
          manager.applyStateUpdateNow(key) { it.copy(file = payload, fileLoading = true, fileNotice = notice) }
        }
        manager.openPdfPreview(
          key,
          backend,
          RemoteFile(id = fid, name = name, size = size, modified = info.optLong("modified"), version = version),
          seq,
        )
        return
      }
      if (!error.isBlank()) {
        payload.put("preview", "failed")
        // Bytes are dropped so the rejected document isn't rendered; linked items may still get a
        // matching PDF file.
        bytes = null
        if (item.optBoolean("linked")) {
          val pdfFile = manager.findLinkedPdf(key, backend, name)
          if (pdfFile != null) payload.put("pdf_file", pdfFile)
        }
      }
    }

    // kind is rewritten only to label the log event; the payload keeps the kind set earlier.
    if (setOf("phone", "pdf", "failed").contains(string("preview", payload))) {
      kind = string("preview", payload)
    } else if (kind == "image") {
      kind = "图片"
    } else if (kind != "text" && kind != "pdf") {
      kind = "下载"
    }
    logFileInfo(seq, manager, name, size, kind)
    // logFileInfo also checks the sequence, but the final write needs its own guard.
    if (seq != manager.currentRequestSeq) return
    manager.applyStateUpdateNow(key) {
      it.copy(
        file = payload,
        fileText = text,
        fileBytes = bytes,
        filePath = filePath,
        fileNotice = notice,
        fileError = error,
        fileLoading = false,
      )
    }
  } catch (ce: CancellationException) {
    throw ce
  } catch (ex: Exception) {
    // Reached on metadata or payload errors. The previous file state is left in place; only
    // loading is cleared and the error message set.
    if (seq == manager.currentRequestSeq) {
      manager.applyStateUpdateNow(key) { it.copy(fileLoading = false, fileError = ex.message.orEmpty()) }
    }
  }
}

/**
 * Records an event only for the current request. The extension is kept only if it is 1–12
 * lowercase letters or digits, otherwise a placeholder label is used. Size is logged in whole KiB,
 * so 5000 bytes logs as 4.
 */
private fun logFileInfo(seq: Int, manager: ChatSessionManager, name: String?, size: Long, kind: String) {
  if (seq != manager.currentRequestSeq) return
  val ext = FileTypes.getFileExtension(name!!)
  val safeExt = if (ext.matches(Regex("[a-z0-9]{1,12}"))) ext else "未知"
  CrashReporter2.recordEvent("文件 .$safeExt ${size / 1024} KB $kind")
}
