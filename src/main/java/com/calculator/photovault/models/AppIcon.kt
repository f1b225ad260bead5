/*
 * Immutable record pairing an id and title with a resourceId, compared by value.
 */
package com.calculator.photovault.models

data class AppIcon(
    val id: Int,
    val title: String,
    val resourceId: Int
)
