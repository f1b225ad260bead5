/*
 * Binds the albums_gallery_item_list layout, a MaterialCardView root with an image, an inner
 * MaterialCardView and a title, to typed fields. Callers either inflate through inflate or wrap an
 * existing view with bind. Both paths end in bind's ordered ID checks, which throw
 * NullPointerException for the first missing child.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlbumsGalleryItemListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView iconImage;

  // Looked up by ID under the root, so it is a separate card from the one getRoot returns.
  @NonNull
  public final MaterialCardView iconView;

  @NonNull
  public final AppCompatTextView titleTv;

  private AlbumsGalleryItemListBinding(@NonNull MaterialCardView rootView,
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
  public static AlbumsGalleryItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumsGalleryItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; addView then attaches only on request and needs a non-null parent in that
    // case.
    View root = inflater.inflate(R.layout.albums_gallery_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumsGalleryItemListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Checks run iconImage, iconView, then titleTv. If iconView is missing, id holds R.id.iconView
    // at the break and titleTv is never looked up.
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

      // Casting fails with ClassCastException unless the root is a MaterialCardView.
      return new AlbumsGalleryItemListBinding((MaterialCardView) rootView, iconImage, iconView,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
