/*
 * Binds each VideoAlbumModel in the activity's list to one row that shows only its name. Clicks
 * and long clicks on a row are forwarded to the OnClickItemListener with the row's current adapter
 * position, and the activity handles every menu and all navigation. Listeners are attached once
 * per view holder when it is created, not on every bind.
 */
package com.calculator.photovault.ui.video

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calculator.photovault.databinding.VideoAlbumListItemBinding
import com.calculator.photovault.models.VideoAlbumModel
import com.calculator.photovault.utilities.OnClickItemListener

import java.util.ArrayList

/**
 * Lists video albums by name. The given list is held as is, so the activity refills it in place and
 * notifies this adapter.
 */
class VideosAlbumsListAdapter(
    val context: Context,
    val arrayList: ArrayList<VideoAlbumModel>,
    val listener: OnClickItemListener
) : RecyclerView.Adapter<VideosAlbumsListAdapter.ViewHolder>() {

    inner class ViewHolder(val viewBinding: VideoAlbumListItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            // Attached in init, so a recycled holder keeps a single listener instead of gaining
            // one per bind.
            viewBinding.root.setOnClickListener {
                // The position is read at click time; it is RecyclerView.NO_POSITION (-1) while
                // the row is being removed.
                listener.onClickItem(it, adapterPosition)
            }
            viewBinding.root.setOnLongClickListener {
                listener.onLongClickItem(it, adapterPosition)
                // Returning true consumes the long press, so no plain click follows it.
                true
            }
        }
    }

    /**
     * Inflated against the parent without attaching, so the row gets the RecyclerView's layout
     * params and RecyclerView adds it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = VideoAlbumListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        // Reads the live list, so the count follows the activity's refills once
        // notifyDataSetChanged is called.
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.viewBinding.titleTv.text = arrayList[position].albumName
    }
}
