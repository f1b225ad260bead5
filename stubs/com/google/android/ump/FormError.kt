// Stand-in for the User Messaging Platform's FormError.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)
