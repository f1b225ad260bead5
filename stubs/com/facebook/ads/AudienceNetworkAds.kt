// Stand-in for Meta Audience Network's AudienceNetworkAds: initialisation does nothing.
package com.facebook.ads

import android.content.Context

object AudienceNetworkAds {
    @JvmStatic
    fun initialize(context: Context) {}
}
