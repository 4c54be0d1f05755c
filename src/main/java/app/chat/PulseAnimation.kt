/*
 * Small suspend helpers for animation state. blinkState sets the flag true only after b6.i(400)
 * when animate is set. pulseSteps cycles steps through 0 to 3 only when animate is false.
 * updatePlayer rebuilds the player value only when start is true.
 */
package app.chat

import t6.y

internal suspend fun blinkState(blink: t0.w0_2<Boolean>, animate: Boolean) {
    blink.value = if (animate) {
        b6.i(400)
        true
    } else {
        false
    }
}

internal suspend fun pulseSteps(steps: t0.b1_2, animate: Boolean) {
    if (animate) return
    // This loop has no exit, so the function never returns normally.
    while (true) {
        steps.h(0)
        b6.i(350)
        steps.h(1)
        b6.i(1050)
        steps.h(2)
        b6.i(180)
        steps.h(3)
        b6.i(1700)
    }
}

internal suspend fun updatePlayer(player: o0.o1_2, start: Boolean) {
    if (player.m().b.c) return
    player.h?.let { listener->
        listener.a(u.b_2.a(player.m().y()))
    }
    if (!start) return
    val newValue = o0.o1_2.e(
        player.m().a,
        player.m().b.e().let { q2.d0_2.b(it, it) },
    )
    player.c.j(newValue)
    // w is set to match the value just passed to player.c.j.
    player.w = newValue.b
    player.p(d0.m0_2.None)
}
