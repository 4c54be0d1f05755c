/*
 * AppUtils, the agent names: how the chat screens name an agent (Codex, Claude, ...) by its id,
 * through the agent catalog; an id the catalog does not name shows as it is.
 */
@file:JvmName("AppUtils")
@file:JvmMultifileClass

package app.chat

/** The agent's name for the current locale, as message authors and pickers show it. */
fun appName(catalog: AgentCatalogSnapshot, id: String): String = AgentCatalogSnapshot.displayName(catalog, id)

/** The name a model or agent row falls back to when its own JSON has none. */
fun displayNameFor(catalog: AgentCatalogSnapshot, id: String): String = appName(catalog, id)

/** The title of an agent's usage row. */
fun agentTitle(catalog: AgentCatalogSnapshot, id: String): String = appName(catalog, id)

/** The agent's name inside "new ... conversation" labels. */
fun catalogLabel(catalog: AgentCatalogSnapshot, id: String): String = appName(catalog, id)
