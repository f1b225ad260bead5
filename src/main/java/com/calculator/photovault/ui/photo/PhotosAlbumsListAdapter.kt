package com.calculator.photovault.ui.photo

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calculator.photovault.databinding.PhotoAlbumListItemBinding
import com.calculator.photovault.models.PhotoAlbum
import com.calculator.photovault.utilities.OnClickItemListener

import java.util.ArrayList

/**
 * Lists photo albums by name. The given list is held as is, so the activity refills it in place and
 * notifies this adapter.
 */
class PhotosAlbumsListAdapter(
    val context: Context,
    val arrayList: ArrayList<PhotoAlbum>,
    val listener: OnClickItemListener
) : RecyclerView.Adapter<PhotosAlbumsListAdapter.ViewHolder>() {

    inner class ViewHolder(val viewBinding: PhotoAlbumListItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = PhotoAlbumListItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.viewBinding.titleTv.text = arrayList[position].albumName
    }
}
