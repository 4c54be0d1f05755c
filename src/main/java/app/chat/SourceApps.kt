/*
 * Which source apps a chat list may show: any well-formed agent key except the "all" pseudo
 * source, which stands for every app at once.
 */
package app.chat

object SourceApps {
    @JvmStatic
    fun isKnown(app: String?): Boolean = app != null && app != "all" && AgentJson.isValidKey(app)
}
