/*
 * One snapshot of the settings DataStore as SettingsCollector maps it: server origin, theme name
 * and dynamic colour, the last scope, device, chat and chat title, the source app and whether
 * delegated chats are grouped.
 */
package app.chat

data class AppSettings(
    val origin: String,
    val theme: String,
    val dynamic: Boolean,
    val scope: String,
    val device: String,
    val chat: String,
    val title: String,
    val app: String,
    val groupDelegated: Boolean,
)
