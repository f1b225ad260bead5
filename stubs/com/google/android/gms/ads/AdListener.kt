// Stand-in for Google Mobile Ads' AdListener.
package com.google.android.gms.ads

/**
 * Lacks the real AdListener's onAdClosed callback.
 */
abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}
