/*
 * A step the screens dispatch on the view model (ChatViewModel.dispatch) that leads to a chat
 * source. Built from a service address ("连接这个服务" on the service page), it checks that the
 * relay at that address answers its config and then switches the app to it (onSiteConnected,
 * which stores the address and restores the session there); an address that does not answer
 * fails the dispatch with unreachableMessage, which the screen shows as the error. Built from a NewJob (a new
 * chat request the computer accepted), it has the job controller open the job.
 */
package app.chat

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeoutOrNull

open class ChatCreation private constructor(
    private val job: NewJob?,
    private val viewModel: ChatViewModel,
    private val address: String?,
    private val unreachableMessage: String?,
) : suspend (Int) -> Unit {

    constructor(viewModel: ChatViewModel, address: String, unreachableMessage: String, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(null, viewModel, address, unreachableMessage)

    constructor(job: NewJob, viewModel: ChatViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(job, viewModel, null, null)

    override suspend fun invoke(generation: Int) {
        if (job != null) {
            viewModel.jobController.open(job)
            return
        }
        // Any earlier client is dropped before the probe starts. A malformed address throws
        // here, and dispatch shows why.
        viewModel.client = null
        val url = parseServerUrl(address.orEmpty()).toString().trimEnd('/')
        val probe = viewModel.clientFactory(url)
        try {
            // A relay that takes longer than 8000 ms to answer counts as unreachable.
            withTimeoutOrNull(8000L) { probe.config() } ?: throw IllegalArgumentException(unreachableMessage)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // Any failure reaches dispatch as unreachableMessage, which it shows as the error.
            throw IllegalArgumentException(unreachableMessage)
        } finally {
            // The probe client is closed on success, failure and cancellation alike.
            probe.close()
        }
        // Cancellation during the probe stops here, before the address is taken.
        coroutineContext.ensureActive()
        viewModel.onSiteConnected(generation, url)
    }
}

/** The service page's "恢复默认服务": a ChatCreation for the default service address. */
class RetryCoroutine(viewModel: ChatViewModel, address: String, unreachableMessage: String, completion: Continuation<*>?) :
    ChatCreation(viewModel, address, unreachableMessage, completion)
