/*
 * Binds the gallery_photo_item layout: a LinearLayoutCompat root with three image views, ivTick,
 * playThumbImage and thumbImage. inflate creates the root detached, adds it to the parent when
 * asked, and passes it to bind. bind resolves the three children by id in that order and throws a
 * NullPointerException naming the first one that is absent.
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

public final class GalleryPhotoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivTick;

  @NonNull
  public final ImageView playThumbImage;

  /**
   * Declared as AppCompatImageView, while the other two are plain ImageView. The generic lookup in
   * bind casts to this type on assignment.
   */
  @NonNull
  public final AppCompatImageView thumbImage;

  private GalleryPhotoItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivTick,
      @NonNull ImageView playThumbImage, @NonNull AppCompatImageView thumbImage) {
    this.rootView = rootView;
    this.ivTick = ivTick;
    this.playThumbImage = playThumbImage;
    this.thumbImage = thumbImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_photo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryPhotoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it holds the id whose
    // lookup returned null. With thumbImage missing, the message names thumbImage.
    missingId: {
      id = R.id.ivTick;
      ImageView ivTick = ViewBindings.findChildViewById(rootView, id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.playThumbImage;
      ImageView playThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (playThumbImage == null) {
        break missingId;
      }

      id = R.id.thumbImage;
      AppCompatImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      return new GalleryPhotoItemBinding((LinearLayoutCompat) rootView, ivTick, playThumbImage,
          thumbImage);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in id/ivTick,
    // rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
