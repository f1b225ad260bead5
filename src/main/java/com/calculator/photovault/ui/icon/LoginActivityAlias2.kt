/*
 * Empty Activity subclass; it declares nothing and inherits every behaviour.
 */
package com.calculator.photovault.ui.icon

import android.app.Activity

class LoginActivityAlias2 : Activity()
