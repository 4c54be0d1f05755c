/*
 * The device pane of the view model: the ChatSessionManager of the chat shown (its files, models,
 * settings and workspace), keyed by the chat being read or "@new" on the chat list. load reads the
 * pane's JSON from the device, the chat's session controls (ApiClient.sendRequest) or, for "@new",
 * the new-chat options (route chat/new/options), keeps it per key in cachedState, and hands the
 * device's agent ids to onSources. A load whose generation is no longer current writes nothing.
 * Work started through launch is tracked in pendingJobs until it ends, so a reset by
 * ChatViewModel.scheduleRefresh can cancel it.
 */
package app.chat

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

class DeviceController(scope: CoroutineScope, store: Repository) : ChatSessionManager(scope, store) {
    var onComposeClosed: () -> Unit = {}
    var onDeviceRefresh: () -> Unit = {}
    var onSources: (List<String>) -> Unit = {}
    /** Takes the catalog of the agents the device reported (its capabilities: new, fork, ...). */
    var onCatalog: (AgentCatalogSnapshot) -> Unit = {}
    var onOpenJob: (AgentJob) -> Unit = {}
    var onSetting: (Boolean?) -> Unit = {}
    /**
     * The pane's key is the session of the ChatSessionManager it is: a new key opens that session
     * (a fresh workspace restored from the repository), null closes it.
     */
    var key: SessionKey?
        get() = session as? SessionKey
        set(value) {
            if (value == null) close() else open(value)
        }
    /** The session's backend, as ApiClient. */
    var client: ApiClient?
        get() = api as? ApiClient
        set(value) {
            api = value
        }
    var fixtureMode = false
    var generation = 0
    var loadJob: Job? = null
    var pollJob: Job? = null
    /** Keyed tasks, at most one per key; a reset cancels them all. */
    val jobsByKey = LinkedHashMap<String, Job>()
    val pendingJobs = LinkedHashSet<Job>()
    val cachedState = LinkedHashMap<SessionKey, JSONObject>()
    val fixtureModes = LinkedHashMap<SessionKey, Boolean>()
    val mutableState = MutableStateFlow(DeviceState())
    val state: StateFlow<DeviceState> = mutableState.asStateFlow()

    /** Opens the pane on the given section ("new" for the new-chat form). */
    fun select(section: String) {
        mutableState.update { it.copy(active = true, selected = section) }
    }

    fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        val job = scope.launch(block = block)
        pendingJobs.add(job)
        job.invokeOnCompletion { scope.launch { pendingJobs.remove(job) } }
        return job
    }

    /** Reads the session's controls again (after an action went out), as a load for the key shown. */
    fun reload() {
        val shown = key ?: return
        val current = generation
        launch { load(shown, fixtureMode, current) }
    }

    suspend fun load(key: SessionKey, fixtureMode: Boolean, generation: Int) {
        val localClient = client ?: return
        val json = try {
            if (key.chat == "@new") {
                localClient.request(key.device, "chat/new/options", mapOf("app" to key.app), null)
            } else {
                localClient.sendRequest(key.device, key.chat, false)
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            return
        }
        if (generation != this.generation) return
        cachedState[key] = json
        fixtureModes[key] = fixtureMode
        mutableState.update { it.copy(key = key, json = json.toString()) }
        val agents = try {
            localClient.listAgents(key.device)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            null
        }
        if (agents != null && generation == this.generation) {
            onSources(agents.agents.filterIsInstance<AgentInfo>().map { it.agentId })
            onCatalog(AllowLists.create("", agents.agents, agents.multiList) as AgentCatalogSnapshot)
        }
    }
}
