/*
 * Binds the audio_pickup_dialog layout, a CardView root holding two LinearLayoutCompat groups, two
 * image views and two text views, to typed fields. The inflate overloads create the tree and pass
 * it to bind, which checks six IDs in a fixed order and throws NullPointerException naming the
 * first it cannot find. Only when all are present does bind cast the root and call the private
 * constructor, so no field of a returned instance is null.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class AudioPickupDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat cameraLayout;

  @NonNull
  public final AppCompatImageView galleryButton;

  @NonNull
  public final LinearLayoutCompat galleryLayout;

  @NonNull
  public final AppCompatTextView titleTv;

  // A second title view with its own ID, which bind requires just like titleTv.
  @NonNull
  public final AppCompatTextView titleTv1;

  @NonNull
  public final AppCompatImageView webButton;

  private AudioPickupDialogBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat cameraLayout, @NonNull AppCompatImageView galleryButton,
      @NonNull LinearLayoutCompat galleryLayout, @NonNull AppCompatTextView titleTv,
      @NonNull AppCompatTextView titleTv1, @NonNull AppCompatImageView webButton) {
    this.rootView = rootView;
    this.cameraLayout = cameraLayout;
    this.galleryButton = galleryButton;
    this.galleryLayout = galleryLayout;
    this.titleTv = titleTv;
    this.titleTv1 = titleTv1;
    this.webButton = webButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioPickupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPickupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does it on request and needs parent to be
    // non-null then.
    View root = inflater.inflate(R.layout.audio_pickup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPickupDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Order decides which error is reported. If both galleryLayout and webButton are missing, the
    // break happens at galleryLayout, so only R.id.galleryLayout is named.
    missingId: {
      id = R.id.cameraLayout;
      LinearLayoutCompat cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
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

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.titleTv1;
      AppCompatTextView titleTv1 = ViewBindings.findChildViewById(rootView, id);
      if (titleTv1 == null) {
        break missingId;
      }

      id = R.id.webButton;
      AppCompatImageView webButton = ViewBindings.findChildViewById(rootView, id);
      if (webButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new AudioPickupDialogBinding((CardView) rootView, cameraLayout, galleryButton,
          galleryLayout, titleTv, titleTv1, webButton);
    }
    // The resource name turns the numeric ID into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
