/*
 * Binds wallet entries to grid cells that reuse the category item layout, showing each entry's
 * name and an icon picked from a drawable array. Clicks go to the supplied OnClickItemListener
 * with the holder's position, and the adapter only reads the list.
 */
package com.calculator.photovault.ui.wallet

import android.content.Context
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.calculator.photovault.R
import com.calculator.photovault.databinding.WalletCategoriesItemListviewBinding
import com.calculator.photovault.utilities.OnClickItemListener

class WalletEntryListAdapter(
    val context: Context,
    val list: List<WalletEntryFileDatabasePojo>,
    val listener: OnClickItemListener
) :
    RecyclerView.Adapter<WalletEntryListAdapter.ViewHolder>() {
    private val walletIcons: TypedArray

    inner class ViewHolder(val viewBinding: WalletCategoriesItemListviewBinding
    ) : RecyclerView.ViewHolder(viewBinding.getRoot()) {

        init {
            // adapterPosition is read when the click happens, not when the item is bound, so it
            // follows items that have moved. It can be RecyclerView.NO_POSITION while an item is
            // being removed.
            viewBinding.root.setOnClickListener(View.OnClickListener { v: View ->
                listener.onClickItem(
                    v,
                    adapterPosition
                )
            })
        }
    }

    init {
        // Loaded once when the adapter is built and reused for every bind.
        this.walletIcons = context.getResources().obtainTypedArray(R.array.wallet_drawables_list)
    }

    @NonNull
    override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = WalletCategoriesItemListviewBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(@NonNull holder: ViewHolder, position: Int) {
        val entry = list[position]

        // Icon indexes are stored 1-based: an entry with categoryFileIconIndex 1 takes the
        // drawable at array position 0.
        val drawable =
            walletIcons.getResourceId(entry.categoryFileIconIndex - 1, -1)
        holder.viewBinding.titleTv.setText(entry.entryFileName)
        holder.viewBinding.iconImage.setImageResource(drawable)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
