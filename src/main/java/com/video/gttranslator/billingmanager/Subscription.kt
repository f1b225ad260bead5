/*
 * Names the purchase kinds: monthly, yearly and in-app.
 */
package com.video.gttranslator.billingmanager

enum class Subscription {
    MONTH, YEAR, INAPP
}
