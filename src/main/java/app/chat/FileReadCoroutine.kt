/*
 * Two suspend helpers each run a task for the file on Dispatchers.IO and publish its result into a
 * ProduceStateScope, where the composition reading it picks it up.
 */
package app.chat

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Runs [FileRenderTask] for [file] on the IO dispatcher and stores its result in [state].
 */
suspend fun FileReadCoroutine(file: File, state: ProduceStateScope<Any?>) {
    // withContext suspends until the task finishes, so state changes only after the IO work
    // completes.
    val result = withContext(Dispatchers.IO, FileRenderTask(file, null, 0) as suspend CoroutineScope.() -> Any?)
    state.value = result
}

/**
 * Runs [BackgroundTask] for [file] on the IO dispatcher and stores its result in [state].
 */
suspend fun FileReadBackgroundCoroutine(file: File, state: ProduceStateScope<Any?>) {
    val result = withContext(Dispatchers.IO, BackgroundTask(file, null, 4) as suspend CoroutineScope.() -> Any?)
    state.value = result
}
