/*
 * Binds the item_pager_image layout: a ConstraintLayout root containing a MyTouchImageView and a
 * ProgressBar. inflate inflates the layout detached, optionally adds the root to parent, and calls
 * bind. bind finds both children by id and either wraps them with the root or throws a
 * NullPointerException naming the first id not found.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;
import com.calculator.photovault.ui.photo.MyTouchImageView;

public final class ItemPagerImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's MyTouchImageView, so the view with id image must be of that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final MyTouchImageView image;

  @NonNull
  public final ProgressBar loading;

  private ItemPagerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTouchImageView image, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.image = image;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. The addView call below adds it before bind checks the
    // children.
    View root = inflater.inflate(R.layout.item_pager_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // image is searched before loading, so a layout missing both reports image. If only loading is
    // missing, the message names loading.
    missingId: {
      id = R.id.image;
      MyTouchImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new ItemPagerImageBinding((ConstraintLayout) rootView, image, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
