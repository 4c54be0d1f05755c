/*
 * What the sign-in and computer screens (AppComposables and the classes it builds) ask of the view
 * model, on top of its requests: reloading the account's computer list, entering a computer,
 * renaming or removing one, signing out, choosing the account service a
 * sign-up goes to, and dropping the archive-undo offer the chat list showed. Each server request
 * runs as the view model's current request (dispatch), whose errors it reports.
 */
package app.chat

import kotlinx.coroutines.flow.update
import okhttp3.HttpUrl.Companion.toHttpUrl

/** Reloads the account's computers into the state's account. */
fun ChatViewModel.computers() {
    dispatch { generation -> reloadComputers(generation) }
}

private suspend fun ChatViewModel.reloadComputers(generation: Int) {
    val list = requireNotNull(client) { "服务未连接" }.listDevices()
    // The selected computer takes its listed entry too (a new name shows beside the list as well).
    runIfCurrent(generation) { s -> s.copy(account = Account(list.devices, list.email), device = s.device?.let { d -> list.devices.firstOrNull { it.id == d.id } ?: d }) }
}

/**
 * Enters computer as the selected one, as connecting at launch does: wakes it, opens its chat
 * list, checks it and loads its chats, and remembers it for the next launch.
 */
fun ChatViewModel.connectComputer(computer: Computer) {
    if (!computer.connectable) return
    dispatch { generation ->
        requireNotNull(client) { "服务未连接" }.wake(computer.id)
        runIfCurrent(generation) { it.copy(device = computer, chat = null, screen = AppScreen.Chats) }
        checkDevice(computer.id)
        refreshDeviceInfo(true)
        loadChatPage(generation, false)
        saveLastChat(state.value.scope, computer.id, "")
    }
}

/** Renames computer on the account, then reloads the list. */
fun ChatViewModel.renameComputer(computer: Computer, name: String) {
    dispatch { generation ->
        requireNotNull(client) { "服务未连接" }.renameDevice(computer.id, name)
        reloadComputers(generation)
    }
}

/** Removes computer from the account (and from the selection), then reloads the list. */
fun ChatViewModel.removeComputer(computer: Computer) {
    dispatch { generation ->
        requireNotNull(client) { "服务未连接" }.revokeDevice(computer.id)
        // The removed computer is no longer the selected one: the computer list shows.
        if (state.value.device?.id == computer.id) runIfCurrent(generation) { it.copy(device = null, chat = null, screen = AppScreen.Devices) }
        reloadComputers(generation)
    }
}

/** Signs out on the server, then clears what the phone keeps for the session. */
fun ChatViewModel.logout() {
    dispatch { generation ->
        val snapshot = state.value
        client?.logout()
        clearCache(generation, "已退出登录", snapshot)
    }
}

/** Points the sign-up or password reset at site's account service. */
fun ChatViewModel.chooseSite(site: Site) {
    stateFlow.update { it.copy(origin = site.url, error = null, errorDetail = null) }
}

/**
 * The client of the site the sign-in forms name (the state's origin, which chooseSite sets): the
 * view model's own, or a new one for that site, which then takes its place.
 */
fun ChatViewModel.siteClient(): ApiClient {
    val current = requireNotNull(client)
    val origin = state.value.origin
    if (state.value.fixture || parseOrigin(origin).origin.toHttpUrl() == current.baseUrl) return current
    current.close()
    return clientFactory(origin).withSource(state.value.app).also { client = it }
}

/** Drops the archive-undo offer with serial, unless a newer one replaced it. */
fun ChatViewModel.dropUndo(serial: Long) {
    stateFlow.update { if (it.undo?.serial == serial) it.copy(undo = null) else it }
}
