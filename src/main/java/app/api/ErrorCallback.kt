/*
 * The helper ApiSession's roles keep in their slots (R8 merged two library helpers into one
 * class, told apart by kind): kind 3 holds the settings DataStore's data flow for the
 * settings-flag role; kind 9 is one depth-sorted queue of layout nodes, three of which make the
 * kind-9 ApiSession's measure/layout queues (schedule adds to them through add, isAnyPending and
 * isInFlight test their nodes).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package app.api

import androidx.compose.ui.node.DepthSortedSet
import androidx.compose.ui.node.LayoutNode
import kotlinx.coroutines.flow.Flow

class ErrorCallback(val kind: Int, val data: Flow<*>?) {
    constructor(kind: Int) : this(kind, null)

    /**
     * The queue's nodes (kind 9), kept in depth order, parents first.
     */
    val nodes: Any? = if (kind == 9) DepthSortedSet(false) else null

    fun add(node: LayoutNode) {
        (nodes as DepthSortedSet).add(node)
    }
}
