// Stand-in for Google Mobile Ads' LoadAdError; also holds the stand-in's own helper that reports every load as unfilled.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

/** Every load fails with "no fill", reported on the main looper as the SDK reports it asynchronously. */
internal fun postNoFill(onFailed: (LoadAdError) -> Unit) {
    Handler(Looper.getMainLooper()).post { onFailed(LoadAdError(3, "No fill (ads stand-in)", "com.google.android.gms.ads")) }
}
