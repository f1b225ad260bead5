/*
 * Shows audio album models as a RecyclerView list, one row per album, with the playlist name and a
 * fixed audio icon. Each holder wires its click and long-click handlers once, and sends the row's
 * current adapter position to the shared OnClickItemListener. The caller then uses that position
 * to look the album up in the same list.
 */
package com.calculator.photovault.ui.audio

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calculator.photovault.R
import com.calculator.photovault.databinding.AlbumsGalleryItemListBinding
import com.calculator.photovault.models.AudioAlbumModel
import com.calculator.photovault.utilities.OnClickItemListener

class AudioAlbumListAdapter(
    val context: Context, val list: List<AudioAlbumModel>,
    val listener: OnClickItemListener
) : RecyclerView.Adapter<AudioAlbumListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AlbumsGalleryItemListBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = list[position]
        holder.viewBinding.titleTv.text = model.playListName
        // The icon is the same drawable for every row, whatever the model holds.
        holder.viewBinding.iconImage.setImageResource(R.drawable.ic_audio)

    }

    /**
     * The handlers are set once per holder, not on each bind, so a recycled holder reports the
     * position it shows now through adapterPosition.
     */
    inner class ViewHolder(val viewBinding: AlbumsGalleryItemListBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            viewBinding.root.setOnClickListener {
                listener.onClickItem(it, adapterPosition)
            }
            viewBinding.root.setOnLongClickListener {
                listener.onLongClickItem(it, adapterPosition)
                // Returning true marks the long click as consumed.
                true
            }
        }

    }
}
