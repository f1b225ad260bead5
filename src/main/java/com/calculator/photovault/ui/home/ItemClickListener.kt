/*
 * Callback that receives the adapter position of a tapped list row.
 */
package com.calculator.photovault.ui.home

interface ItemClickListener {
    fun onClickItem(position: Int)
}
