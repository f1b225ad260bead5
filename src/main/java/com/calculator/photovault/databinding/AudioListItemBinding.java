/*
 * Binds the audio_list_item layout, a MaterialCardView root holding an image, a nested
 * MaterialCardView and a title, to typed fields. inflate builds the tree and calls bind, which
 * looks up the three children in order. bind throws NullPointerException with the resource name of
 * the first one absent and otherwise constructs the binding, so every field is non-null.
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
public final class AudioListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView iconImage;

  // Found by ID under the root, so it is a different card from the one getRoot returns.
  @NonNull
  public final MaterialCardView iconView;

  @NonNull
  public final AppCompatTextView titleTv;

  private AudioListItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView iconImage,
      @NonNull MaterialCardView iconView, @NonNull AppCompatTextView titleTv) {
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
  public static AudioListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.audio_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // For example, with iconImage present and iconView absent, id is R.id.iconView when the block
    // is left, and titleTv is not looked up.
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

      // ClassCastException results if the root is not a MaterialCardView.
      return new AudioListItemBinding((MaterialCardView) rootView, iconImage, iconView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
