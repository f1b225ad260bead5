/*
 * Binds the six child views of the camera_gallery_photo_dialog layout to typed, non-null fields
 * under a CardView root: two image views, two LinearLayoutCompat containers and two text views.
 * inflate creates the layout and passes its root to bind. bind checks each ID in turn and either
 * returns a complete binding or throws a NullPointerException that names the first absent view.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;

public final class CameraGalleryPhotoDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView cameraButton;

  @NonNull
  public final LinearLayoutCompat cameraLayout;

  @NonNull
  public final AppCompatTextView cameraTv;

  @NonNull
  public final AppCompatImageView galleryButton;

  @NonNull
  public final LinearLayoutCompat galleryLayout;

  @NonNull
  public final AppCompatTextView galleryTv;

  /**
   * Private; only bind calls this, once all six lookups have succeeded.
   */
  private CameraGalleryPhotoDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView cameraButton, @NonNull LinearLayoutCompat cameraLayout,
      @NonNull AppCompatTextView cameraTv, @NonNull AppCompatImageView galleryButton,
      @NonNull LinearLayoutCompat galleryLayout, @NonNull AppCompatTextView galleryTv) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.cameraLayout = cameraLayout;
    this.cameraTv = cameraTv;
    this.galleryButton = galleryButton;
    this.galleryLayout = galleryLayout;
    this.galleryTv = galleryTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraGalleryPhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout parameters; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraGalleryPhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here: the parent only informs the layout parameters, and the explicit
    // addView below does any attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.camera_gallery_photo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraGalleryPhotoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.cameraButton;
      // Each lookup searches under rootView, and a null result stops the sequence before any later
      // ID is tried.
      AppCompatImageView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.cameraLayout;
      LinearLayoutCompat cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.cameraTv;
      AppCompatTextView cameraTv = ViewBindings.findChildViewById(rootView, id);
      if (cameraTv == null) {
        break missingId;
      }

      id = R.id.galleryButton;
      AppCompatImageView galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = R.id.galleryLayout;
      LinearLayoutCompat galleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryLayout == null) {
        break missingId;
      }

      id = R.id.galleryTv;
      AppCompatTextView galleryTv = ViewBindings.findChildViewById(rootView, id);
      if (galleryTv == null) {
        break missingId;
      }

      // A root other than a CardView makes this cast throw ClassCastException, even when all the
      // children exist.
      return new CameraGalleryPhotoDialogBinding((CardView) rootView, cameraButton, cameraLayout,
          cameraTv, galleryButton, galleryLayout, galleryTv);
    }
    // If only galleryTv were absent, the first five lookups would pass and id would end as
    // R.id.galleryTv, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
