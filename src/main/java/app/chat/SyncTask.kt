/*
 * The sync jobs the screens hand to launch or to the view model's dispatch, one per constructor:
 * the connection test of the developer settings (kind 5: the relay and the selected computer must
 * answer; the busy flag drops at the end), removing a computer from the account (kind 3, the
 * "移除" confirm of the computer list), settling the current chat's unconfirmed sends for the send
 * controller while its generation is unchanged, and expanding a truncated message (its full copy
 * is read, kept as the chat's message override and handed to the callback).
 */
package app.chat

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.update

@Suppress("UNCHECKED_CAST")
class SyncTask private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : suspend (Any?) -> Unit {

    constructor(viewModel: ChatViewModel, busy: MutableState<Boolean>, completion: Continuation<*>?, kind: Int) :
        this(kind, viewModel, busy, null, null)

    constructor(viewModel: ChatViewModel, computer: Computer, completion: Continuation<*>?, kind: Int) :
        this(kind, viewModel, computer, null, null)

    constructor(api: ChatBackend, key: ChatKey, generation: Int, sender: ChatSendController, completion: Continuation<*>?) :
        this(PENDING, api, key, generation, sender)

    constructor(viewModel: ChatViewModel, message: Message, onLoaded: (Any?) -> Any?, completion: Continuation<*>?) :
        this(EXPAND, viewModel, message, onLoaded, null)

    /** value is the dispatch generation for the dispatched jobs and the scope for launched ones. */
    override suspend fun invoke(value: Any?) {
        when (kind) {
            5 -> testConnection(first as ChatViewModel, second as MutableState<Boolean>)
            3 -> removeComputer(first as ChatViewModel, second as Computer)
            PENDING -> {
                val sender = fourth as ChatSendController
                // A newer chat bound to the controller makes this run stale.
                if (sender.generation == third as Int) sender.recheckPending(second as ChatKey, first as ChatBackend, true)
            }
            else -> expand(first as ChatViewModel, second as Message, third as (Any?) -> Any?, value as Int)
        }
    }

    private suspend fun testConnection(viewModel: ChatViewModel, busy: MutableState<Boolean>) {
        try {
            viewModel.checkConnections()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.stateFlow.update { it.copy(error = ChatViewModel.describeError(e)) }
        } finally {
            busy.value = false
        }
    }

    private suspend fun removeComputer(viewModel: ChatViewModel, computer: Computer) {
        requireNotNull(viewModel.client).revokeDevice(computer.id)
        viewModel.refreshDevice()
    }

    private suspend fun expand(viewModel: ChatViewModel, message: Message, onLoaded: (Any?) -> Any?, generation: Int) {
        val state = viewModel.state.value
        val client = requireNotNull(viewModel.client)
        val device = requireNotNull(state.device)
        val chat = requireNotNull(state.chat)
        val loaded = client.sendMessage(device.id, chat.id, message.id)
        val key = SessionKey(state.scope, device.id, chat.id, state.app)
        if (generation == viewModel.requestGeneration) {
            val kept = if (key == viewModel.messageOverrideKey) viewModel.messageOverrides else emptyMap()
            viewModel.messageOverrides = kept + (loaded.id to loaded)
            viewModel.messageOverrideKey = key
            onLoaded(loaded)
        }
    }

    private companion object {
        const val PENDING = 9
        const val EXPAND = 10
    }
}
