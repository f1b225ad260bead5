/*
 * Holds one process-wide callback taking a String, null until assigned.
 */
@file:JvmName("ApplicationClassKt")
package com.calculator.photovault

var nativeAdLisnter: ((String) -> Unit)? = null
