/*
 * Shows a grid of stored videos from list. Each thumbnail is loaded from the model's thumbnail
 * location as a file URI through the image loader held in CommonUtils. One DisplayImageOptions
 * object is built per adapter and reused for every row. Clicks and long clicks reach the listener
 * with the position the holder has when the event fires. Because list is a var, callers can swap
 * it out and then notify the adapter.
 */
package com.calculator.photovault.ui.video

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calculator.photovault.R
import com.calculator.photovault.databinding.CustomGalleryItemBinding
import com.calculator.photovault.models.VideoModel
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.OnClickItemListener
import com.nostra13.universalimageloader.core.DisplayImageOptions

class GalleryVideoListAdapter(
    val context: Context, var list: List<VideoModel>, val listener: OnClickItemListener
) : RecyclerView.Adapter<GalleryVideoListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            CustomGalleryItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }
    /**
     * The same video placeholder covers loading, empty URI and failure. Images are cached on disk
     * only, EXIF orientation is applied, and RGB_565 uses 2 bytes per pixel instead of 4, halving
     * bitmap memory.
     */
    private val options: DisplayImageOptions = DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.ic_video_empty_icon)
        .showImageForEmptyUri(R.drawable.ic_video_empty_icon)
        .showImageOnFail(R.drawable.ic_video_empty_icon)
        .cacheInMemory(false)
        .cacheOnDisk(true)
        .considerExifParams(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build()

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        Log.d("TAG", "onBindViewHolder: file:///" + model.getthumbnail_video_location().toString())
        CommonUtils.imageLoader
            .displayImage("file:///" + model.getthumbnail_video_location().toString(), holder.viewBinding.thumbImage, options)

        holder.viewBinding.playThumbImage.setBackgroundResource(R.drawable.ic_video_play)
    }

    inner class ViewHolder(val viewBinding: CustomGalleryItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            // The position is read when the event happens, so it matches the row's current place
            // in list.
            viewBinding.root.setOnClickListener { v: View ->
                listener.onClickItem(
                    v,
                    adapterPosition
                )
            }
            viewBinding.root.setOnLongClickListener { v: View ->
                listener.onLongClickItem(v, adapterPosition)
                true
            }
        }
    }
}
