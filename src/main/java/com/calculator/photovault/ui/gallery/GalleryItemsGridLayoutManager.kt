package com.calculator.photovault.ui.gallery

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid layout manager with 3 columns
 * each item's height is set to a third of the layout's width
 * */
class GalleryItemsGridLayoutManager(activity : GalleryItemsListActivity) :
    GridLayoutManager(activity, 3) {

    /**
     * Each item is given a fixed height here, and its params are always accepted.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        // A width of 1080 gives 356.4, which is truncated to 356.
        var size = (width * 0.33)
        lp?.height = size.toInt()
        return true
    }
}
