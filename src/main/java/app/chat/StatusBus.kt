/*
 * The process-wide push status as the push controller and the screens see it: the same state
 * AppState holds (enabled flag, phase, online and computer counts, reason), read through state and
 * replaced through setState.
 */
package app.chat

object StatusBus {
    @JvmField
    val state = AppState.state

    @JvmStatic
    fun setState(status: PushStatus) = AppState.setState(status)
}
