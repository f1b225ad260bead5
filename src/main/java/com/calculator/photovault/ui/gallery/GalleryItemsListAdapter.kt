/*
 * Shows gallery items as a grid of thumbnails loaded by the universal image loader from local file
 * paths. Each position in the list maps to one row. Video items load their thumbnail file and show
 * a play overlay, and other items load the stored gallery file itself. The placeholder icon
 * appears while loading, for an empty URI and on failure, and bitmaps are cached on disk only and
 * decoded as RGB_565. Clicks and long clicks are passed to the listener with the holder's current
 * adapter position.
 */
package com.calculator.photovault.ui.gallery

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calculator.photovault.R
import com.calculator.photovault.databinding.GalleryPhotoItemBinding
import com.calculator.photovault.models.GalleryModel
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.OnClickItemListener
import com.nostra13.universalimageloader.core.DisplayImageOptions

/**
 * GalleryItemsListAdapter class is adapter class for Gallery items which contain folder lock file (hidden file)
 * */
class GalleryItemsListAdapter(
    val context: Context,
    val list: List<GalleryModel>,
    val listener: OnClickItemListener
) : RecyclerView.Adapter<GalleryItemsListAdapter.ViewHolder>() {

    // Display Image options of universal image loader library
    private val options = DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.ic_photo_empty_icon) // resource or drawable
        .showImageForEmptyUri(R.drawable.ic_photo_empty_icon) // resource or drawable
        .showImageOnFail(R.drawable.ic_photo_empty_icon) // resource or drawable
        .cacheInMemory(false)
        .cacheOnDisk(true)
        .considerExifParams(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build()

    /**
     * Inflates the item layout through its generated view binding class
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        var binding = GalleryPhotoItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: GalleryItemsListAdapter.ViewHolder, position: Int) {
        val item = list[position]
        // The path is appended after a file scheme prefix so the loader reads the image from local
        // storage.
        CommonUtils.imageLoader.displayImage(StringBuilder("file:///").apply {
            if (item._isVideo) {
                // Visibility is set in both branches because recycled holders keep the overlay
                // state from their previous item.
                holder.viewBinding.playThumbImage.visibility = View.VISIBLE
                holder.viewBinding.playThumbImage.setBackgroundResource(R.drawable.ic_video_play)
                append(item._thumbnail_video_location.toString())
            } else {
                // INVISIBLE rather than GONE keeps the overlay's space in the layout.
                holder.viewBinding.playThumbImage.visibility = View.INVISIBLE
                append(item._folderLockgalleryfileLocation.toString())
            }
        }.toString(), holder.viewBinding.thumbImage, options)
    }

    /**
     * It is an inner class so the click handlers can reach the adapter's listener.
     */
    inner class ViewHolder(val viewBinding: GalleryPhotoItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            // The position is read when the click happens, not at bind time, so it stays correct
            // after rows move.
            viewBinding.root.setOnClickListener { view ->
                listener.onClickItem(view, getAdapterPosition())
            }
            viewBinding.root.setOnLongClickListener({ view ->
                listener.onLongClickItem(view, getAdapterPosition())
                // Returning true consumes the long press so the ordinary click listener does not
                // also fire.
                return@setOnLongClickListener true
            })
        }
    }
}
