// Stand-in for a shrunk androidx logging helper: writes the line to android Log.
package androidx.appcompat.app

import android.util.Log

object a_2 {
    @JvmStatic
    fun L(message: String) {
        Log.i("FIAM.Headless", message)
    }
}
