package playback

/** Periods by uid, each with its position in its window in microseconds. */
open class Timeline(val periods: Map<Any, Long>) {

    class Period {
        var uid: Any? = null
        var positionInWindowUs = 0L
    }

    fun isEmpty() = periods.isEmpty()

    fun getPeriodByUid(uid: Any, period: Period): Period {
        period.uid = uid
        period.positionInWindowUs = periods.getValue(uid)
        return period
    }
}

/** The children's periods, one after another. */
class PlaylistTimeline(vararg val timelines: Timeline) :
    Timeline(timelines.fold(emptyMap()) { all, child -> all + child.periods })

class MediaSourceHolder {
    var timeline: Timeline? = null
}
