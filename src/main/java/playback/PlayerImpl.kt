package playback

import android.view.Surface

import analytics.AnalyticsCollector
import dispatch.AudioEventDispatcher
import dispatch.VideoEventDispatcher

/** adGroupIndex -1 is a content period. */
data class MediaPeriodId(val periodUid: Any, val adGroupIndex: Int = -1) {
    fun isAd() = adGroupIndex != -1
}

class PlaybackInfo(
    val timeline: Timeline,
    val periodId: MediaPeriodId,
    val requestedPositionUs: Long,
    val positionUs: Long
)

/** What the playback thread reports back, with the operations it acknowledges. */
class PlaybackInfoUpdate(
    val playbackInfo: PlaybackInfo,
    val operationAcks: Int = 0,
    val hasDiscontinuity: Boolean = false,
    val discontinuityReason: Int = 0,
    val hasPlayWhenReadyReason: Boolean = false,
    val playWhenReadyReason: Int = 0
)

/** The player's own listener for its renderers' events. */
class ComponentListener(val player: PlayerImpl)

/** The player's state on the application thread, with its listeners. */
class PlayerImpl(var playbackInfo: PlaybackInfo) {
    val listeners = ListenerSet()
    val analyticsCollector = AnalyticsCollector()
    val componentListener = ComponentListener(this)
    val videoEventDispatcher = VideoEventDispatcher(componentListener)
    val audioEventDispatcher = AudioEventDispatcher(componentListener)
    val mediaSourceHolders = ArrayList<MediaSourceHolder>()
    val period = Timeline.Period()
    var pendingOperationAcks = 0
    var pendingDiscontinuity = false
    var pendingDiscontinuityReason = 0
    var pendingPlayWhenReadyReason = 0
    var maskingWindowIndex = -1
    var maskingPositionMs = 0L
    var surface: Surface? = null
        private set

    fun setVideoSurface(surface: Surface?) {
        this.surface = surface
    }

    /**
     * The new info becomes the player's; a position discontinuity goes to the listeners as its
     * reason and position in window time.
     */
    fun updatePlaybackInfo(
        playbackInfo: PlaybackInfo,
        timelineChangeReason: Int,
        playWhenReadyChangeReason: Int,
        positionDiscontinuity: Boolean,
        discontinuityReason: Int,
        discontinuityWindowPositionUs: Long,
        oldMaskingWindowIndex: Int,
        repeatCurrentMediaItem: Boolean
    ) {
        this.playbackInfo = playbackInfo
        if (positionDiscontinuity) {
            listeners.sendEvent(
                EVENT_POSITION_DISCONTINUITY, discontinuityReason to discontinuityWindowPositionUs
            )
        }
    }

    companion object {
        const val EVENT_POSITION_DISCONTINUITY = 11
    }
}
