/*
 * Shows each DocumentFolderModel in arrayList as a row with its folder name and a fixed documents
 * icon. Taps and long presses are passed to the shared listener together with the row's current
 * adapter position. The adapter reads arrayList directly, so whoever changes the list must notify
 * the adapter.
 */
package com.calculator.photovault.ui.documents

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calculator.photovault.R
import com.calculator.photovault.databinding.AlbumsGalleryItemListBinding
import com.calculator.photovault.models.DocumentFolderModel
import com.calculator.photovault.utilities.OnClickItemListener

import java.util.ArrayList

class DocumentFoldersListAdapter(val context: Context, val arrayList: ArrayList<DocumentFolderModel>, val listener: OnClickItemListener) : RecyclerView.Adapter<DocumentFoldersListAdapter.ViewHolder>() {

    inner class ViewHolder(val viewBinding: AlbumsGalleryItemListBinding) : RecyclerView.ViewHolder(viewBinding.root){
        init {
            viewBinding.root.setOnClickListener {
                // The position is read when the click happens, not captured at bind time, so a
                // recycled holder reports the row it shows now.
                listener.onClickItem(it, adapterPosition)
            }

            viewBinding.root.setOnLongClickListener {
                listener.onLongClickItem(it, adapterPosition)
                // Returning true consumes the long press, so no ordinary click follows it.
                true
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attach false lets the item layout's params resolve while
        // RecyclerView adds the view itself.
        val viewBinding = AlbumsGalleryItemListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val model = arrayList[position]
        holder.viewBinding.titleTv.text = model.getFolderName()
        holder.viewBinding.iconImage.setImageResource(R.drawable.ic_documents)
    }
}
