// Stand-in for the User Messaging Platform's ConsentRequestParameters (+Builder).
package com.google.android.ump

class ConsentRequestParameters private constructor() {
    class Builder {
        fun setTagForUnderAgeOfConsent(tag: Boolean): Builder = this

        fun build(): ConsentRequestParameters = ConsentRequestParameters()
    }
}
