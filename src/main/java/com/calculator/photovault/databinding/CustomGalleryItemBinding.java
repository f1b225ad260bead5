/*
 * Binds the custom_gallery_item layout, rooted at a LinearLayoutCompat, to three image-view
 * fields. inflate creates the layout and passes the root to bind. bind looks up the three IDs in
 * order and returns a complete binding, or throws a NullPointerException that names the first
 * absent view.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;

public final class CustomGalleryItemBinding implements ViewBinding {
  /**
   * The root is a LinearLayoutCompat, and the cast in bind depends on that.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView playThumbImage;

  @NonNull
  public final AppCompatImageView thumbImage;

  @NonNull
  public final ImageView tickImageView;

  private CustomGalleryItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView playThumbImage, @NonNull AppCompatImageView thumbImage,
      @NonNull ImageView tickImageView) {
    this.rootView = rootView;
    this.playThumbImage = playThumbImage;
    this.thumbImage = thumbImage;
    this.tickImageView = tickImageView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; the addView below attaches the view and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.custom_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGalleryItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.playThumbImage;
      ImageView playThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (playThumbImage == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      // thumbImage is typed AppCompatImageView while the other two are plain ImageView; the
      // generic lookup casts to the declared type, so a view of another type with this ID throws
      // ClassCastException.
      AppCompatImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.tickImageView;
      ImageView tickImageView = ViewBindings.findChildViewById(rootView, id);
      if (tickImageView == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new CustomGalleryItemBinding((LinearLayoutCompat) rootView, playThumbImage, thumbImage,
          tickImageView);
    }
    // If playThumbImage exists but thumbImage does not, id equals R.id.thumbImage and
    // tickImageView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
