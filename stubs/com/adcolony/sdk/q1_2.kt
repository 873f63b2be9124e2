// Stand-in for an AdColony SDK helper: a condition that f() opens.
package com.adcolony.sdk

import android.os.ConditionVariable

class q1_2 : ConditionVariable() {
    fun f() = open()
}
