/*
 * The application's start-up work that must not run on the main thread (StartAgentService runs it
 * for any case other than 0): reads the last Java crash CrashReporter wrote
 * (crash/last-java.txt), on the crash record's writer thread so it never overlaps a note being
 * written, and returns it, or null when there is none or it cannot be read.
 */
package app.chat

import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartupTask {
    suspend fun run(): SeenRecord? = withContext(Dispatchers.IO) {
        runCatching { CrashReporter2.writerExecutor.submit(Callable { CrashReporter2.loadLastCrash() }).get() }.getOrNull()
    }
}
