/*
 * App tasks launched from screens, picked by kind; Java callers build AppTaskCoroutine(first,
 * second, third, null, kind) and launch it or hand it to LaunchedEffect. Kind 3 records that a
 * one-time tip was shown (tip.<key> in the onboarding preferences), kind 4 runs the preference
 * sync that moves the account credential off the old service address, and kind 8 turns push
 * notifications off: the push engine is released (unregistered, service stopped) while the
 * switch's busy flag (third) holds, and the flag is cleared when that ends, failed or not.
 * Kind 15 (built from two values) is the picture loader of a markdown file's preview: a relative
 * path named in the file is fetched from the computer as a resource of that file (file/resource)
 * through the view model's client (first) for the file (second); null when it cannot be had.
 */
package app.actions

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import app.chat.ChatRepository
import app.chat.ChatRepository2
import app.chat.ChatJson
import app.chat.ChatViewModel
import app.chat.CredentialStore
import app.chat.LambdaBodies
import app.chat.normalizePath
import com.prisalin.teleply.NativeApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import org.json.JSONObject

class AppTaskCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    /** The two-value form (kind 15). */
    constructor(first: Any?, second: Any?, completion: Continuation<*>?, kind: Int) : this(first, second, null, completion, kind)

    override suspend fun invoke(scope: Any?): Any? {
        when (kind) {
            3 -> {
                val prefs = first as SharedPreferences
                val key = second as String
                // The tip stays on screen for this visit; from now on showTipOnce finds it seen.
                prefs.edit().putBoolean("tip.$key", true).apply()
            }
            15 -> return fileResource(scope as String)
            4 -> ChatRepository.syncSubmissionStatus(first as ChatRepository2, second as CredentialStore, LambdaBodies(3, third as NativeApplication))
            else -> {
                val app = first as NativeApplication
                val busy = third as MutableState<Boolean>
                try {
                    app.voiceService().release()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // The push status on StatusBus still tells the switch whether push is on.
                } finally {
                    busy.value = false
                }
            }
        }
        return Unit
    }

    private suspend fun fileResource(path: String): ByteArray? {
        val viewModel = first as ChatViewModel
        val file = second as JSONObject
        val state = viewModel.state.value
        val device = state.device ?: return null
        val chat = state.chat ?: return null
        val client = viewModel.client ?: return null
        val filePath = ChatJson.optTrimmedString("path", file).ifBlank { ChatJson.optTrimmedString("id", file) }
        val resource = normalizePath(path).replace('\\', '/').trimStart('/')
        if (resource.isEmpty() || "://" in resource || ".." in resource.split('/')) return null
        return try {
            client.fetchResource(device.id, chat.id, filePath, resource) as? ByteArray
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
