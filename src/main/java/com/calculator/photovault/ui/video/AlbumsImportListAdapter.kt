/*
 * Shows import albums in a RecyclerView, and each row gets a name, a checkbox and a thumbnail. The
 * checkbox mirrors the model's check flag. Video albums get a MediaStore micro thumbnail looked up
 * by the model's id and a visible play icon. Other albums decode their image file through
 * Utilities.DecodeFile and hide the play icon. Taps and long taps go to the listener with the
 * holder's current position, and checkbox changes are written back into the list passed in, so the
 * caller reads selections from that same list.
 */
package com.calculator.photovault.ui.video

import android.content.Context
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.calculator.photovault.R
import com.calculator.photovault.databinding.ImportAlbumListItemBinding
import com.calculator.photovault.models.ImportAlbum
import com.calculator.photovault.utilities.OnClickItemListener
import com.calculator.photovault.utilities.Utilities
import java.io.File

class AlbumsImportListAdapter(
    val context: Context,
    val list: ArrayList<ImportAlbum>,
    private val isVideo: Boolean,
    val listener: OnClickItemListener
) :
    RecyclerView.Adapter<AlbumsImportListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ImportAlbumListItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        // The album name is treated as a path, and File.name keeps only the part after the last
        // separator, so "/storage/DCIM/Camera" is shown as "Camera".
        val album = File(model.GetAlbumName())
        holder.viewBinding.nameTv.text = album.name
        // Setting isChecked can fire the change listener attached in ViewHolder, which writes the
        // same value back into this model.
        holder.viewBinding.checkBox.isChecked = model.GetAlbumFileCheck()
        // The text view must be selected for the MARQUEE ellipsize to scroll, and single-line mode
        // makes long names scroll instead of wrapping.
        holder.viewBinding.nameTv.isSelected = true
        holder.viewBinding.nameTv.ellipsize = TextUtils.TruncateAt.MARQUEE
        holder.viewBinding.nameTv.isSingleLine = true
        if (isVideo) {
            // getThumbnail may return null, which leaves the thumbnail empty.
            val videoThumb = MediaStore.Video.Thumbnails.getThumbnail(
                context.contentResolver,
                model.GetId().toLong(),
                MediaStore.Video.Thumbnails.MICRO_KIND,
                null
            )
            Log.d("TAG", "onBindViewHolder: ${model.GetId().toLong()}")
            holder.viewBinding.thumbnail.setImageBitmap(videoThumb)
            holder.viewBinding.playImageAlbum.visibility = View.VISIBLE
            holder.viewBinding.playImageAlbum.setImageResource(R.drawable.play_video_btn)
        } else {
            // Any exception from decoding is caught and ignored, so binding still completes and
            // the thumbnail keeps whatever image the view already had.
            try {
                holder.viewBinding.playImageAlbum.visibility = View.INVISIBLE
                holder.viewBinding.thumbnail.scaleType = ImageView.ScaleType.FIT_XY
                holder.viewBinding.thumbnail.setImageBitmap(
                    Utilities.DecodeFile(File(model.GetPath()))
                )
            } catch (e: Exception) {
            }
        }
    }

    inner class ViewHolder(val viewBinding: ImportAlbumListItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            // The position is read when the click happens rather than captured at bind time, so it
            // follows the row's current place in the adapter.
            viewBinding.root.setOnClickListener { v: View -> listener.onClickItem(v, adapterPosition) }
            viewBinding.root.setOnLongClickListener { v: View ->
                listener.onLongClickItem(v, adapterPosition)
                true
            }
            // The new state goes straight into the shared list, so it survives view recycling and
            // is visible to whoever holds the list.
            viewBinding.checkBox.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
                list[adapterPosition].SetAlbumFileCheck(isChecked)
            }
        }
    }
}
