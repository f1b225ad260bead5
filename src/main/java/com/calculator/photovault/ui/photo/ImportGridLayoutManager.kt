package com.calculator.photovault.ui.photo

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ImportGridLayoutManager(activity: ImportAlbumsGalleryItemActivity) :
    GridLayoutManager(activity, 3) {
    // Each cell is made a third of the grid width tall.
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        // With 0.33, a width of 1080 px gives rows 356 px tall (356.4 truncated).
        val cellHeight =
            (width * 0.33).toInt()
        if (lp != null) {
            lp.height = cellHeight
        }
        // Always true, so the existing params are kept.
        return true
    }
}
