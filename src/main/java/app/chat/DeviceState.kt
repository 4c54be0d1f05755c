/*
 * The device pane's state for one session key (the chat being read, or "@new" on the chat list):
 * the device's agents JSON as DeviceController last loaded it, whether the pane is open (active)
 * and which of its sections is selected.
 */
package app.chat

import app.util.SessionKey

data class DeviceState(
    val key: SessionKey? = null,
    val json: String = "{}",
    val active: Boolean = false,
    val selected: String = "",
)
