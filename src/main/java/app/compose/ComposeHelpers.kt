/*
 * Helpers for Compose runtime internals: shared empty constants, a slot bit-packing helper, and a
 * way to call a composable lambda directly. rememberStableChildren keeps one lambda object per
 * composition position and swaps its block in place. When a tracked block is replaced, it
 * invalidates the scopes that read it.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import c5.c_2
import t0.o1_2

@JvmField
val emptyStackTrace: Array<StackTraceElement> = emptyArray()

@JvmField
val emptyTable: LongObjectTable = LongObjectTable(0, LongArray(0), emptyArray<Any?>())

// Moves the bits to the position of the slot: three bits per slot, ten slots, after one leading bit.
fun slotBits(bits: Int, slot: Int): Int = bits shl (slot % 10 * 3 + 1)

fun threadId(): Long = Thread.currentThread().id

fun callComposable(composer: Composer, composable: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val function = composable as Function2<Composer, Int, Unit>
    // The cast relies on the lambda also being a two-argument function taking the composer and an
    // int, and 1 is passed as that int.
    function(composer, 1)
}

@PublishedApi
@JvmName("rememberKeyedState")
internal fun rememberStableChildren(
    key: Int,
    function: c_2,
    composer: Composer,
): ComposableLambdaImpl {
    var remembered = composer.rememberedValue()
    // On first composition nothing is remembered yet, so a new group is created and stored, and
    // later passes reuse it.
    if (remembered === Composer.Empty) {
        remembered = ComposableLambdaImpl(key, true, function)
        composer.updateRememberedValue(remembered)
    }
    val group = remembered as ComposableLambdaImpl
    if (group.comparator != function) {
        // A null comparator means this is the first assignment, which needs no invalidation.
        val replaced = group.comparator != null
        group.comparator = function
        // A tracked group whose block was replaced invalidates the scopes that read it.
        if (replaced && group.tracked) {
            val up = group.up
            if (up != null) {
                up.a?.s(up, null)
                group.up = null
            }
            val computations = group.computations
            if (computations != null) {
                val count = computations.size
                for (index in 0 until count) {
                    val computation = computations[index]
                    computation.a?.s(computation, null)
                }
                // Clearing the list keeps the same readers from being invalidated again on the
                // next replacement.
                computations.clear()
            }
        }
    }
    return group
}

/**
 * A null receiver always yields true.
 */
internal fun o1_2?.supportsMeaningfulEquality(other: o1_2): Boolean =
    this == null || (this is o1_2 && (!b() || this == other || c == other.c))
