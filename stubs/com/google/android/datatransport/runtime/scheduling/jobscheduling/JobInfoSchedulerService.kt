// Stand-in for Google datatransport's upload job: a JobService that uploads nothing.
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobParameters
import android.app.job.JobService

class JobInfoSchedulerService : JobService() {
    override fun onStartJob(params: JobParameters?) = true

    override fun onStopJob(params: JobParameters?) = false
}
