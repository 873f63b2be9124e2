package controllers

/** Follows one tracked state; updateCallback passes a value to the callback. */
class StateController(var callback: ((Any?) -> Unit)?) {
    var currentValue: Any? = null

    fun updateCallback(callback: ((Any?) -> Unit)?, value: Any?) {
        callback?.invoke(value)
    }
}
