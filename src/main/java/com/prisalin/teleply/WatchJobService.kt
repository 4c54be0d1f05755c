/*
 * The job NativeWatchManager schedules (id 4104, periodic): each run checks the watched chat once
 * (checkWatchStatus) off the main thread and then reports the job finished. A run the system stops
 * early is cancelled and asks for no reschedule, since the periodic schedule brings the next one.
 */
package com.prisalin.teleply

import android.app.job.JobParameters
import android.app.job.JobService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

class WatchJobService : JobService() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val running = ConcurrentHashMap<Int, Job>()

    override fun onStartJob(params: JobParameters): Boolean {
        val manager = (application as NativeApplication).getWatchManager()
        val job = scope.launch(start = CoroutineStart.LAZY) {
            try {
                manager.checkWatchStatus()
            } finally {
                // After onStopJob the entry is gone already and the system expects no report.
                if (running.remove(params.jobId) != null) jobFinished(params, false)
            }
        }
        running[params.jobId] = job
        job.start()
        // The work goes on in the coroutine; jobFinished reports its end.
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        running.remove(params.jobId)?.cancel()
        return false
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
