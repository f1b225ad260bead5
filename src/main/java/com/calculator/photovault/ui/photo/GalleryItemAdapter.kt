/*
 * Shows ImportEntModel entries as thumbnails in a RecyclerView and marks the selected ones with a
 * tick overlay. Each item's selection flag lives on the model, so whoever handles the forwarded
 * click or long press with its adapter position changes the flag and then notifies this adapter to
 * redraw the tick. mList is read at bind time, so swapping it needs a data-set change
 * notification.
 */
package com.calculator.photovault.ui.photo

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calculator.photovault.R
import com.calculator.photovault.databinding.CustomGalleryItemBinding
import com.calculator.photovault.models.ImportEntModel
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.OnClickItemListener
import com.nostra13.universalimageloader.core.DisplayImageOptions

class GalleryItemAdapter(
    private val context: Context,
    var mList: ArrayList<ImportEntModel>,
    val listener: OnClickItemListener
) :
    RecyclerView.Adapter<GalleryItemAdapter.ViewHolder>() {
    /**
     * The image loader gets the same placeholder for loading, empty URI and failure, skips the
     * memory cache, caches on disk, follows EXIF rotation and decodes as RGB_565.
     */
    private val options: DisplayImageOptions = DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.ic_photo_empty_icon)
        .showImageForEmptyUri(R.drawable.ic_photo_empty_icon)
        .showImageOnFail(R.drawable.ic_photo_empty_icon)
        .cacheInMemory(false).cacheOnDisk(true).considerExifParams(true)
        .bitmapConfig(Bitmap.Config.RGB_565).build()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CustomGalleryItemBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val picture = mList[position]
        Log.d("TAG", "onBindViewHolder: "+"file:///" + picture.GetPath().toString())
        CommonUtils.imageLoader
            .displayImage("file:///" + picture.GetPath().toString(), holder.viewBinding.thumbImage, options)

        // Both branches are needed because holders are recycled: a holder last bound to a selected
        // item would otherwise keep its tick. INVISIBLE keeps the tick's layout space, so the cell
        // does not shift when it toggles.
        val select: Boolean = picture.GetThumbnailSelection()
        if (select) {
            holder.viewBinding.tickImageView.visibility = View.VISIBLE
        } else {
            holder.viewBinding.tickImageView.visibility = View.INVISIBLE
        }
    }

    /**
     * Listeners are attached once per holder and read adapterPosition at event time, so recycled
     * holders report the row they currently show.
     */
    inner class ViewHolder(val viewBinding: CustomGalleryItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            viewBinding.root.setOnClickListener {
                listener.onClickItem(
                    it,
                    adapterPosition
                )
            }
            viewBinding.root.setOnLongClickListener {
                listener.onLongClickItem(
                    it,
                    adapterPosition
                )
                true
            }
        }
    }
}
