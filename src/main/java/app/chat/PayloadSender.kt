/*
 * Wraps one suspending action selected by kind. Kind 0 posts a JSON body through
 * ChatViewModel.fetchJson, and kind 1 applies a transform and emits the result to a FlowCollector.
 * Any other kind forwards to dragState.
 */
package app.chat

import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject

class PayloadSender(
    private val action: Any?,
    private val kind: Int,
) {
    // Kind 2 is R8's merge of the library's own AnchoredDraggableNode.drag (its delta callback,
    // d0.p1_2 kind 18) into this class; r.t0_2, the drag state's merged lambda, has no mapping
    // (stubs/r8map.txt), so its part waits and the library drags by itself.
    // private lateinit var dragState: r.t0_2

    /**
     * Only this constructor sets dragState; it also fixes kind to 2 and stores anchors as action.
     */
    // constructor(dragState: r.t0_2, anchors: r.i_2) : this(anchors, 2) {
    //     this.dragState = dragState
    // }

    suspend fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> return send(first as String, second as JSONObject)
            1 -> {
                @Suppress("UNCHECKED_CAST")
                emitTransformed(first as FlowCollector<Any?>, second)
            }
            // else -> drag(first as r.m_2)
        }
        // Kinds 1 and 2 return Unit; only kind 0 returns the fetched result.
        return Unit
    }

    private suspend fun send(input: String, body: JSONObject): Any? {
        return (action as ChatViewModel).fetchJson(input, body = body)
    }

    private suspend fun emitTransformed(collector: FlowCollector<Any?>, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val transform = action as suspend (Any?) -> Any?
        collector.emit(transform(value))
    }

    // private suspend fun drag(scope: r.m_2) {
    //     dragState.f(d0.p1_2(18, action as r.i_2, scope))
    // }
}
