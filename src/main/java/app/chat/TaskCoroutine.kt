/*
 * Runs one of seventeen suspending bodies picked by an integer. Each body casts the untyped
 * payload to the type it needs, so pairing a kind with the wrong payload fails with
 * ClassCastException on invoke. Most bodies return Unit, the decoding body returns the decoded
 * result, and the collecting and scope bodies return what their last call gives. The clock body
 * and the channel body loop with no exit of their own.
 */
package app.chat

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.withFrameMillis
import androidx.compose.runtime.withFrameNanos
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * The bodies of several suspending blocks, chosen by [kind]. [payload] is the object the block
 * works on; [sampleSize] is only used by the byte-decoding block.
 */
internal class TaskCoroutine(
    private val kind: Int,
    private val payload: Any?,
    private val sampleSize: Int = 0,
) {
    suspend operator fun invoke(): Any? = when (kind) {
        // Animates to zero over 300 ms with the shared ease-out curve and suspends until the
        // animation ends.
        0 -> {
            (payload as Animatable<Float, AnimationVector1D>)
                .animateTo(0f, tween(300, easing = easeOutCurve))
            Unit
        }

        1 -> {
            (payload as ChatListState).awaitSettings()
            Unit
        }

        2 -> {
            val clock = payload as MutableLongState
            // Ticks the held time once a second.
            while (true) {
                val now = System.currentTimeMillis()
                clock.longValue = now
                // The first tick is written at once; the loop has no exit and ends only when the
                // coroutine is cancelled during delay.
                delay(1000L)
            }
        }

        3 -> {
            val handler = payload as ChatRequestHandler
            // Waits one frame, then sets the flag only if the handler is ready at that moment.
            withFrameNanos(j4.d0_2(28))
            if (handler.isReady()) handler.animationState.c.value = true
            Unit
        }

        4 -> {
            val paging = payload as p.k1_2
            // The value read from a is subtracted from the one read from d, so readings of 120 and
            // 100 give a drift of 20.
            val drift = paging.d.g() - paging.a.g()
            r.x2_2.g(paging, drift)
            Unit
        }

        // sampleSize is 0 unless the caller passed one.
        5 -> BitmapDecoder.decodeBytesSampled(sampleSize, payload as ByteArray)

        6 -> {
            val upload = payload as m0.e_2
            coroutineScope(ScopeBlock(upload, null, 12))
            Unit
        }

        7 -> {
            val node = payload as d0.z0_2
            val items = k.i0_2()
            node.a.a.collect(ValueCollector(1, items, node))
        }

        8 -> {
            (payload as suspend () -> Any?)()
            Unit
        }

        9 -> {
            val node = payload as p.z_2
            val timeout = (f2.g_2.i(node, g2.q1_2.s) as g2.t2_2).c()
            // The callback runs only if it is still set when the wait ends; cancelling during the
            // wait skips it.
            delay(timeout)
            node.O?.invoke()
            Unit
        }

        10 -> {
            // Three mutable holders go to the collector, so it can keep values between emissions.
            val first = Ref.ObjectRef<Any?>()
            val second = Ref.ObjectRef<Any?>()
            val third = Ref.ObjectRef<Any?>()
            val node = payload as p.a0_2
            node.r.a.collect(TrackingCollector(first, second, third, node, 3))
        }

        11 -> {
            t5.a_2.e(payload as p.e0_2, null)
            Unit
        }

        12 -> {
            val node = payload as p.r0_2
            // Waits on the channel, then handles the pending work one frame later.
            while (true) {
                node.B?.o()
                if (node.w != null) {
                    withFrameMillis(j4.d0_2(28))
                    (node.w as p.d1_2?)?.d()
                }
            }
        }

        13 -> {
            val latest = Ref.ObjectRef<Any?>()
            val node = payload as q0.n3_2
            node.r.a.collect(ValueCollector(8, latest, node))
        }

        14 -> {
            val channel = (payload as i4.a_2).f as d6.f_2
            coroutineScope(l4.n_2(channel, null, 14))
        }

        15 -> {
            val state = (payload as u2.r_2).f as AnimationState<Float, AnimationVector1D>
            state.animateTo(
                0f,
                spring(stiffness = 400f, visibilityThreshold = 0.5f),
                sequentialAnimation = true,
            )
            Unit
        }

        else -> {
            // Any kind not matched above, negatives included, ends here.
            val node = payload as z1.e0_2
            with(node.t) { node.invoke() }
            Unit
        }
    }
}
