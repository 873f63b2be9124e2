package playback

class PlaybackException(message: String) : Exception(message)

/** A message for a target; whoever waits on it is woken once it is processed. */
class PlayerMessage(val target: Target, val type: Int, val payload: Any?) {

    fun interface Target {
        fun handleMessage(type: Int, payload: Any?)
    }

    private val lock = Object()
    var isDelivered = false
        private set
    var isProcessed = false
        private set
    @Volatile var isCanceled = false
        private set

    /** Stops a delivery that hasn't begun; the message counts as processed, not delivered. */
    fun cancel() = synchronized(lock) {
        isCanceled = true
        markAsProcessed(false)
    }

    fun markAsProcessed(delivered: Boolean) = synchronized(lock) {
        isDelivered = isDelivered || delivered
        isProcessed = true
        lock.notifyAll()
    }

    /** Waits until the message is processed; true if it reached its target. */
    fun blockUntilDelivered(): Boolean = synchronized(lock) {
        while (!isProcessed) lock.wait()
        isDelivered
    }
}
