// Stand-in for the User Messaging Platform's ConsentInformation: the update succeeds at once, and ads may not be requested.
package com.google.android.ump

import android.app.Activity

class ConsentInformation internal constructor() {
    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    ) {
        // onFailure is never called; the real update contacts a server and reports asynchronously.
        onSuccess.onConsentInfoUpdateSuccess()
    }

    fun canRequestAds(): Boolean = false
}
