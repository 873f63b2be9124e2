// Stand-in for OneSignal's permission screen: keeps the permission result it is handed.
package com.onesignal.core.activities

import android.app.Activity

class PermissionsActivity : Activity() {
    var grantResults: IntArray? = null

    companion object {
        @JvmStatic
        fun a(grantResults: IntArray?, activity: PermissionsActivity?) {
            activity!!.grantResults = grantResults
        }
    }
}
