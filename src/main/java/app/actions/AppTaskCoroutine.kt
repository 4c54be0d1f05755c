/*
 * App tasks launched from screens, picked by kind; Java callers build AppTaskCoroutine(first,
 * second, third, null, kind) and launch it or hand it to LaunchedEffect. Kind 3 records that a
 * one-time tip was shown (tip.<key> in the onboarding preferences), kind 4 runs the preference
 * sync that moves the account credential off the old service address, and kind 8 turns push
 * notifications off: the push engine is released (unregistered, service stopped) while the
 * switch's busy flag (third) holds, and the flag is cleared when that ends, failed or not.
 */
package app.actions

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import app.chat.ChatRepository
import app.chat.ChatRepository2
import app.chat.CredentialStore
import app.chat.LambdaBodies
import com.prisalin.teleply.NativeApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class AppTaskCoroutine(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            3 -> {
                val prefs = first as SharedPreferences
                val key = second as String
                // The tip stays on screen for this visit; from now on showTipOnce finds it seen.
                prefs.edit().putBoolean("tip.$key", true).apply()
            }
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
    }
}
