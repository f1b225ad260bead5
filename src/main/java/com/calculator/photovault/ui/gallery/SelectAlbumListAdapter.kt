/*
 * Lists albums of two kinds held in one untyped list and forwards a tapped row's position to the
 * listener. Video albums and photo albums are told apart by type checks at bind time, and both
 * show their album name. Every row uses the same folder icon.
 */
package com.calculator.photovault.ui.gallery

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calculator.photovault.R
import com.calculator.photovault.databinding.MoveCustomlistviewItemBinding
import com.calculator.photovault.models.PhotoAlbum
import com.calculator.photovault.models.VideoAlbumModel
import com.calculator.photovault.utilities.OnClickItemListener

/***
 * lists the photo and video albums that can be selected
 */
class SelectAlbumListAdapter(
    val context: Context,
    val list: List<Any>,
    val listener: OnClickItemListener
) : RecyclerView.Adapter<SelectAlbumListAdapter.ViewHolder>() {

    /**
     * Inflates the item layout through its generated view binding class
     * */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(MoveCustomlistviewItemBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The icon is set before the type check, so rows of both kinds get it.
        holder.viewBinding.iconImage.setImageResource(com.calculator.photovault.R.drawable.empty_folder_video_icon)
        val model = list.get(position)
        // The list holds Any, so smart casts select which model's albumName to read.
        if (model is VideoAlbumModel) {
            holder.viewBinding.titleTv.text = model.albumName
        }else if (model is PhotoAlbum){
            holder.viewBinding.titleTv.text = model.albumName
        }
    }

    inner class ViewHolder(val viewBinding: MoveCustomlistviewItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        init {
            // The adapter position is looked up when tapped, so it matches the row as currently
            // laid out.
            viewBinding.root.setOnClickListener { view ->
                listener.onClickItem(view, getAdapterPosition())
            }
        }
    }
}
