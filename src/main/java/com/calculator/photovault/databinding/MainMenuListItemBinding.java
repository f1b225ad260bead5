/*
 * Binds the main_menu_list_item tree, whose root is a MaterialCardView, to one icon and one title
 * view. inflate builds the tree and hands it to bind, which finds both children by id or throws,
 * naming the first one it cannot find.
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

public final class MainMenuListItemBinding implements ViewBinding {
  /**
   * The card at the root of the item; getRoot returns it, and iconView and titleTv lie beneath it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatTextView titleTv;

  private MainMenuListItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView iconView,
      @NonNull AppCompatTextView titleTv) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using parent for layout
    // parameters; attaching happens only on the next line, and needs a non-null parent.
    View root = inflater.inflate(R.layout.main_menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuListItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // iconView is searched before titleTv; if iconView is absent, titleTv is never looked up and
    // the error names iconView.
    missingId: {
      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Both children exist at this point; the cast throws ClassCastException if the root is not a
      // MaterialCardView.
      return new MainMenuListItemBinding((MaterialCardView) rootView, iconView, titleTv);
    }
    // Reached only through a break, so id holds the missing view's id and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
