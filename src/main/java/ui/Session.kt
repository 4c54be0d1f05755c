/*
 * One chat as the sidebar lists it (Sidebar.deviceItem): its title, its run state ("running",
 * "waiting", or anything else for a chat at rest) and when it last changed, in epoch milliseconds
 * (0 when unknown).
 */
package ui

data class Session(
    @JvmField val title: String,
    @JvmField val state: String,
    @JvmField val timestamp: Long,
)
