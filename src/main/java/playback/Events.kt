/*
 * A copy-on-write listener list that sends each flagged event to all listeners, plus the event
 * types the player posts.
 */
package playback

import java.util.concurrent.CopyOnWriteArrayList

import analytics.AnalyticsEvent
import video.VideoSize

fun interface EventListener {
    fun onEvent(eventFlag: Int, event: Any?)
}

/** Delivers each event, with its flag, to every registered listener. */
open class ListenerSet {
    /**
     * Copy-on-write lets sendEvent iterate while listeners are being added, without a lock.
     */
    private val listeners = CopyOnWriteArrayList<EventListener>()

    fun add(listener: EventListener) {
        listeners.add(listener)
    }

    fun sendEvent(eventFlag: Int, event: Any?) {
        for (listener in listeners) listener.onEvent(eventFlag, event)
    }
}

class VideoSizeEvent(val videoSize: VideoSize?)

typealias PlayerEvent = AnalyticsEvent
