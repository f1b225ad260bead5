/*
 * Shows device audio files as a checklist for import. Each row's checked state lives in its
 * AudioModel through GetFileCheck and SetFileCheck, not in the view. The checkbox listener writes
 * changes into arrayList, and onBindViewHolder reads them back, so selections survive scrolling
 * and recycling. The caller can read arrayList for the chosen files.
 */
package com.calculator.photovault.ui.audio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calculator.photovault.databinding.ImportFileListItemBinding
import com.calculator.photovault.models.AudioModel
import com.calculator.photovault.utilities.OnClickItemListener

class AudioSystemFileAdapter(
    val context: Context,
    val arrayList: ArrayList<AudioModel>,
    val listener: OnClickItemListener,
) :
    RecyclerView.Adapter<AudioSystemFileAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ImportFileListItemBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = arrayList[position]
        holder.viewBinding.titleTv.text = model.audioName
        // Setting isChecked during bind can fire the listener from init, which writes the state it
        // just read back into the model.
        holder.viewBinding.checkBox.isChecked = model.GetFileCheck()
    }

    inner class ViewHolder(val viewBinding: ImportFileListItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            viewBinding.root.setOnClickListener {
                listener.onClickItem(it, adapterPosition)
            }
            // The NO_POSITION guard skips holders that are detached or waiting for layout, so no
            // index lookup runs with a position of -1.
            viewBinding.checkBox.setOnCheckedChangeListener { _, ischecked ->
                if (adapterPosition != RecyclerView.NO_POSITION) arrayList[adapterPosition].SetFileCheck(ischecked)
            }
            // Visibility is forced once per holder here, not on each bind.
            viewBinding.checkBox.visibility = View.VISIBLE
        }

    }


}
