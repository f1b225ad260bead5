/*
 * Binds the permission_dialog tree, a CardView with cancel and OK text views and a plain spacer
 * view. inflate builds the tree, and bind finds the three children by id in order. Binding
 * succeeds only if all three are present; otherwise it throws with the missing id's resource name.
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

public final class PermissionDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView lblCancel;

  @NonNull
  public final AppCompatTextView lblOk;

  /**
   * Typed as a plain View, so any view class carrying the id spacer satisfies the lookup.
   */
  @NonNull
  public final View spacer;

  private PermissionDialogBinding(@NonNull CardView rootView, @NonNull AppCompatTextView lblCancel,
      @NonNull AppCompatTextView lblOk, @NonNull View spacer) {
    this.rootView = rootView;
    this.lblCancel = lblCancel;
    this.lblOk = lblOk;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only provides layout parameters, and attaching happens by
    // hand right after, needing a non-null parent.
    View root = inflater.inflate(R.layout.permission_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDialogBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The resource ids use underscores, lbl_Cancel and lbl_Ok, while the fields are lblCancel
      // and lblOk; a missing cancel label stops binding before the OK label is searched.
      id = R.id.lbl_Cancel;
      AppCompatTextView lblCancel = ViewBindings.findChildViewById(rootView, id);
      if (lblCancel == null) {
        break missingId;
      }

      id = R.id.lbl_Ok;
      AppCompatTextView lblOk = ViewBindings.findChildViewById(rootView, id);
      if (lblOk == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // All three views exist here; the cast throws ClassCastException if the root is not a
      // CardView.
      return new PermissionDialogBinding((CardView) rootView, lblCancel, lblOk, spacer);
    }
    // id holds the view whose lookup failed, and its full resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
