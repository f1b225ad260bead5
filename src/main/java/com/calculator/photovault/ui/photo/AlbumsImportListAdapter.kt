/*
 * Shows album entries for import in a RecyclerView: each row gets a checkbox reflecting the item's
 * check flag, the album name's last path segment as a marquee, and a thumbnail loaded from the
 * item's path through the shared image loader. Row clicks are passed to the supplied listener with
 * the holder's position. Checkbox toggles are written back into the same list item, so the list
 * itself holds the selection state across view recycling.
 */
package com.calculator.photovault.ui.photo

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calculator.photovault.R
import com.calculator.photovault.databinding.ImportAlbumListItemBinding
import com.calculator.photovault.models.ImportAlbum
import com.calculator.photovault.utilities.CommonUtils
import com.calculator.photovault.utilities.OnClickItemListener
import com.nostra13.universalimageloader.core.DisplayImageOptions
import java.io.File

class AlbumsImportListAdapter(
    val context: Context,
    val list: ArrayList<ImportAlbum>,
    val isVideo: Boolean,
    val listener: OnClickItemListener
) : RecyclerView.Adapter<AlbumsImportListAdapter.ViewHolder>() {

    /**
     * The same folder icon is shown while loading, for an empty URI and on failure; thumbnails are
     * cached on disk but not in memory, and RGB_565 decodes at two bytes per pixel.
     */
    private val options = DisplayImageOptions.Builder()
        .showImageOnLoading(R.drawable.empty_folder_album_icon)
        .showImageForEmptyUri(R.drawable.empty_folder_album_icon)
        .showImageOnFail(R.drawable.empty_folder_album_icon)
        .cacheInMemory(false).cacheOnDisk(true)
        .considerExifParams(true)
        .bitmapConfig(Bitmap.Config.RGB_565)
        .build()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        return ViewHolder(
            ImportAlbumListItemBinding.inflate(inflater, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val itemList = list[position]
        holder.viewBinding.run {
            this.playImageAlbum.tag = position
            this.checkBox.tag = position
            // Restores the stored selection on a recycled row, since the checkbox view may still
            // show the state of a previously bound item.
            this.checkBox.isChecked = itemList.GetAlbumFileCheck()
            // Only the part after the last separator is shown, so "/storage/DCIM/Camera" displays
            // as "Camera".
            this.nameTv.text = File(itemList.GetAlbumName()).name
            // The marquee scrolls only while the view is selected and single-line, which is why
            // all three are set.
            nameTv.isSelected = true
            nameTv.ellipsize = TextUtils.TruncateAt.MARQUEE
            nameTv.isSingleLine = true
            // Both branches load the same local-file thumbnail; only the overlay differs, shown
            // with a play icon for videos and made invisible (still taking its space) for photos.
            if (isVideo) {
                CommonUtils.imageLoader.displayImage(
                    "file:///${itemList.GetPath()}",
                    thumbnail,
                    options
                )
                playImageAlbum.visibility = View.VISIBLE
                playImageAlbum.setImageResource(R.drawable.play_video_btn)
            } else {
                try {
                    playImageAlbum.visibility = View.INVISIBLE
                    CommonUtils.imageLoader.displayImage(
                        "file:///${itemList.GetPath()}",
                        thumbnail,
                        options
                    )
                } catch (ignore: Exception) {
                }
            }
        }
    }

    inner class ViewHolder(val viewBinding: ImportAlbumListItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            // The position is read when the click happens, not captured at creation, so it follows
            // the holder after items move.
            viewBinding.root.setOnClickListener { view ->
                listener.onClickItem(view, adapterPosition)
            }
            // Writing into the list item lets the checked state outlive the recycled view.
            viewBinding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                list[adapterPosition].apply {
                    SetAlbumFileCheck(isChecked)
                }
            }
        }
    }
}
