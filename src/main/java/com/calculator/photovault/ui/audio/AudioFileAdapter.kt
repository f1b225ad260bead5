/*
 * Lists hidden audio files by name in a RecyclerView and sends row clicks and long clicks, with
 * the row's adapter position, to the shared OnClickItemListener. listItems is a var, so the caller
 * can swap in a new list. RecyclerView does not watch the list, so a swap needs a notify call
 * before rows refresh.
 */
package com.calculator.photovault.ui.audio

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calculator.photovault.databinding.AudioListItemBinding
import com.calculator.photovault.models.AudioModel
import com.calculator.photovault.utilities.OnClickItemListener

class AudioFileAdapter(
    val context: Context,
    var listItems: List<AudioModel>,
    val listener: OnClickItemListener,
) :
    RecyclerView.Adapter<AudioFileAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AudioListItemBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = listItems[position]
        holder.viewBinding.titleTv.text = model.audioName


    }

    /**
     * The handlers are bound once in init, so recycled holders stay correct by reading
     * adapterPosition when a tap happens, not at bind time.
     */
    inner class ViewHolder(val viewBinding: AudioListItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        init {
            viewBinding.root.setOnClickListener {
                listener.onClickItem(it, adapterPosition)
            }
            viewBinding.root.setOnLongClickListener {
                listener.onLongClickItem(it, adapterPosition)
                // Returning true consumes the long press.
                true
            }
        }
    }
}
