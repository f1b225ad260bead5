/*
 * Shows a list of PhotoModel entries as image thumbnails in a RecyclerView, loading each picture
 * file through the shared CommonUtils.imageLoader. Taps and long presses on a row are passed to
 * the OnClickItemListener with the row's adapter position, so the caller must map that position
 * back into the same list it gave this adapter.
 */
package com.calculator.photovault.ui.photo

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calculator.photovault.R
import com.calculator.photovault.databinding.GalleryPhotoItemBinding
import com.calculator.photovault.models.PhotoModel
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.OnClickItemListener
import com.nostra13.universalimageloader.core.DisplayImageOptions

class GalleryCameraPhotoListAdapter(
    val context: Context,
    val list: List<PhotoModel>,
    val listener: OnClickItemListener,
) : RecyclerView.Adapter<GalleryCameraPhotoListAdapter.ViewHolder>() {
    /**
     * Set once in init and never reassigned; the same placeholder shows while loading, for an
     * empty URI and on failure, and images are cached on disk only, turned by EXIF, and decoded as
     * RGB_565 at 2 bytes per pixel.
     */
    private val options: DisplayImageOptions?

    inner class ViewHolder(val viewBinding: GalleryPhotoItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            // adapterPosition is read at click time rather than captured at bind time, so a reused
            // holder reports its current row; it is -1 (NO_POSITION) if the item has just been
            // removed.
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
                // Returning true consumes the long press, so the plain click listener does not
                // also fire.
                true
            }
        }
    }

    init {
        options = DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.ic_photo_empty_icon)
            .showImageForEmptyUri(R.drawable.ic_photo_empty_icon)
            .showImageOnFail(R.drawable.ic_photo_empty_icon)
            .cacheInMemory(false).cacheOnDisk(true).considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565).build()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            GalleryPhotoItemBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The file path is turned into a file URI for the image loader.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val photo = list[position]
        CommonUtils.imageLoader.displayImage(
            "file:///" + photo.folderLockPhotoLocation.toString(),
            holder.viewBinding.thumbImage, options
        )
    }
}
