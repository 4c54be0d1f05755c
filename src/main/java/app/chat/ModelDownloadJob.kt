/*
 * Two suspend tasks: one starts the voice service and records whether the app is still subject to
 * battery optimizations, and one streams a picture download into a temporary part file before
 * moving it to its final path.
 */
package app.chat

import android.content.Context
import android.os.PowerManager
import androidx.compose.runtime.MutableState
import com.prisalin.teleply.NativeApplication
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException
import kotlin.io.use

internal suspend fun startVoiceService(
    application: NativeApplication,
    name: String,
    context: Context,
    callback: (String) -> Unit,
    flag: Boolean,
    onFinished: (Boolean) -> Unit,
    resultHolder: MutableState<Boolean>,
) {
    try {
        application.voiceService().start(name)
        val systemService = context.getSystemService(PowerManager::class.java)
        // True only when PowerManager is available and the package is not exempt from battery
        // optimizations.
        resultHolder.value = systemService != null && !systemService.isIgnoringBatteryOptimizations(context.packageName)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that it is not reported as a start failure.
        throw e
    } catch (e: Exception) {
        callback(e.statusError())
        if (!flag) runCatching { application.voiceService().engine.release() }
        else StatusBus.setState(PushStatus(secretSaved = true, phase = DownloadState.Error, reason = e.statusError()))
    } finally {
        onFinished(false)
    }
}

internal suspend fun downloadModelFile(dir: File, fileName: File, api: ChatBackend, key: SessionKey, caption: Caption, flag: Boolean) {
    dir.mkdirs()
    val file = File.createTempFile(fileName.name, ".part", dir)

    try {
        file.outputStream().use { stream ->
            api.download(key.device, caption.pictureId, !flag, stream)
        }
        // A failed rename is accepted when the target already exists as a file; otherwise the
        // download fails.
        val renameTo = file.renameTo(fileName)
        if (renameTo) Unit
        else if (fileName.isFile) Unit
        else throw IllegalStateException("图片没能存到手机上")
    } finally {
        file.delete()
    }
}
