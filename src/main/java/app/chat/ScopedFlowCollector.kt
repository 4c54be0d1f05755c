/*
 * A single FlowCollector handles four unrelated emissions; branch picks the handler, and each
 * branch casts the four untyped constructor values to its own types. Branch 0 decides whether a
 * list should keep following its bottom. Branch 1 toggles a provider through d0.u0_2. Branch 2
 * cancels the previous child job and launches a new one for each value. Any other branch keeps
 * three event counters and pushes changed boolean flags to a work object.
 */
package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class ScopedFlowCollector internal constructor(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val branch: Int
) : FlowCollector<Any?> {
    override suspend fun emit(`it`: Any?) {
        when (branch) {
            0 -> {
                val active = it as Boolean
                val paged = first as x.s_2
                @Suppress("UNCHECKED_CAST")
                val pending = fourth as t0.w0_2<ReadingFollowState>
                @Suppress("UNCHECKED_CAST")
                val visible = third as t0.w0_2<Boolean>
                // Only a false emission while visible is set gets past here. visible is cleared at
                // once, so each set triggers a single check.
                if (active) return
                if (!visible.value) return
                visible.value = false
                val current = pending.value
                val lastItem = (paged.g().k as List<*>).lastOrNull() as x.n_2?
                // Distance in pixels between the end of the last visible item and the bottom of the list.
                val bottomDistance =
                    if (lastItem == null) {
                        // With no last item the distance can never pass the threshold, so the
                        // current pending state is kept.
                        Int.MAX_VALUE
                    } else {
                        (lastItem.m + lastItem.n - paged.g().m + paged.g().p)
                            .coerceAtLeast(0)
                    }
                // Example: if O(48) returns 96 and the distance is 30, pending becomes
                // AutoScrollState(true, false); at a distance of 200 it stays as it was.
                val nextPending =
                    if (bottomDistance <= (second as c3.c_2).O(48)) {
                        ReadingFollowState(true, false)
                    } else {
                        current
                    }
                pending.value = nextPending
                // Scrolls only when the chosen state has follow set, whether it was just created
                // or kept.
                if (nextPending.following) {
                    scrollToBottom(paged)
                }
            }

            1 -> {
                val active = it as Boolean
                val appState = third as o0.o1_2
                val activeProvider = first as d0.y0_2
                // When either check fails, only o is called and the x setup is skipped.
                if (!active || !activeProvider.b()) {
                    d0.u0_2.o(activeProvider)
                    return
                }
                d0.u0_2.x(
                    second as v2.x_2,
                    activeProvider,
                    appState.m(),
                    fourth as v2.k_2,
                    appState.b
                )
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val jobRef = first as Ref.ObjectRef<Job?>
                // Cancel the collection started for the previous value before starting a new one.
                val previousJob = jobRef.element
                if (previousJob != null) {
                    previousJob.cancel(f6.k_2("Child of the scoped flow was cancelled"))
                    // Joining waits until the old job has fully finished, so two launched blocks
                    // never run at the same time. The new job is then stored in jobRef for the
                    // next emission to cancel.
                    previousJob.join()
                }
                @Suppress("UNCHECKED_CAST")
                jobRef.element = (second as CoroutineScope).launch(
                    block = f6.h_2(third as f6.j_2, fourth as FlowCollector<Any?>, it, null)
                        as suspend CoroutineScope.() -> Unit
                )
            }

            else -> {
                val event = it as t.j_2
                // The counts live in shared Ref.IntRef objects, so they persist across emissions.
                // Event types not listed leave all counts unchanged.
                val staleCount = first as kotlin.jvm.internal.Ref.IntRef
                val providerCount = second as kotlin.jvm.internal.Ref.IntRef
                val trashCount = third as kotlin.jvm.internal.Ref.IntRef
                when (event) {
                    is t.m_2 -> staleCount.element++

                    is t.n_2 -> staleCount.element--

                    is t.l_2 -> staleCount.element--

                    is t.h_2 -> providerCount.element++

                    is t.i_2 -> providerCount.element--

                    is t.d_2 -> trashCount.element++

                    is t.e_2 -> trashCount.element--
                }
                // Each flag is just count > 0. For example, two increments and one decrement leave
                // a count of 1, so the flag stays true.
                val hasStale = staleCount.element > 0
                val hasProvider = providerCount.element > 0
                val hasTrash = trashCount.element > 0
                var changed = false
                val work = fourth as p.a0_2
                if (work.s != hasStale) {
                    work.s = hasStale
                    changed = true
                }
                if (work.t != hasProvider) {
                    work.t = hasProvider
                    changed = true
                }
                if (work.u != hasTrash) {
                    work.u = hasTrash
                    changed = true
                }
                // m is called only when at least one flag flipped, so events that leave every flag
                // unchanged cause no call.
                if (changed) f2.g_2.m(work)
            }
        }
    }
}
