/*
 * What the push service does when a network becomes available (PushNetworkCallback launches it
 * on the service's scope): unless the service is stopping or waits for push to be renewed, the
 * retry count starts over and, when no subscription is open, a pending retry gives way to a
 * connection attempt now. This is BackgroundTask's kind 5 on its own, so the push service does not
 * wait for the other jobs merged into BackgroundTask.
 */
package app.chat

import com.prisalin.teleply.PushService
import kotlinx.coroutines.CoroutineScope

class PushReconnect(private val service: PushService) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (service.destroyed || StatusBus.state.value.phase == DownloadState.NeedsRenew) return
        service.retryCount = 0
        if (service.connectJob == null) {
            service.cancelRetry()
            service.connect()
        }
    }
}
