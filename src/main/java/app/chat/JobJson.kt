/*
 * A stored new-chat job (an element of the "new_jobs" record AgentRunner writes) read back as its
 * NewJob: the fields SubmissionQueue persists for each job.
 */
package app.chat

import org.json.JSONObject

object JobJson {
    @JvmStatic
    fun parseJob(json: JSONObject): NewJob = NewJob(
        json.optString("request"),
        json.optString("app"),
        json.optString("folder"),
        json.optBoolean("projectless"),
        json.optString("label"),
        json.optString("text"),
        json.optJSONArray("references")?.toString() ?: "[]",
        json.optJSONArray("images")?.toString() ?: "[]",
        json.optJSONObject("body")?.toString() ?: "{}",
        json.optString("pending", "{}"),
        json.optLong("created"),
        "",
    )
}
