/*
 * Lays items out in three columns and accepts all layout params, setting each cell's height to
 * 0.33 of the width; 900 px gives 297.
 */
package com.calculator.photovault.ui.video

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class VideoGridLayoutManager(context: ImportAlbumsGalleryVideoActivity?) :
    GridLayoutManager(context, 3) {
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        lp?.height = (width * 0.33).toInt() //set dynamic height for grid view
        return true
    }
}
