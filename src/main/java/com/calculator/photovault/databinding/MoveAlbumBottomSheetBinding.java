/*
 * Wraps the move_album_bottom_sheet tree, a CardView holding a title text view and a RecyclerView,
 * so callers reach both directly. inflate builds the tree and passes it to bind. bind finds the
 * title first and then the list, and throws with the missing view's resource name if either is
 * absent.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;

public final class MoveAlbumBottomSheetBinding implements ViewBinding {
  /**
   * CardView root returned by getRoot; both public fields refer to views beneath it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView dialogTitleTv;

  /**
   * The list view found by id; binding sets up no adapter or layout manager for it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private MoveAlbumBottomSheetBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView dialogTitleTv, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dialogTitleTv = dialogTitleTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveAlbumBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveAlbumBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent, when present, only gives the root matching layout
    // parameters, and the next lines attach by hand.
    View root = inflater.inflate(R.layout.move_album_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveAlbumBottomSheetBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // dialogTitleTv is looked up first, so a tree missing both views reports dialogTitleTv and
    // never searches for recyclerView.
    missingId: {
      id = R.id.dialogTitleTv;
      AppCompatTextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast fails with ClassCastException if the
      // root is not a CardView.
      return new MoveAlbumBottomSheetBinding((CardView) rootView, dialogTitleTv, recyclerView);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
