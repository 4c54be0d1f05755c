/*
 * The provider and model the open chat runs with, read from the chat's runtime JSON
 * (ReaderState.runtime: {"provider": ..., "model": ..., "effort": ...}); either may be absent.
 */
package app.chat

import org.json.JSONObject

data class ModelConfig(
    @JvmField val provider: String?,
    @JvmField val model: String?,
) {
    companion object {
        /** The runtime's provider and model, or null when it names neither (or is not JSON). */
        @JvmStatic
        fun fromRuntime(runtime: String?): ModelConfig? {
            if (runtime.isNullOrBlank()) return null
            val json = runCatching { JSONObject(runtime) }.getOrNull() ?: return null
            val provider = json.optString("provider").trim().takeIf { it.isNotEmpty() }
            val model = json.optString("model").trim().takeIf { it.isNotEmpty() }
            return if (provider == null && model == null) null else ModelConfig(provider, model)
        }
    }
}
