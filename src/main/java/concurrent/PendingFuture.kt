package concurrent

import futures.CancelledState

/** A result to come: state is null while pending, then the value or a CancelledState, once. */
class PendingFuture {
    @Volatile
    var state: Any? = null
        private set

    fun set(value: Any?): Boolean = complete(value)

    fun cancel(mayInterrupt: Boolean): Boolean = complete(CancelledState(mayInterrupt))

    @Synchronized
    private fun complete(newState: Any?): Boolean {
        if (state != null) return false
        state = newState
        return true
    }
}
