/*
 * Shows wallet categories in a RecyclerView, one row per entry of mList with its category name and
 * an icon taken from a drawable array resource. Each row reports clicks by passing its adapter
 * position to the listener given to the constructor, and the caller maps that position back to
 * mList.
 */
package com.calculator.photovault.ui.wallet

import android.content.Context
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calculator.photovault.R
import com.calculator.photovault.databinding.WalletListItemBinding

class WalletListAdapter(
    context: Context,
    mList: List<WalletCategoriesFileDBPojo>,
    listener: (Int) -> Unit
) : RecyclerView.Adapter<WalletListAdapter.ViewHolder>() {
    var context: Context = context
    var walletIcons: TypedArray
    var listener: (Int) -> Unit = listener
    var mList: List<WalletCategoriesFileDBPojo> = mList

    init {
        // The typed array is obtained once here and reused by every bind, and it is read by
        // position, so its order must line up with the stored icon indices.
        walletIcons = this.context.resources.obtainTypedArray(R.array.wallet_drawables_list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding =
            WalletListItemBinding.inflate(LayoutInflater.from(this.context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val walletCategoriesFileDBPojo = mList[position]
        holder.viewBinding.titleTv.setText(walletCategoriesFileDBPojo.categoryFileName)

        // Icon indices are stored 1-based
        val resourceId = walletIcons.getResourceId(walletCategoriesFileDBPojo.categoryFileIconIndex - 1, -1)
        holder.viewBinding.iconView.setImageResource(resourceId)

    }

    inner class ViewHolder(viewBinding: WalletListItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val viewBinding: WalletListItemBinding

        init {
            this.viewBinding = viewBinding
            // adapterPosition is read when the click happens rather than when the holder is
            // created, so the reported position follows the row as it is rebound to other items.
            viewBinding.root.setOnClickListener { v: View? ->
                listener.invoke(adapterPosition)
            }
        }
    }
}
