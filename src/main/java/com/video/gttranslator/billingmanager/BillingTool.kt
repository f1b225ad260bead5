package com.video.gttranslator.billingmanager

/**
 * File-private, so it does not clash with InappUtil's TAG.
 */
private const val TAG = "BillingTool"
