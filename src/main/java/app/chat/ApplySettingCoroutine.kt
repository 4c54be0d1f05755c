/*
 * Sends one chat setting change to the device's claude/setting endpoint and folds the reply into
 * session state. Reply state goes to statusReducer, and a returned catalog is saved and applied
 * before the status update. finishSetting runs on success or failure. Models reload only after
 * that cleanup.
 */
package app.chat

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import org.json.JSONObject
import z5.A

internal suspend fun ChatSessionManager.applySettingCoroutine(
    key: ChatKey,
    kind: String,
    name: String,
    value: Any?,
    force: Boolean,
    expectedModel: String,
) {
    var reloadModels = false
    try {
        val params = JSONObject().put("id", key.chat).put("kind", kind).put("name", name)
            .put("value", value ?: JSONObject.NULL)
        if (!expectedModel.A()) params.put("expected_model", expectedModel)
        val data = (api ?: error("服务未连接")).requestWithDefaults(key.device, "claude/setting", body = params) as JSONObject
        val state = data.optJSONObject("state")
        if (state != null) {
            statusReducer.reduce(key, state)
        } else {
            // With no state in the reply, the pending parser is reset instead of reducing.
            pendingParser.reset()
        }
        val catalog = data.optJSONObject("catalog")
        if (catalog != null) {
            saveCatalog(key, catalog, force)
            updateSessionState(key, JsonStateReducer(catalog, 10))
        } else {
            // No catalog in the reply: reload the models afterwards unless the mode was changed
            reloadModels = kind != "mode"
        }
        updateSessionState(key) { it.copy(result = JsonFields.optTrimmedString("message", data).ifBlank { "已应用：$name" }) }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so it is not reported as a setting error.
        throw e
    } catch (e: Exception) {
        // The error is shown only if this key is still the active session.
        if (session == key) stateFlow.update { it.copy(error = e.message ?: "没有应用，请看电脑上的 Claude") }
    } finally {
        finishSetting(key)
    }
    // This runs after finally, so the pending setting is already cleared when models reload.
    if (reloadModels) loadModels(null, false)
}

private fun ChatSessionManager.finishSetting(key: ChatKey) {
    loadedSessions.remove(key)
    if (session == key) stateFlow.update {
        it.copy(checking = false)
    }
}
