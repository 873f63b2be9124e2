// Stand-in for Unity Ads' bidding manager: keeps the signals or the failure it is handed.
package com.unity3d.services.ads.gmascar.managers

import com.unity3d.services.ads.gmascar.models.BiddingSignals

class BiddingBaseManager {
    var signals: BiddingSignals? = null
    var failure: String? = null

    companion object {
        @JvmStatic
        fun a(manager: BiddingBaseManager?, signals: BiddingSignals?) {
            manager!!.signals = signals
        }

        @JvmStatic
        fun b(manager: BiddingBaseManager?, failure: String?) {
            manager!!.failure = failure
        }
    }
}
