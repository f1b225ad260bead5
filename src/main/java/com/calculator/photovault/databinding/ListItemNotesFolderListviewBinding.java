/*
 * Binds the list_item_notes_folder_listview layout: a MaterialCardView root with a description
 * text, an icon image inside a nested MaterialCardView, and a title text. inflate inflates the
 * layout detached, adds the root to parent when attachToParent is true, and delegates to bind.
 * bind resolves the four children by id in order and either constructs the holder or throws naming
 * the first missing id.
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

public final class ListItemNotesFolderListviewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The field is final, so a holder keeps the views found by bind for its whole life. Binding a
   * different root needs a new call to bind.
   */
  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialCardView iconView;

  @NonNull
  public final AppCompatTextView titleTv;

  private ListItemNotesFolderListviewBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatTextView descTv, @NonNull ImageView iconImage,
      @NonNull MaterialCardView iconView, @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.descTv = descTv;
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
  public static ListItemNotesFolderListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNotesFolderListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while false defers
    // attaching to the addView call. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_notes_folder_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNotesFolderListviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is descTv, iconImage, iconView, titleTv, and whichever lookup first returns
    // null leaves id set to that view's id. For example, a layout lacking descTv fails on the
    // first check without searching the rest.
    missingId: {
      id = R.id.descTv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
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

      return new ListItemNotesFolderListviewBinding((MaterialCardView) rootView, descTv, iconImage,
          iconView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
