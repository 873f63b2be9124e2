// Stand-in for Unity Ads' show operation: keeps the failure or the completion state it is handed.
package com.unity3d.services.ads.operation.show

import com.unity3d.ads.UnityAds

class ShowOperationState {
    var failure: String? = null
    var completionState: UnityAds.UnityAdsShowCompletionState? = null

    companion object {
        @JvmStatic
        fun b(state: ShowOperationState?, failure: String?) {
            state!!.failure = failure
        }

        @JvmStatic
        fun d(state: ShowOperationState?, completion: UnityAds.UnityAdsShowCompletionState?) {
            state!!.completionState = completion
        }
    }
}
