// Stand-in for Google Mobile Ads' InitializationStatus (passed to the listener only; no members are read).
package com.google.android.gms.ads.initialization

interface InitializationStatus
