/*
 * Per-device agent status for the view model: the AllowList built from each device's agents list
 * (infos), the device version it was read for (versions) and the server/scope/device triples
 * already checked (checked). refresh reads the agents list through ApiClient.listAgents; a newer
 * version reported by the device's status route drops the entry so the next check refetches it.
 * All maps are guarded by this object's lock, which ChatViewModel.startFixture also takes.
 */
package app.cache

import app.chat.AgentCatalogSnapshot
import app.chat.AllowList
import app.chat.AllowLists
import app.chat.ApiClient

class DeviceCache {
    val infos = LinkedHashMap<String, AllowList>()
    val versions = LinkedHashMap<String, String>()
    val checked = LinkedHashSet<Triple<String, String, String>>()

    @Synchronized
    fun info(deviceId: String): AllowList? = infos[deviceId]

    /**
     * The device's agent catalog for the reader state (the chat list's sources and cards), the
     * built-in catalog while none was read for it.
     */
    @Synchronized
    fun catalogFor(deviceId: String): AgentCatalogSnapshot =
        infos[deviceId] as? AgentCatalogSnapshot ?: AgentCatalogSnapshot.EMPTY

    /**
     * The same catalog, under the name the computer-switch path calls it by.
     */
    fun forComputer(deviceId: String): AgentCatalogSnapshot = catalogFor(deviceId)

    /**
     * Records the version the device reports. The first version seen is only stamped on the entry
     * and answers false; a different one replaces it, forgets the device's entry and checks, and
     * answers true so the caller forces a new check.
     */
    @Synchronized
    fun needsUpdate(deviceId: String, version: String): Boolean {
        if (version.isBlank()) return false
        val known = versions[deviceId].orEmpty()
        if (known.isBlank()) {
            versions[deviceId] = version
            infos[deviceId]?.let { infos[deviceId] = AllowList.copyWith(it, null, version, 11) }
            return false
        }
        if (known == version) return false
        versions[deviceId] = version
        infos.remove(deviceId)
        checked.removeAll { it.third == deviceId }
        return true
    }

    /**
     * Reads the device's agents list unless force is false and this server, scope and device
     * triple was already checked for the same version. A device without the agents API (a null
     * answer) is stored as an empty entry stamped with the version.
     */
    suspend fun refresh(client: ApiClient, deviceId: String, version: String, force: Boolean, key: Triple<String, String, String>) {
        if (!force) {
            val fresh = synchronized(this) {
                val known = versions[deviceId].orEmpty()
                key in checked && infos.containsKey(deviceId) &&
                    (version.isBlank() || known.isBlank() || known == version)
            }
            if (fresh) return
        }
        val answer = client.listAgents(deviceId)
        synchronized(this) {
            val resolved = version.ifBlank { versions[deviceId].orEmpty() }
            if (resolved.isNotBlank()) versions[deviceId] = resolved
            infos[deviceId] = if (answer != null) {
                AllowLists.create(resolved, answer.agents, answer.multiList)
            } else {
                AllowList.copyWith(AllowList.EMPTY, null, resolved, 3)
            }
            checked.add(key)
        }
    }
}

/**
 * Whether the device lists the chats of all its agents together (its agents list said list_apps
 * "multi"), so the "all" source can be offered; a catalog of unknown shape counts as yes.
 */
val AllowList.allSources: Boolean
    get() = (this as? AgentCatalogSnapshot)?.multiList ?: true
