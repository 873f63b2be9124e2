/*
 * Thin wrappers over Android Log at debug and error level, plus a condition check that throws
 * IllegalStateException.
 */
package util

import android.util.Log

object DebugUtils {

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun logError(tag: String, message: String, error: Throwable) {
        Log.e(tag, message, error)
    }

    /** Throws IllegalStateException when the condition is false. */
    @JvmStatic
    fun checkCondition(condition: Boolean) {
        check(condition)
    }
}
