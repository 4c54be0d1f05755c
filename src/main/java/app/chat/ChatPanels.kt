/*
 * ChatPanels, the chat's settings panels (a multifile facade, so that each part compiles as soon
 * as the classes it names do). This part: the reasoning effort picked for a model of a deepseek
 * catalog group (DispatchingLambda kind 9, the effort picker's onSelect).
 */
@file:JvmName("ChatPanels")
@file:JvmMultifileClass

package app.chat

import org.json.JSONObject

/**
 * Saves model (its group's provider and its id) with the picked effort as the chat's settings,
 * sent as a deepseek/model command; a blank effort leaves reasoningEffort out.
 */
fun reportError(manager: ChatSessionManager, model: ScopedModel, effort: String?) {
    val settings = JSONObject().put("provider", model.title).put("model", ChatJson.getString("id", model.model))
    if (!effort.isNullOrBlank()) settings.put("reasoningEffort", effort)
    manager.sendMessage("deepseek/model", JSONObject().put("settings", settings), null, true)
}
