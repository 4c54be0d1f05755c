/*
 * A start-up step that StartAgentService runs for its other kinds: run does the step and gives
 * back its result.
 */
package app.chat

fun interface StartupTask {
    suspend fun run(): Any?
}
