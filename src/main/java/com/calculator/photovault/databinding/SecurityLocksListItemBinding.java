/*
 * Binds one row of the security_locks_list_item layout, a ConstraintLayout holding a checkbox, an
 * icon and a title label, to typed fields. inflate builds the row and delegates to bind. bind
 * checks the three ids in the order checkbox, icon, title and throws for the first that is
 * missing; otherwise it wraps them in an instance whose fields never change.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;

public final class SecurityLocksListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbLoginOptionitem;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView lblTitle;

  private SecurityLocksListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbLoginOptionitem, @NonNull ImageView icon,
      @NonNull AppCompatTextView lblTitle) {
    this.rootView = rootView;
    this.cbLoginOptionitem = cbLoginOptionitem;
    this.icon = icon;
    this.lblTitle = lblTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityLocksListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the row layout parameters from that parent
   * while leaving it detached, so the caller decides when it is added.
   */
  @NonNull
  public static SecurityLocksListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.security_locks_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityLocksListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so a layout lacking both icon and lblTitle is reported as
      // missing icon.
      id = R.id.cbLoginOptionitem;
      AppCompatCheckBox cbLoginOptionitem = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginOptionitem == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      AppCompatTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, the type getRoot promises.
      return new SecurityLocksListItemBinding((ConstraintLayout) rootView, cbLoginOptionitem, icon,
          lblTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
