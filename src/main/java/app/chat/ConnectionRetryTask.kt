/*
 * Keeps one session's live event stream open: once when a reconnect is forced, otherwise in a
 * retry loop. Unless forced, it first launches a monitor task and, when the app's protocol is not
 * "codex.v1", a connect task in the same scope. Both are cancelled when this method exits. The
 * loop runs only while its generation matches the client's, and between attempts it backs off,
 * shows a hint and retries pending records.
 */
package app.chat

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Keeps the live event stream of one session open. Unless a reconnect is forced, the stream is
 * reopened with backoff while pending records are retried between attempts.
 */
internal class ConnectionRetryTask(
    private val client: DuplicateSendGuard,
    private val config: SessionKey,
    private val forceReconnect: Boolean,
    private val connector: ApiClient2,
    private val generation: Int,
    private val channel: TaskNotifier,
    private val logger: r5.u_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val chat = config.chat
        val device = config.device
        val app = config.app
        // Read from the app's registry entry and passed only to the connect task.
        val retrySleepFloor = client.registryProvider.get().entry(app).limits.retryFloorMs
        val sessionJob: Job? =
            if (client.registryProvider.get().protocolOf(app) != "codex.v1" && !forceReconnect) {
                scope.launch(
                    block = SessionConnectTask(retrySleepFloor, client, connector, config, generation, forceReconnect)
                )
            } else {
                null
            }
        val monitorJob: Job? =
            if (!forceReconnect) {
                scope.launch(block = SessionMonitorTask(client, config, connector, forceReconnect))
            } else {
                null
            }
        try {
            if (forceReconnect) {
                // A forced reconnect collects once in mode 0, with no retry, and lets any
                // exception propagate.
                connector.openChatDevice(device, chat).collect(
                    SessionEventCollector(generation, client, channel, config, logger, connector, forceReconnect, 0)
                )
                return
            }

            var currentInterval = 1_000L
            // Stops once this task is cancelled or a newer generation has taken over.
            while (scope.isActive && generation == client.generation) {
                val startedAt = System.currentTimeMillis()
                var completed = false
                try {
                    connector.openChatDevice(device, chat).collect(
                        SessionEventCollector(generation, client, channel, config, logger, connector, forceReconnect, 1)
                    )
                    // Reached only when the stream ends normally, which ends the loop instead of
                    // reconnecting.
                    completed = true
                } catch (cause: CancellationException) {
                    // Rethrown so cancellation is not swallowed by the generic catch below.
                    throw cause
                } catch (cause: HttpStatusException) {
                    // Authorization and not-found errors end the retry loop.
                    if (listOf(401, 403, 404).contains(cause.statusCode)) {
                        throw cause
                    }
                } catch (cause: Exception) {
                }
                // All other exceptions were swallowed, so any failure except 401, 403 or 404 leads
                // to another attempt.
                if (completed) break
                if (!scope.isActive || generation != client.generation) break

                // Start over with a short interval after a long-lived connection.
                val now = System.currentTimeMillis()
                // For example, an attempt lasting 40 s waits 1000 ms, while repeated quick
                // failures wait 1000, 2000, 4000, 8000 and then 15000 ms.
                val delayMs = if (now - startedAt > 30_000L) 1_000L else currentInterval

                // The hint is only shown while this session is the client's active config.
                if (client.activeConfig == config) {
                    client.stateView.update { it.copy(hint = "实时连接重连中") }
                }
                delay(delayMs)

                // Exponential backoff with a 15s ceiling.
                var nextInterval = delayMs * 2
                if (nextInterval > 15_000L) {
                    nextInterval = 15_000L
                }

                // Taken after the delay; a failing record is skipped so the others are still
                // reconciled.
                val pendingSnapshot = client.sessionStore.state.value.pendingRecords
                    .filter { PendingStates.retryable.contains(it.state) }
                for (record in pendingSnapshot) {
                    try {
                        client.reconcileRecord(record, connector, forceReconnect)
                    } catch (cause: CancellationException) {
                        throw cause
                    } catch (cause: Exception) {
                    }
                }
                currentInterval = nextInterval
            }
        } finally {
            // Runs on every exit, including errors and cancellation, so the launched tasks never
            // outlive this loop.
            sessionJob?.cancel(null)
            monitorJob?.cancel(null)
        }
    }
}
