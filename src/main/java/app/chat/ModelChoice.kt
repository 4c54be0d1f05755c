/*
 * The provider and model picked for a dictation (DispatchAction kind 3); when given it wins over
 * the chat's own model (ReaderState.modelConfig).
 */
package app.chat

data class ModelChoice(
    @JvmField val provider: String,
    @JvmField val model: String,
)
