/*
 * Binds the album_add_edit_popup layout, a CardView root holding three text labels, a Material
 * text input and a spacer view, to typed fields. Inflation goes through bind, which checks each
 * required ID in order and throws NullPointerException with the resource name of the first absent
 * one. Otherwise it builds the instance through the private constructor.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;
import com.google.android.material.textfield.TextInputEditText;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AlbumAddEditPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView lblCancel;

  @NonNull
  public final AppCompatTextView lblCreateEditAlbum;

  @NonNull
  public final AppCompatTextView lblOk;

  @NonNull
  public final TextInputEditText nameInput;

  // Typed as plain View, so bind accepts any view class that carries the spacer ID.
  @NonNull
  public final View spacer;

  private AlbumAddEditPopupBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView lblCancel, @NonNull AppCompatTextView lblCreateEditAlbum,
      @NonNull AppCompatTextView lblOk, @NonNull TextInputEditText nameInput,
      @NonNull View spacer) {
    this.rootView = rootView;
    this.lblCancel = lblCancel;
    this.lblCreateEditAlbum = lblCreateEditAlbum;
    this.lblOk = lblOk;
    this.nameInput = nameInput;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumAddEditPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumAddEditPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment to addView below. Parent still supplies layout params when
    // present, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.album_add_edit_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumAddEditPopupBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is updated before every lookup, so after a break it identifies the missing view. If only
    // nameInput is absent, the first three checks pass, the block exits with id = R.id.nameInput,
    // and spacer is never checked.
    missingId: {
      id = R.id.lbl_Cancel;
      AppCompatTextView lblCancel = ViewBindings.findChildViewById(rootView, id);
      if (lblCancel == null) {
        break missingId;
      }

      id = R.id.lbl_Create_Edit_Album;
      AppCompatTextView lblCreateEditAlbum = ViewBindings.findChildViewById(rootView, id);
      if (lblCreateEditAlbum == null) {
        break missingId;
      }

      id = R.id.lbl_Ok;
      AppCompatTextView lblOk = ViewBindings.findChildViewById(rootView, id);
      if (lblOk == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new AlbumAddEditPopupBinding((CardView) rootView, lblCancel, lblCreateEditAlbum, lblOk,
          nameInput, spacer);
    }
    // The message is built from the resource name rather than the raw integer, so it reads as
    // package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
