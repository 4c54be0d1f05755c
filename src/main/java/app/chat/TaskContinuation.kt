/*
 * Runs one of several small suspend tasks, picked by caseIndex, as the block a Java caller hands to
 * LaunchedEffect or launch: TaskContinuation(state, data, null, caseIndex). The tasks select a
 * chat's model from its control settings, clear the view model's drawer request once the drawer
 * is open, drop a closed sheet from its stack once its closing animation has settled, write bytes
 * to a file, read a content display name, and shrink and re-encode a photo as JPEG.
 */
package app.chat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class TaskContinuation(
    val state: Any?,
    val data: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val caseIndex: Int,
) : suspend (CoroutineScope) -> Any? {

    /** Cases 9 and 10 give their result (a path, a name); the others give Unit. */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val result: Any?
        when (caseIndex) {
            11 -> {
                (state as File).writeBytes(data as ByteArray)
                result = Unit
            }
            10 -> {
                // Asks the resolver for the display-name column only. A null cursor or an empty
                // result falls back to the fixed default string.
                val cursor = (state as Context).getContentResolver()?.query((data as Uri), arrayOf("_display_name"), null, null, null)
                result = cursor?.use {
                    if (!it.moveToFirst()) return@use null
                    it.getString(0)
                } ?: "\u6587\u4ef6"
            }
            9 -> {
                val context = state as Context
                // Returns the cached JPEG's path, or null on any failure, and null when the bounds
                // are unreadable or decoding yields no bitmap.
                val file = (data as Ref.ObjectRef<*>).element as File
                result = runCatching {
                    val bounds = BitmapFactory.Options()
                    // The first decode only reads dimensions, so the full image is not loaded just
                    // to pick a sample size.
                    bounds.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(file.path, bounds)
                    val largestSide = max(bounds.outWidth, bounds.outHeight)
                    if (largestSide <= 0) {
                        return@runCatching null
                    }
                    // Largest power-of-two sample size that keeps the longer side at 1600 px or more
                    var sampleSize = 1
                    // For a 5000 px side, 5000/2 = 2500 stays at 1600 or more, so the size becomes
                    // 2. Then 5000/4 = 1250 stops the loop. For 3000 px, 1500 is already below
                    // 1600, so the size stays 1.
                    while (largestSide / (sampleSize * 2) >= 1600) {
                        sampleSize *= 2
                    }
                    val decodeOptions = BitmapFactory.Options()
                    decodeOptions.inSampleSize = sampleSize
                    val decoded = BitmapFactory.decodeFile(file.path, decodeOptions) ?: return@runCatching null
                    // Brings the longer side down to 1600 px without ever enlarging. A 2500 px
                    // decode gets 1600/2500 = 0.64, and a 1200 px decode keeps 1.0.
                    val scale = min(1.0f, 1600.0f / max(decoded.width, decoded.height))
                    val orientation = ExifInterface(file.path).getAttributeInt("Orientation", 1)
                    // Uses the standard EXIF orientation codes: 3 is upside down, and 6 and 8 are
                    // quarter turns. Mirrored codes fall to 0 and are left unrotated.
                    val rotation = when (orientation) {
                        3 -> 180.0f
                        6 -> 90.0f
                        8 -> 270.0f
                        else -> 0.0f
                    }
                    val matrix = Matrix()
                    // The scale is applied before the rotation, and createBitmap with filtering
                    // applies both in one pass.
                    matrix.postScale(scale, scale)
                    matrix.postRotate(rotation)
                    var bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
                    // JPEG has no alpha channel, so transparent areas are flattened onto white
                    if (bitmap.hasAlpha()) {
                        val opaque = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(opaque)
                        canvas.drawColor(-1)
                        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
                        bitmap = opaque
                    }
                    val photoDir = File(context.cacheDir, "teleply-photos")
                    photoDir.mkdirs()
                    // A random UUID name keeps each processed photo from overwriting an earlier
                    // one in the cache subdirectory.
                    val target = File(photoDir, UUID.randomUUID().toString() + ".jpg")
                    FileOutputStream(target).use {
                        // A false result from compress makes check throw, which runCatching turns
                        // into a null result.
                        check(bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it))
                    }
                    target.path
                }.getOrNull()
            }
            1 -> {
                val viewModel = state as ChatSessionManager
                val model = JsonFields.string("model", data as JSONObject)
                // Selects the model named by the JSON "model" field, read through
                // JsonFields.string.
                viewModel.selectModel(model, 1)
                result = Unit
            }
            3 -> {
                // Clears the drawer request only while the observed state reports Open.
                if ((state as DrawerState).currentValue == DrawerValue.Open) (data as ChatViewModel).setDrawerRequested(false)
                result = Unit
            }
            else -> {
                val sheet = state as ViewState
                val source = sheet.flow
                // Removes the sheet from its stack only once it is no longer registered, its
                // transition is idle, and it has settled closed.
                if (!sheet.isOpen() && source.isIdle && !(source.currentState as Boolean)) {
                    (data as PlaybackState).gate.remove(sheet)
                }
                result = Unit
            }
        }
        return result
    }
}
