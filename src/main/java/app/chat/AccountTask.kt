/*
 * Runs one of seven account or screen tasks, chosen by caseId, which each constructor fixes along
 * with how it fills the generic slots primary, secondary, extra, argument and label. run() casts
 * its input to what the chosen task needs and dispatches to one private method. Each method casts
 * the slots back to the types its constructor stored. The server tasks (password, delegation,
 * delete, rename, sync) work through the ChatViewModel's client and state. The other two drive
 * Compose state for a list and a bitmap.
 */
package app.chat

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import org.json.JSONObject

// One of several account and screen coroutine bodies; caseId selects which one run() executes.
@Suppress("UNCHECKED_CAST")
class AccountTask private constructor(
    private val caseId: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val extra: Any?,
    private val argument: Any?,
    private val label: Int,
) {

    /**
     * Stores the view model in extra for the sync task, caseId 6.
     */
    constructor(viewModel: ChatViewModel) : this(6, null, null, viewModel, null, 0)

    /**
     * Builds the delegation task, caseId 3: label carries the session generation that
     * saveDelegation compares against viewModel.sessionGeneration, and previous supplies the value
     * restored on failure.
     */
    constructor(
        viewModel: ChatViewModel,
        delegation: Boolean?,
        label: Int,
        device: DeviceInfo,
        previous: WorkspaceState,
    ) : this(3, delegation, device, previous, viewModel, label)

    /**
     * Used with an explicit caseId for the slot layouts of tasks 2, 4 and 5: 2 reads viewModel,
     * String, String; 4 reads viewModel, password, FormState; 5 reads name, viewModel, DeviceInfo.
     */
    constructor(primary: Any?, secondary: Any?, extra: Any?, caseId: Int) :
        this(caseId, primary, secondary, extra, null, 0)

    /**
     * Builds the bitmap task, caseId 1; label is passed to the loader unchanged.
     */
    constructor(
        loader: (suspend (FileEntry, Int) -> Bitmap?)?,
        item: FileEntry,
        label: Int,
        failed: MutableState<Boolean>,
    ) : this(1, failed, loader, item, null, label)

    /**
     * Builds the list task, caseId 0, keeping the list state in argument for the final scroll.
     */
    constructor(
        listState: x.s,
        settings: MutableState<SettingsSnapshot>,
        loading: MutableState<ReadingFollowState>,
        items: MutableState<List<*>>,
    ) : this(0, settings, loading, items, listState, 0)

    // The input is the coroutine scope, the produce-state scope or the request generation, depending on caseId.
    suspend fun run(input: Any?) {
        // Any caseId outside 0 to 5 falls through to syncAccount, and an input of the wrong type
        // fails with a ClassCastException.
        when (caseId) {
            0 -> awaitSettingsLoaded()
            1 -> loadFileBitmap(input as ProduceStateScope<Bitmap?>)
            2 -> changePassword((input as Number).toInt())
            3 -> saveDelegation()
            4 -> deleteAccount((input as Number).toInt())
            5 -> renameDevice((input as Number).toInt())
            else -> syncAccount((input as Number).toInt())
        }
    }


    // Marks loading, waits up to 1500 ms for the items to arrive, then scrolls the list.
    private suspend fun awaitSettingsLoaded() {
        val settings = primary as MutableState<SettingsSnapshot>
        // With a count of zero the method returns before touching loading or scrolling.
        if (settings.value.count == 0) return
        val loading = secondary as MutableState<ReadingFollowState>
        loading.value = ReadingFollowState(true, false)
        val items = extra as MutableState<List<*>>
        var waited = 0
        // This makes at most 30 polls of 50 ms. The scroll then happens whether or not items
        // arrived.
        while (waited < 1500 && items.value.isEmpty()) {
            delay(50)
            waited += 50
        }
        scrollToLatest(argument as x.s)
    }


    // Loads the bitmap through the optional loader and flags a failure when nothing came back.
    private suspend fun loadFileBitmap(fileBitmap: ProduceStateScope<Bitmap?>) {
        val fileFailed = primary as MutableState<Boolean>
        // Both values are reset first, so a previous bitmap or failure is not shown while this
        // load runs. A null loader leaves the bitmap null and marks the load as failed.
        fileBitmap.value = null
        fileFailed.value = false
        val loader = secondary as (suspend (FileEntry, Int) -> Bitmap?)?
        val bitmap = loader?.invoke(extra as FileEntry, label)
        fileBitmap.value = bitmap
        fileFailed.value = bitmap == null
    }

    // Changes the password on the server and signs out so the user logs in again.
    private suspend fun changePassword(generation: Int) {
        val viewModel = primary as ChatViewModel
        val currentAccount = viewModel.reloadAccount(viewModel.uiState.value)
        val accountClient = viewModel.client ?: throw IllegalArgumentException("Required value was null.")
        accountClient.changePassword(secondary as String, extra as String)
        // A failure in this callback is swallowed, so signOut still runs after the server accepted
        // the change.
        runCatching { viewModel.onPasswordChanged() }
        viewModel.signOut(generation, currentAccount, "密码已更新，请用新密码登录")
    }

    // Saves the delegation flag and applies the result only if the session and selected device are unchanged.
    private suspend fun saveDelegation() {
        val viewModel = argument as ChatViewModel
        val delegation = primary as Boolean?
        val device = secondary as DeviceInfo
        val previous = extra as WorkspaceState
        val state = viewModel.mutableUiState
        try {
            // When delegation is null, no body is sent and the server's current value is applied
            // as the result.
            val body = delegation?.let { JSONObject().put("delegation_infer", it) }
            val response = viewModel.request("settings/delegation", body = body)
            // A missing or non-boolean field throws a JSONException, which the generic catch below
            // reports.
            val effective = response.getBoolean("delegation_infer")
            state.update { current ->
                if (label == viewModel.sessionGeneration && current.selectedDevice?.id == device.id) {
                    current.copy(delegationInfer = effective, savingDelegation = false)
                } else {
                    current
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            state.update { current ->
                if (label == viewModel.sessionGeneration && current.selectedDevice?.id == device.id) {
                    // Restores the value from the snapshot taken before the save started.
                    current.copy(
                        delegationError = e.message ?: "读取或保存归类设置失败",
                        delegationInfer = previous.delegationInfer,
                        savingDelegation = false,
                    )
                } else {
                    current
                }
            }
        }
    }

    // Deletes the account on the server, then clears local data and signs out.
    private suspend fun deleteAccount(generation: Int) {
        val viewModel = primary as ChatViewModel
        val password = secondary as String
        viewModel.pendingNotice = null
        // This snapshot is used after deletion for the server URL, the keep-password flag and the
        // sign-out.
        val currentAccount = viewModel.uiState.value
        try {
            // Thrown as IllegalArgumentException, so the catch below shows this message through
            // FormState.
            if (password.isEmpty()) throw IllegalArgumentException("请输入当前密码。")
            val accountClient = viewModel.client ?: throw IllegalArgumentException("Required value was null.")
            accountClient.deleteAccount(password)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // An expired session is handled by the caller.
            if (e is ApiException && e.statusCode == 401) throw e
            // For example, an IOException gets the generic connection message, while an
            // ApiException other than 401 shows its own message, or an empty string if it has
            // none.
            val message = if (e !is ApiException && e !is IllegalArgumentException) {
                "连接失败，请检查网络和服务地址后重试。"
            } else {
                e.message ?: ""
            }
            (extra as FormState).setError(message)
            // Returning here leaves the local data and the session untouched.
            return
        }
        // The stored secret for this server is removed only when the user did not choose to keep
        // it.
        if (!currentAccount.keepSavedPassword) {
            viewModel.accountStore.saveSecret(currentAccount.serverUrl, null)
        }
        runCatching { viewModel.cache.clear() }
        runCatching { viewModel.onPasswordChanged() }
        // The token is blanked in the account handed to signOut.
        viewModel.signOut(generation, currentAccount.copy(authToken = ""), "账号已删除")
    }

    // Renames the device on the server and publishes the refreshed overview.
    private suspend fun renameDevice(generation: Int) {
        val name = primary as String
        val viewModel = secondary as ChatViewModel
        // A blank name throws to the caller, and the trimmed name is what the server receives.
        if (name.isBlank()) throw IllegalArgumentException("请输入电脑名称。")
        val accountClient = viewModel.client ?: throw IllegalArgumentException("Required value was null.")
        accountClient.renameDevice((extra as DeviceInfo).id, name.trim())
        // The overview is fetched again after the rename, so the published state reflects the
        // server's data.
        val overview = accountClient.fetchOverview()
        viewModel.applyUpdate(generation, OverviewUpdate(overview, 1))
    }

    // Rebuilds the client from the stored configuration and publishes the result.
    private suspend fun syncAccount(generation: Int) {
        val viewModel = extra as ChatViewModel
        val current = viewModel.accountStore.loadConfig()
        // A blank stored URL falls back to the default server URL.
        val server = current.serverUrl.ifBlank { viewModel.defaultServerUrl }
        // The old sync job is cancelled and connectionVersion is incremented before the old client
        // is closed and replaced. Code that compares the version can then tell the new connection
        // from the old one.
        viewModel.syncJob?.cancel()
        viewModel.connectionVersion += 1
        viewModel.client?.close()
        viewModel.client = viewModel.clientFactory(server).withCredentials(current.credentials)
        val previousSnapshot = viewModel.uiState.value
        var secret = ""
        // With a blank server, no secret is read and the empty string is passed on.
        if (server.isNotBlank()) secret = viewModel.accountStore.secrets.read(server)
        viewModel.applyUpdate(generation, SyncResult(current, previousSnapshot, server, secret))
        // Sync restarts only after the new client and the result have been published.
        viewModel.restartSync()
    }

}
