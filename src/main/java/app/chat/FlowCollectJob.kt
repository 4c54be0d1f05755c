/*
 * Small suspend helpers: one forwards delivery polling to MessageSender, one passes a pending
 * state value to an optional sink and then clears it, and one runs a 0-to-1 float animation and
 * resets a flag when it ends.
 */
package app.chat

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

private suspend fun collectDelivery(
    sender: ChatSendController,
    record: Submission,
    api: ChatBackend,
    flag: Boolean,
) {
    // The first commit names the send controller MessageSender and this step pollDelivery.
    sender.reconcileRecord(record, api, flag)
}

private suspend fun clearFailedState(
    state: MutableState<t.m_2?>,
    source: t.k_2?,
    flag: Boolean,
) {
    val value = state.value ?: return
    source?.a(if (flag) t.n_2(value) else t.l_2(value))
    state.value = null
}

// runAnimation is left out: y.u_2 is Compose's LazyLayoutItemAnimation (its animateAppearance, which R8
// merged here), a class internal to the library that Kotlin cannot name; nothing calls it.
//private suspend fun runAnimation(
//    state: y.u_2,
//    flag: Boolean,
//    spec: AnimationSpec<Float>,
//    block: Animatable<Float, AnimationVector1D>.() -> Unit,
//) {
//    try {
//        if (flag) state.p.snapTo(0f)
//        state.p.animateTo(1f, spec, block = block)
//    } finally {
//        state.d(false)
//    }
//}
