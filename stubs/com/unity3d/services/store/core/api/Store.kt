// Stand-in for Unity Ads' store API: keeps the last operation and its result.
package com.unity3d.services.store.core.api

object Store {
    var operation: Int? = null
    var result: String? = null

    @JvmStatic
    fun a(operation: Int?, result: String?) {
        this.operation = operation
        this.result = result
    }
}
