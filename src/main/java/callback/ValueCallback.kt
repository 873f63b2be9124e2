/*
 * A single-method callback that receives one value, possibly null.
 */
package callback

fun interface ValueCallback {
    fun onValue(value: Any?)
}
