// Stand-in for IronSource's IronLog: writes each line to android Log under its own name.
package com.ironsource.mediationsdk.logger

import android.util.Log

enum class IronLog {
    INTERNAL;

    fun verbose(message: String) {
        Log.v(name, message)
    }
}
