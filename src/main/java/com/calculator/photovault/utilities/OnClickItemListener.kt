/*
 * Callback for taps and long presses on list items, passing the view and its position.
 */
package com.calculator.photovault.utilities

import android.view.View

interface OnClickItemListener {
    fun onClickItem(view: View, position: Int)
    fun onLongClickItem(view: View, position: Int)
}
