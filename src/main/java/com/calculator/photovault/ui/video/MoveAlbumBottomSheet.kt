/*
 * Shows a bottom sheet that lists album names in a vertical list and closes after a row is tapped.
 * The lifecycle sets the order: onCreate applies the sheet theme, onCreateView inflates the
 * binding, and onViewCreated uses that binding to attach the layout manager, adapter and tap
 * listener. The tapped position goes back to whichever of the two known gallery activities hosts
 * the sheet.
 */
package com.calculator.photovault.ui.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calculator.photovault.R
import com.calculator.photovault.databinding.MoveAlbumBottomSheetBinding
import com.calculator.photovault.ui.photo.PhotosGalleryActivity
import com.calculator.photovault.utilities.OnClickItemListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Lists album names. A tap passes the chosen position to the host activity's moveToAlbum. The
 * default gives the no-argument constructor the system uses to restore the sheet.
 */
class MoveAlbumBottomSheet(private val albumNameArray: List<String> = emptyList()) : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: MoveAlbumBottomSheetBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is built, or the custom theme is not applied.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding=MoveAlbumBottomSheetBinding.inflate(inflater,container,false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.recyclerView.layoutManager=LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)
        val listener: OnClickItemListener = object : OnClickItemListener {
            override fun onClickItem(view: View, position: Int) {
                // Any other host gets no callback, but the sheet is still dismissed below.
                if (context is VideosGalleryItemsActivity) {
                    (context as VideosGalleryItemsActivity).moveToAlbum(position)
                } else if (context is PhotosGalleryActivity) {
                    (context as PhotosGalleryActivity).moveToAlbum(position)
                }
                dismiss()
            }

            override fun onLongClickItem(view: View, position: Int) {}
        }
        // Positions reported by this adapter index into albumNameArray in its given order, so
        // moveToAlbum receives an index into that same list.
        viewBinding.recyclerView.adapter = MoveAlbumListAdapter(
            requireContext(),
            albumNameArray, listener
        )
    }
}
