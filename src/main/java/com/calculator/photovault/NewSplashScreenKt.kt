/*
 * Process-wide hook the splash screen installs to move on once an ad closes.
 */
package com.calculator.photovault

var appopen_close: (() -> Unit)? = null
