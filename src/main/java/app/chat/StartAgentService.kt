/*
 * Runs one of two startup actions chosen by caseId: 0 initializes the services of a
 * NativeApplication receiver and returns Unit, and any other value runs a StartupTask receiver and
 * returns its result.
 */
package app.chat

import com.prisalin.teleply.NativeApplication

class StartAgentService(
    val receiver: Any?,
    val caseId: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                (receiver as NativeApplication).services().initialize()
                Unit
            }
            else -> (receiver as StartupTask).run()
        }
    }
}
