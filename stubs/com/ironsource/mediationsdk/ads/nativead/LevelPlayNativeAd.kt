// Plain stand-in for ironSource's native ad.
package com.ironsource.mediationsdk.ads.nativead

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo

class LevelPlayNativeAd {
    var c: LevelPlayNativeAdListener? = null
}

fun interface LevelPlayNativeAdListener {
    fun onAdClicked(ad: LevelPlayNativeAd, adInfo: AdInfo)
}
