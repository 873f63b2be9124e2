// Stand-in for Unity Ads' bidding signals.
package com.unity3d.services.ads.gmascar.models

class BiddingSignals
