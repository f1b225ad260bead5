/*
 * Binds the item_intro_slider layout, a ConstraintLayout root with one ImageView found by the
 * idIVImage id. inflate inflates the layout detached, adds the root to parent when asked, and
 * passes it to bind. bind builds the holder, or throws a NullPointerException naming the id when
 * the image view is absent.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;

public final class ItemIntroSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView idIVImage;

  private ItemIntroSliderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView idIVImage) {
    this.rootView = rootView;
    this.idIVImage = idIVImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntroSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntroSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_intro_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntroSliderBinding bind(@NonNull View rootView) {
    // With a single required view, bind checks it directly instead of jumping out of a labeled
    // block. The missing-view message has the same form as in the other bindings and is built from
    // the resource name of idIVImage.
    int id = R.id.idIVImage;
    ImageView idIVImage = ViewBindings.findChildViewById(rootView, id);
    if (idIVImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemIntroSliderBinding((ConstraintLayout) rootView, idIVImage);
  }
}
