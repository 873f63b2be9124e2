// Stand-in for a Vungle SDK helper: keeps the store it is handed.
package com.vungle.warren

import com.vungle.warren.model.b0_2

class h1_2 {
    var store: b0_2? = null

    fun e(store: b0_2) {
        this.store = store
    }
}
