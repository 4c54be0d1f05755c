/*
 * The chat pane of the view model: the composer of the chat shown (the ChatSendController it is,
 * whose generation it shares) and its reading pane. For the chat being read it loads the newest
 * page of messages (ApiClient.requestWithTimeout), passes them through the view model's message
 * overrides, and while live follows the chat's event stream (ApiClient.openChatDevice), reloading
 * the page on each event. Drafts and pins are kept per session key. A load that no longer matches
 * the controller's generation writes nothing. Failures go to onMessage; a chat the device no
 * longer has (404) also goes back to the list through onBack.
 */
package app.chat

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ChatController(scope: CoroutineScope, store: Repository) : ChatSendController(scope, store) {
    var onBack: () -> Unit = {}
    var onDeviceRefresh: () -> Unit = {}
    var onDeviceInfoRefresh: () -> Unit = {}
    var onMessage: (String?) -> Unit = {}
    var onOpenChat: (Chat) -> Unit = {}
    var onDismiss: () -> Unit = {}
    var onOpenJob: (AgentJob) -> Unit = {}
    /**
     * A page loaded for the chat being read: the reader shows its messages (ReaderState). first: the
     * chat's page of a new load (reset); a later one came with the live stream.
     */
    var onPage: (List<Message>, Page, Boolean) -> Unit = { _, _, _ -> }
    /**
     * The chat being read is the composer's key: a new key binds the composer to it (a new
     * generation, its saved draft), null unbinds it.
     */
    var key: SessionKey?
        get() = currentKey as? SessionKey
        set(value) {
            if (value != currentKey) bind(value, api)
        }
    /** The composer's backend, as ApiClient. */
    var client: ApiClient?
        get() = api as? ApiClient
        set(value) {
            api = value
        }
    var live = false
    var fixtureMode = false
    var loadJob: Job? = null
    /** Ids of the messages already shown for the current key; a new key starts a new set. */
    var seenIds: LinkedHashSet<String> = LinkedHashSet()
    val drafts = LinkedHashMap<SessionKey, String>()
    val pinnedKeys = LinkedHashSet<SessionKey>()
    val mutableState = MutableStateFlow(ChatPaneState())

    /**
     * reset shows the pane as loading until the first page arrives. Live streaming is not used in
     * fixture mode, whose chats do not change on their own.
     */
    suspend fun load(
        reset: Boolean,
        fixtureMode: Boolean,
        key: SessionKey,
        generation: Int,
        live: Boolean,
        client: ApiClient,
        onMessages: (List<Message>) -> List<Message>,
    ) {
        if (reset && generation == this.generation) mutableState.update { it.copy(loading = true) }
        try {
            loadPage(key, generation, client, onMessages, reset)
            // A failed stream is opened again after 1, 2, 4, 8, then 15 s (1 s after one that
            // lasted over 30 s); it stops when it ends normally or is refused with 401, 403 or 404.
            var interval = 1_000L
            while (live && !fixtureMode && generation == this.generation) {
                val startedAt = System.currentTimeMillis()
                try {
                    client.openChatDevice(key.device, key.chat).collect {
                        // The live connection is up (the composer's connected: KillCommandJob reads the control again then).
                        if (generation == this.generation) connected = true
                        if (generation == this.generation) loadPage(key, generation, client, onMessages, false)
                    }
                    break
                } catch (error: CancellationException) {
                    throw error
                } catch (error: Exception) {
                    if (error is ApiException && error.statusCode in listOf(401, 403, 404)) throw error
                } finally {
                    if (generation == this.generation) connected = false
                }
                val wait = if (System.currentTimeMillis() - startedAt > 30_000L) 1_000L else interval
                delay(wait)
                interval = minOf(wait * 2, 15_000L)
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            if (generation != this.generation) return
            mutableState.update { it.copy(loading = false) }
            // Back first: going back clears the notice, which the list then shows.
            if (error is ApiException && error.statusCode == 404) onBack()
            onMessage(ChatViewModel.describeError(error))
        }
    }

    private suspend fun loadPage(
        key: SessionKey,
        generation: Int,
        client: ApiClient,
        onMessages: (List<Message>) -> List<Message>,
        first: Boolean,
    ) {
        val page = client.requestWithTimeout(key.device, key.chat, null, null, PAGE_SIZE) as Page
        if (generation != this.generation) return
        @Suppress("UNCHECKED_CAST")
        val messages = onMessages(page.items as List<Message>)
        for (message in messages) seenIds.add(message.id)
        mutableState.update {
            it.copy(
                key = key,
                messages = messages,
                hasMore = page.hasMore,
                cursor = page.cursor,
                meta = page.meta,
                loading = false,
            )
        }
        onPage(messages, page, first)
    }

    companion object {
        /** Messages asked for per page (the n query of GET /d/<dev>/api/chat). */
        const val PAGE_SIZE = 40
    }
}
