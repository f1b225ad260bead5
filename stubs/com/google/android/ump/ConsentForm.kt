// Stand-in for the User Messaging Platform's ConsentForm (only its dismissed-listener type is used).
package com.google.android.ump

abstract class ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
