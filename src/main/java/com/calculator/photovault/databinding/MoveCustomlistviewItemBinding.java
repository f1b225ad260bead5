/*
 * Holds the views of one move_customlistview_item row: a MaterialCardView root, an icon image, an
 * inner card named iconView and a title text. inflate builds the row and passes it to bind. bind
 * finds iconImage, iconView and titleTv in that order, and only then creates the instance through
 * the private constructor. A missing view ends binding with an exception that names its id.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;
import com.google.android.material.card.MaterialCardView;

public final class MoveCustomlistviewItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Image view found by the id iconImage; it is a separate view from iconView.
   */
  @NonNull
  public final ImageView iconImage;

  /**
   * Despite its name this is a MaterialCardView, found by the id iconView, and it is a separate
   * view from the root card.
   */
  @NonNull
  public final MaterialCardView iconView;

  @NonNull
  public final AppCompatTextView titleTv;

  private MoveCustomlistviewItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView iconImage, @NonNull MaterialCardView iconView,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.iconView = iconView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveCustomlistviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveCustomlistviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes layout parameters, and attaching waits
    // for the caller's flag on the next line.
    View root = inflater.inflate(R.layout.move_customlistview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveCustomlistviewItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // If iconImage is found but iconView is not, id ends as R.id.iconView and titleTv is never
    // searched.
    missingId: {
      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iconView;
      MaterialCardView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, the same class as the inner iconView; a root of
      // another type throws ClassCastException.
      return new MoveCustomlistviewItemBinding((MaterialCardView) rootView, iconImage, iconView,
          titleTv);
    }
    // The error names whichever id failed last, taken from the id variable left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
