/*
 * Binds the share_from_gallery layout, rooted at a CardView, to a title label and a RecyclerView.
 * inflate creates the tree and passes it to bind, which requires both views to be present before
 * constructing the instance and otherwise throws with the missing view's resource name.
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

public final class ShareFromGalleryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView lblImportTitle;

  /**
   * Only the RecyclerView reference is held; no adapter or layout manager is set here, so that is
   * left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ShareFromGalleryBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView lblImportTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.lblImportTitle = lblImportTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareFromGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareFromGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_from_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareFromGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If lbl_import_title is absent, the block is left before recyclerView is searched for, and
      // the exception names lbl_import_title.
      id = R.id.lbl_import_title;
      AppCompatTextView lblImportTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblImportTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ShareFromGalleryBinding((CardView) rootView, lblImportTitle, recyclerView);
    }
    // The message is built by concatenation; if only recyclerView is absent, it is the fixed
    // prefix followed by the resolved resource name of recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
