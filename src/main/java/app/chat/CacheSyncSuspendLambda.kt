/*
 * Loads a single message (case 0) or a page around a message (other cases) for the chat in the
 * store's current state, then hands the result to the view model's dispatch along with the index.
 */
package app.chat

import kotlin.coroutines.Continuation

class CacheSyncSuspendLambda(private val caseId: Int, private val viewModel: ChatViewModel, private val messageId: String) : suspend (Int) -> Unit {
    /** The forms the Java callers dispatch: a list message or a reader message, then the case. */
    constructor(viewModel: ChatViewModel, message: Message, completion: Continuation<*>?, caseId: Int) : this(caseId, viewModel, message.id)
    constructor(viewModel: ChatViewModel, message: ChatMessage, completion: Continuation<*>?, caseId: Int) : this(caseId, viewModel, message.id)

    /** dispatch hands over the request's generation, which becomes index. */
    override suspend fun invoke(generation: Int) {
        index = generation
        invokeSuspend()
    }

    /**
     * The caller sets this before invokeSuspend, and it is compared with viewModel.generation to
     * spot results that are out of date.
     */
    var index: Int = 0

    suspend fun invokeSuspend(): Any? {
        when (caseId) {
            0 -> {
                val requestIndex = index
                val state = viewModel.state.value
                // A missing client, device or chat throws before any request is made.
                val client = viewModel.client ?: throw IllegalArgumentException("Required value was null.")
                val device = state.device ?: throw IllegalArgumentException("Required value was null.")
                val deviceId = device.id
                val chat = state.chat ?: throw IllegalArgumentException("Required value was null.")
                val chatId = chat.id
                val loaded = client.sendMessage(deviceId, chatId, messageId)
                val current = viewModel.requestGeneration
                // With index 3 and the generation bumped to 4 while the load ran, the loaded
                // message is discarded.
                if (requestIndex == current) {
                    val currentDevice = state.device
                    val currentChat = state.chat
                    // The key comes from the state snapshot taken before the load, and its
                    // arguments are ordered scope, device id, chat id, app.
                    val key = if (currentDevice != null && currentChat != null) SessionKey(state.scope, currentDevice.id, currentChat.id, state.app) else null
                    // The earlier overrides are kept only for the same chat, so switching chats
                    // starts a fresh map that holds just this message.
                    val map = if (key == viewModel.messageOverrideKey) viewModel.messageOverrides else emptyMap()
                    viewModel.messageOverrides = map.plus(Pair(loaded.id, loaded))
                    viewModel.messageOverrideKey = key
                    viewModel.runIfCurrent(requestIndex, ViewModelUpdateLambda(viewModel, 4))
                }
                return Unit
            }

            else -> {
                val requestIndex = index
                val state = viewModel.state.value
                val client = viewModel.client ?: throw IllegalArgumentException("Required value was null.")
                val device = state.device ?: throw IllegalArgumentException("Required value was null.")
                val chat = state.chat ?: throw IllegalArgumentException("Required value was null.")
                val page = client.requestWithTimeout(device.id, chat.id, null, messageId, ChatController.PAGE_SIZE) as Page
                // This branch does no generation check here and passes requestIndex on to
                // dispatch.
                viewModel.runIfCurrent(requestIndex, PageUpdateLambda(viewModel, page, state, messageId, 6))
                return Unit
            }
        }
    }
}
