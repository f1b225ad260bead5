// Stand-in for Firebase's FirebaseApp: initialisation only hands back an instance.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor() {
    companion object {
        private val instance = FirebaseApp()

        /**
         * Never null here; the real call returns null when no Firebase options are found in the
         * app's resources.
         */
        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? = instance
    }
}
