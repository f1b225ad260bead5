/*
 * Binds the import_file_list_item layout, whose MaterialCardView root contains a check box, an
 * icon ImageView inside a nested MaterialCardView, and a title text. The ids and view types match
 * those in documents_item_list, but the layout resource differs. Callers either go through
 * inflate, which inflates detached, attaches on request and calls bind, or call bind with a root
 * they already have. bind returns the holder or throws for the first missing id.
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

public final class ImportFileListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialCardView iconView;

  @NonNull
  public final AppCompatTextView titleTv;

  private ImportFileListItemBinding(@NonNull MaterialCardView rootView,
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
  public static ImportFileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut passes no parent and no attaching, so the root gets no layout parameters from
    // a parent and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportFileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.import_file_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportFileListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup jumps to the code after this block and skips construction. id then
    // holds the id of the view not found, for example R.id.iconView when the nested card is
    // missing.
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

      // The holder is built only once all four children exist. The root must be a MaterialCardView
      // for this cast to succeed.
      return new ImportFileListItemBinding((MaterialCardView) rootView, checkBox, iconImage,
          iconView, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
