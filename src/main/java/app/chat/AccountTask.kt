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
import kotlin.coroutines.Continuation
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
) : suspend (Any?) -> Unit {

    /** The sync task as the Java callers dispatch it; R8's completion argument is unused. */
    constructor(viewModel: ChatViewModel, completion: Continuation<*>?) : this(viewModel)

    /** The slot layouts of tasks 2, 4 and 5 as the Java callers build them, completion before caseId. */
    constructor(primary: Any?, secondary: Any?, extra: Any?, completion: Continuation<*>?, caseId: Int) :
        this(primary, secondary, extra, caseId)

    override suspend fun invoke(input: Any?) = run(input)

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
        previous: AppState,
    ) : this(3, delegation, device, previous, viewModel, label)

    /**
     * Used with an explicit caseId for the slot layouts of tasks 2, 4 and 5: 2 reads viewModel,
     * String, String; 4 reads viewModel, password, the form's error state; 5 reads name,
     * viewModel, DeviceInfo.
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
        listState: androidx.compose.foundation.lazy.LazyListState,
        settings: MutableState<Collection<*>>,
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
        val settings = primary as MutableState<Collection<*>>
        // With a count of zero the method returns before touching loading or scrolling.
        if (settings.value.size == 0) return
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
        awaitSettings(argument as androidx.compose.foundation.lazy.LazyListState)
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
        val currentAccount = viewModel.state.value
        val accountClient = viewModel.client ?: throw IllegalArgumentException("Required value was null.")
        // POST /account/password {old, password}; the credential is cleared after it.
        accountClient.runUnsupported(secondary as String, extra as String)
        viewModel.clearCache(generation, "密码已更新，请用新密码登录", currentAccount)
    }

    // Saves the delegation flag and applies the result only if the session and selected device are unchanged.
    private suspend fun saveDelegation() {
        val viewModel = argument as ChatViewModel
        val delegation = primary as Boolean?
        val device = secondary as DeviceInfo
        val previous = extra as AppState
        val state = viewModel.stateFlow
        try {
            // When delegation is null, no body is sent and the server's current value is applied
            // as the result.
            val body = delegation?.let { JSONObject().put("delegation_infer", it) }
            val response = requireNotNull(viewModel.client).request(device.id, "settings/delegation", emptyMap(), body)
            // A missing or non-boolean field throws a JSONException, which the generic catch below
            // reports.
            val effective = response.getBoolean("delegation_infer")
            state.update { current ->
                if (label == viewModel.deviceSettingGeneration && current.device?.id == device.id) {
                    current.copy(delegationInfer = effective, delegationInferBusy = false)
                } else {
                    current
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            state.update { current ->
                if (label == viewModel.deviceSettingGeneration && current.device?.id == device.id) {
                    // Restores the value from the snapshot taken before the save started.
                    current.copy(
                        error = e.message ?: "读取或保存归类设置失败",
                        delegationInfer = previous.delegationInfer,
                        delegationInferBusy = false,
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
        viewModel.stateFlow.update { it.copy(notice = null) }
        // This snapshot is used after deletion for the sign-out.
        val currentAccount = viewModel.state.value
        try {
            // Thrown as IllegalArgumentException, so the catch below shows this message in the
            // form's error state.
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
            (extra as MutableState<String?>).value = message
            // Returning here leaves the local data and the session untouched.
            return
        }
        // The relay clears the account's credential; clearCache drops the local caches and session.
        viewModel.clearCache(generation, "账号已删除", currentAccount)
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
        val overview = accountClient.listDevices()
        viewModel.runIfCurrent(generation) { it.copy(account = Account(overview.devices, overview.email)) }
    }

    // Rebuilds the client from the stored configuration and publishes the result: the saved
    // session is read again and the connection opened, as at start-up.
    private suspend fun syncAccount(generation: Int) {
        val viewModel = extra as ChatViewModel
        viewModel.restoreSession(generation, false)
    }

}
