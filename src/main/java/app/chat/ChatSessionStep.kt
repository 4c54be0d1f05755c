/*
 * Runs one chat-screen action chosen by kind against the shared ChatViewModel, reporting progress
 * through runIfCurrent with the caller's index. Kinds 0, 2 and 5 and any unknown kind end in
 * loadSiteDevices, with only kind 5 forcing a reload. Kind 1 checks health, 3 opens a subagent, 4
 * opens a link and 6 pages in older history.
 */
package app.chat

class ChatSessionStep(private val kind: Int, private val owner: ChatViewModel) {
    suspend fun run(index: Int) {
        when (kind) {
            0 -> {
                val viewState = owner.state.flow.value
                // The snapshot above is read before this update, so the checks below see the state
                // as it was when the step began.
                owner.runIfCurrent(index) { state -> state.copy(composeBusy = true, status = "Starting session", offering = null) }
                // A draft is saved only for a non-fixture state with a non-blank scope and a
                // device.
                if (!viewState.fixture && viewState.scope.isNotBlank()) {
                    viewState.device?.let { device ->
                        try {
                            val dao = owner.repository.dao
                            val draftScope = viewState.scope
                            val deviceId = device.id
                            dao.upsertDraft(InteractionDraftEntity(deviceId = deviceId, draftScope = draftScope, kind = "codex", command = "@sources", status = "listSource", selectedArg = "all"))
                        } catch (error: kotlin.coroutines.cancellation.CancellationException) {
                            throw error
                        } catch (error: Exception) {
                            // Saving the draft is best effort; loading continues either way.
                        }
                    }
                }
                owner.loadSiteDevices(index, force = false)
            }
            1 -> {
                owner.runIfCurrent(index) { it.copy(composeBusy = true, status = "Checking health") }
                // Throws if no client is set.
                val okHttpClient = requireNotNull(owner.client)
                val healthResult = okHttpClient.checkHealth()
                // A failed check puts its error message into status and appends an error banner; a
                // passing check keeps the banners unchanged.
                owner.runIfCurrent(index) { it.copy(composeBusy = false, status = healthResult.getOrElse { error -> error.message ?: "Health check failed" }, banners = if (healthResult.isSuccess) it.banners else it.banners + DeviceBannerData("Health check failed", BannerKind.Error)) }
            }
            2 -> owner.loadSiteDevices(index, force = false)
            3 -> {
                val viewState = owner.state.flow.value
                if (viewState.chat != null) {
                    owner.openSubagent(index, viewState.chat)
                }
            }
            4 -> {
                try { owner.settingsStore() } catch (error: kotlin.coroutines.cancellation.CancellationException) {
                    throw error
                } catch (error: Exception) {
                    // Failures here must not keep the link from opening.
                }
                owner.openLink(index, false)
            }
            5 -> owner.loadSiteDevices(index, force = true)
            6 -> {
                val viewState = owner.state.flow.value
                // A null cursor means there is no older page to request, so the step returns
                // without touching state.
                if (viewState.cursor == null) {
                    return
                }
                val okHttpClient = requireNotNull(owner.client)
                val deviceId = requireNotNull(viewState.device)
                val chatId = requireNotNull(viewState.chat)
                val page = okHttpClient.loadHistory(deviceId.id, chatId.id, before = viewState.cursor)
                // An empty page only clears historyLoading; otherwise the page is merged under the
                // current scope and the cursor moves on.
                if (page.empty) {
                    owner.runIfCurrent(index) { it.copy(historyLoading = false) }
                } else {
                    owner.runIfCurrent(index) { it.copyWithMerged(page, scopeKey = it.scope, updateCursor = true) }
                }
            }
            else -> owner.loadSiteDevices(index, force = false)
        }
    }
}
