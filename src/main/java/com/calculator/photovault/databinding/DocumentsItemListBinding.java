/*
 * Binds the documents_item_list layout: a MaterialCardView root holding a check box, an icon image
 * inside a nested MaterialCardView, and a title text. inflate inflates the layout detached and
 * forwards the root to bind. bind looks up the four children by id and builds the holder from
 * them, or throws a NullPointerException carrying the resource name of the first child it did not
 * find.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;
import com.google.android.material.card.MaterialCardView;

public final class DocumentsItemListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView iconImage;

  /**
   * A second MaterialCardView inside the layout, found by the iconView id separately from the root
   * card that getRoot returns.
   */
  @NonNull
  public final MaterialCardView iconView;

  @NonNull
  public final AppCompatTextView titleTv;

  private DocumentsItemListBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ImageView iconImage,
      @NonNull MaterialCardView iconView, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.checkBox = checkBox;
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
  public static DocumentsItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentsItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, the root is added to parent
    // before bind runs, so a missing child throws after the view is already inside parent.
    View root = inflater.inflate(R.layout.documents_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentsItemListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order checkBox, iconImage, iconView, titleTv. On a miss, control jumps
    // past the block with id holding that view's id. For example, a layout lacking titleTv reports
    // titleTv even though the three earlier views were found.
    missingId: {
      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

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

      // This cast requires the bound root to be a MaterialCardView. Any other root type throws a
      // ClassCastException here, after all the child lookups have passed.
      return new DocumentsItemListBinding((MaterialCardView) rootView, checkBox, iconImage,
          iconView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
