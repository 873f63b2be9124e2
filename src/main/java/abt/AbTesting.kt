package abt

import java.util.Date

class ExperimentException(message: String) : Exception(message)

data class ExperimentInfo(
    val experimentId: String,
    val variantId: String,
    val triggerEventName: String,
    val startTime: Date,
    val triggerTimeoutMillis: Long,
    val timeToLiveMillis: Long
)

/** Keeps the active experiment; each one is recorded to analytics, and there must be one. */
class AbTesting(private val analytics: MutableList<ExperimentInfo>?) {
    var active: ExperimentInfo? = null
        private set

    fun setActiveExperiment(info: ExperimentInfo) {
        val recorder = analytics ?: throw ExperimentException("The Analytics SDK is not available.")
        recorder.add(info)
        active = info
    }
}
