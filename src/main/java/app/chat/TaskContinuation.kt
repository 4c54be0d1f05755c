/*
 * Runs one of many small suspend tasks, picked by caseIndex, inside a single SuspendLambda that
 * also serves as a two-argument function. Callers construct it with the values a task needs in
 * state and data. invoke then calls create, which makes a fresh instance carrying the same
 * caseIndex, and runs its invokeSuspend once with a successful Unit result. Some cases take the
 * incoming value from create as their state. The tasks cover writing bytes, reading a content
 * display name, shrinking and re-encoding a photo as JPEG, publishing a launched job into an
 * atomic slot, and small UI state updates.
 */
package app.chat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.room.coroutines.RawConnectionAccessor
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

class TaskContinuation private constructor(
    val caseIndex: Int,
    completion: Continuation<*>?,
    var state: Any?,
    val data: Any?
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Always uses case 13, which runs the given block against the raw connection of the accessor
     * passed in through create.
     */
    constructor(completion: Continuation<*>?, block: (Any?) -> Any?) : this(13, completion, null, block)

    constructor(data: Any?, completion: Continuation<*>?, caseIndex: Int) : this(caseIndex, completion, null, data)

    constructor(state: Any?, data: Any?, completion: Continuation<*>?, caseIndex: Int) :
        this(caseIndex, completion, state, data)

    /**
     * Every branch builds a fresh continuation and runs it synchronously. Only cases 0 and the
     * fallback return what invokeSuspend produced, while all other cases discard it and return
     * Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        2, 3, 4, 5, 6, 11 -> {
            var latest = create(p1, p2 as Continuation<*>) as TaskContinuation
            latest.invokeSuspend(Result.success(Unit))
            val result: Any? = Unit
            result
        }
        7 -> {
            var latest = create(p1, p2 as Continuation<*>) as TaskContinuation
            latest.invokeSuspend(Result.success(Unit))
            val result: Any? = Unit
            result
        }
        8 -> {
            var latest = create(p1, p2 as Continuation<*>) as TaskContinuation
            latest.invokeSuspend(Result.success(Unit))
            val result: Any? = Unit
            result
        }
        1 -> {
            var latest = create(p1, p2 as Continuation<*>) as TaskContinuation
            latest.invokeSuspend(Result.success(Unit))
            val result: Any? = Unit
            result
        }
        0 -> {
            var latest = create(p1, p2 as Continuation<*>) as TaskContinuation
            latest.invokeSuspend(Result.success(Unit))
        }
        else -> {
            var latest = create(p1, p2 as Continuation<*>) as TaskContinuation
            latest.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Cases 7, 8, 12 and 13 take the incoming value as their state. The listed copying cases keep
     * this instance's own state and data. Any caseIndex not listed, including 14 itself, becomes
     * case 14, which invokeSuspend handles in its fallback branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = (when (caseIndex) {
        0, 1, 2, 3, 4, 5, 6, 9, 10, 11 -> TaskContinuation(state, data, completion, caseIndex)
        7 -> {
            var latest = TaskContinuation(data, completion, 7)
            latest.state = value
            latest
        }
        8 -> {
            var latest = TaskContinuation(data, completion, 8)
            latest.state = value
            latest
        }
        12 -> {
            var latest = TaskContinuation(data, completion, 12)
            latest.state = value
            latest
        }
        13 -> {
            var latest = TaskContinuation(completion, data as (Any?) -> Any?)
            latest.state = value
            latest
        }
        else -> {
            var latest = TaskContinuation(data, completion, 14)
            latest.state = value
            latest
        }
    }) as Continuation<Unit>

    /**
     * Each branch first calls getOrThrow, so a failed Result is rethrown before any side effect
     * runs. In cases 7 and 8 the state cast comes before that check.
     */
    override fun invokeSuspend(p1: Result<Any?>): Any? {
        val result: Any?
        when (caseIndex) {
            13 -> {
                p1.getOrThrow()
                val rawConnection = (state as RawConnectionAccessor).rawConnection
                result = (data as (Any?) -> Any?).invoke(rawConnection)
            }
            12 -> {
                p1.getOrThrow()
                // Swaps the holder's slot to null and hands the previous value to the launched
                // coroutine. The result reports whether the new job could be stored back into the
                // slot.
                val holder = data as m0.e_2
                val previous = holder.b.getAndSet(null) as b6.c1_2?
                val jobRef = holder.b
                val job = (state as CoroutineScope).launch(
                    block = l4.n_2(previous, holder, null, 2) as suspend CoroutineScope.() -> Unit
                )
                // compareAndSet stores the job only if the slot is still empty. If another thread
                // filled it first, started stays false. The loop retries only when the slot reads
                // null again after a failed swap.
                var started = false
                while (true) {
                    if (jobRef.compareAndSet(null, job)) {
                        started = true
                    } else if (jobRef.get() == null) {
                        continue
                    }
                    break
                }
                result = started
            }
            11 -> {
                p1.getOrThrow()
                (state as File).writeBytes(data as ByteArray)
                result = Unit
            }
            10 -> {
                p1.getOrThrow()
                // Asks the resolver for the display-name column only. A null cursor or an empty
                // result falls back to the fixed default string.
                val cursor = (state as Context).getContentResolver()?.query((data as Uri), arrayOf("_display_name"), null, null, null)
                result = cursor?.use {
                    if (!it.moveToFirst()) return@use null
                    it.getString(0)
                } ?: "\u6587\u4ef6"
            }
            9 -> {
                p1.getOrThrow()
                val context = state as Context
                // Returns the cached JPEG's path, or null on any failure. The returns inside
                // runCatching leave invokeSuspend directly with null when the bounds are
                // unreadable or decoding yields no bitmap.
                val file = (data as Ref.ObjectRef<*>).element as File
                result = runCatching {
                    val bounds = BitmapFactory.Options()
                    // The first decode only reads dimensions, so the full image is not loaded just
                    // to pick a sample size.
                    bounds.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(file.path, bounds)
                    val largestSide = max(bounds.outWidth, bounds.outHeight)
                    if (largestSide <= 0) {
                        return null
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
                    val decoded = BitmapFactory.decodeFile(file.path, decodeOptions) ?: return null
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
            8 -> {
                val output = state as OutputStream
                p1.getOrThrow()
                // Writes the whole payload to the stream received through create.
                output.write(data as ByteArray)
                result = Unit
            }
            7 -> {
                val preferences = state as MutablePreferences
                p1.getOrThrow()
                // Inside a preferences edit block, sets the boolean key held by the data object to
                // true.
                preferences[(data as a4.y_2).f as Preferences.Key<Boolean>] = true
                result = Unit
            }
            0x01 -> {
                p1.getOrThrow()
                val viewModel = state as ChatSessionManager
                val model = JsonFields.string("model", data as JSONObject)
                // Selects the model named by the JSON "model" field, read through
                // JsonFields.string.
                viewModel.selectModel(model, 1)
                result = Unit
            }
            0x02 -> {
                p1.getOrThrow()
                if ((state as x.s_2).i.b()) (data as StateHolder2).target.value = null
                result = Unit
            }
            0x03 -> {
                p1.getOrThrow()
                // Clears the drawer request only while the observed state reports Open.
                if ((state as q0.g0_2).c() == q0.h0_2.Open) (data as ChatViewModel).setDrawerRequested(false)
                result = Unit
            }
            0x04 -> {
                p1.getOrThrow()
                val batch = state as BatchRoute
                val source = batch.transitionState
                // Removes the batch from the queue only once it is inactive, its transition check
                // passes, and the flag in its transition state reads false.
                if (!batch.isActive() && source.a() && !(source.b.value as Boolean)) {
                    (data as PlaybackQueue).entries.remove(batch)
                }
                result = Unit
            }
            0x05 -> {
                p1.getOrThrow()
                val controller = state as VoiceInputController
                val session = data as VoiceSession
                // The identity check makes this a no-op if the session has already been replaced
                // or cleared. It marks the session cancelled, stops its capture and timeout jobs,
                // releases the controller, and shows a notice for 6000 ms.
                if (controller.activeSession === session) {
                    session.cancelled = true
                    session.captureJob?.cancel(null)
                    session.timeoutJob?.cancel(null)
                    controller.release()
                    controller.activeSession = null
                    controller.showNotice(
                        Notice("\u6ca1\u62ff\u5230\u9ea6\u514b\u98ce\uff0c\u53ef\u4ee5\u7ee7\u7eed\u6253\u5b57", null, null, 6000L)
                    )
                }
                result = Unit
            }
            0x06 -> {
                p1.getOrThrow()
                (state as MutableFloatState).floatValue = 1.0f
                (data as MutableState<Any?>).value = l1.b_2(0L)
                result = Unit
            }
            0 -> {
                p1.getOrThrow()
                val spans = state as List<*>
                val draft = (data as ChatMessage2).text
                // Runs the span list through a chain of sequence helpers, with lambdas that take
                // the draft text. The last step takes the collection directly when it is a y5.c_2
                // and wraps it otherwise.
                val filtered = y5.f_2(n5.h_2(5, d5.u_2(0, spans), SpanStepLambda(6)), true, DraftMatchLambda(draft, 13))
                val mapped = n5.h_2(filtered, DraftMatchLambda(draft, 14))
                val keyed = n5.h_2(1, mapped, SpanResultLambda(11))
                result = y5.i_2.e(if ((keyed as Any) is y5.c_2) (keyed as y5.c_2).take() else y5.m_2(keyed))
            }
            else -> {
                p1.getOrThrow()
                val current = state as w3.n0_2
                // True only when the current value is a w3.c_2 whose a is no larger than the a of
                // the value in data.
                result = current is w3.c_2 && current.a <= (data as w3.n0_2).a
            }
        }
        return result
    }
}
