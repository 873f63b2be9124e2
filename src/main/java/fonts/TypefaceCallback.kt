/*
 * Single-method callback handed the loaded Typeface, which may be null.
 */
package fonts

import android.graphics.Typeface

fun interface TypefaceCallback {
    fun onTypefaceLoaded(typeface: Typeface?)
}
