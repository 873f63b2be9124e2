package analytics

import android.os.SystemClock

import playback.ListenerSet

/** An event at eventTime, with its payload and the type of what happened. */
class AnalyticsEvent(val eventTime: Long, val payload: Any?, val type: Int)

/** Sends analytics events to its listeners, stamped with the realtime clock. */
class AnalyticsCollector : ListenerSet() {

    fun currentEventTime(): Long = SystemClock.elapsedRealtime()

    fun sendEvent(eventTime: Long, eventFlag: Int, event: AnalyticsEvent) {
        sendEvent(eventFlag, event)
    }
}
