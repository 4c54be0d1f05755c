/*
 * Loads a single message (case 0) or a page around a message (other cases) for the chat in the
 * store's current state, then hands the result to the view model's dispatch along with the index.
 */
package app.chat

class CacheSyncSuspendLambda(private val caseId: Int, private val viewModel: ChatViewModel, private val message: Message) {
    /**
     * The caller sets this before invokeSuspend, and it is compared with viewModel.generation to
     * spot results that are out of date.
     */
    var index: Int = 0

    suspend fun invokeSuspend(): Any? {
        when (caseId) {
            0 -> {
                val requestIndex = index
                val state = viewModel.store.state.value
                // A missing client, device or chat throws before any request is made.
                val client = viewModel.client ?: throw IllegalArgumentException("Required value was null.")
                val device = state.device ?: throw IllegalArgumentException("Required value was null.")
                val deviceId = device.id
                val chat = state.chat ?: throw IllegalArgumentException("Required value was null.")
                val chatId = chat.id
                val messageId = message.id
                val loaded = client.loadMessage(deviceId, chatId, messageId)
                val current = viewModel.generation
                // With index 3 and the generation bumped to 4 while the load ran, the loaded
                // message is discarded.
                if (requestIndex == current) {
                    val currentDevice = state.device
                    val currentChat = state.chat
                    // The key comes from the state snapshot taken before the load, and its
                    // arguments are ordered scope, device id, chat id, app.
                    val key = if (currentDevice != null && currentChat != null) ChatKey(state.scope, currentDevice.id, currentChat.id, state.app) else null
                    // The earlier overrides are kept only for the same chat, so switching chats
                    // starts a fresh map that holds just this message.
                    val map = if (key == viewModel.selectedKey) viewModel.messageOverrides else emptyMap()
                    viewModel.messageOverrides = map.plus(Pair(loaded.id, loaded))
                    viewModel.selectedKey = key
                    viewModel.dispatch(requestIndex, ViewModelUpdateLambda(viewModel, 4))
                }
                return Unit
            }

            else -> {
                val requestIndex = index
                val state = viewModel.store.state.value
                val client = viewModel.client ?: throw IllegalArgumentException("Required value was null.")
                val device = state.device ?: throw IllegalArgumentException("Required value was null.")
                val chat = state.chat ?: throw IllegalArgumentException("Required value was null.")
                val page = client.fetchPage(device.id, chat.id, messageId = message.id)
                // This branch does no generation check here and passes requestIndex on to
                // dispatch.
                viewModel.dispatch(requestIndex, PageUpdateLambda(viewModel, page, state, message, 6))
                return Unit
            }
        }
    }
}
