// Stand-in for the Unity Ads entry point: only its show completion states.
package com.unity3d.ads

class UnityAds {
    enum class UnityAdsShowCompletionState { SKIPPED, COMPLETED }
}
