/*
 * Binds the confirmation_message_box layout, a CardView holding a title text view, two text labels
 * and a spacer view, to typed, non-null fields. inflate creates the layout and passes its root to
 * bind. bind looks up the four IDs in order and either builds the binding or throws a
 * NullPointerException that names the first absent one.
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

public final class ConfirmationMessageBoxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView dialogTitleTv;

  @NonNull
  public final AppCompatTextView lblCancel;

  @NonNull
  public final AppCompatTextView lblOk;

  @NonNull
  public final View spacer;

  /**
   * Private; only bind calls it, after all four views are found.
   */
  private ConfirmationMessageBoxBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView dialogTitleTv, @NonNull AppCompatTextView lblCancel,
      @NonNull AppCompatTextView lblOk, @NonNull View spacer) {
    this.rootView = rootView;
    this.dialogTitleTv = dialogTitleTv;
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
  public static ConfirmationMessageBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the addView below, which needs a non-null
    // parent, does the attaching.
    View root = inflater.inflate(R.layout.confirmation_message_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationMessageBoxBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The order of the lookups decides which ID is reported when more than one view is absent.
      id = R.id.dialogTitleTv;
      AppCompatTextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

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

      // Throws ClassCastException if the root passed to bind is not a CardView.
      return new ConfirmationMessageBoxBinding((CardView) rootView, dialogTitleTv, lblCancel, lblOk,
          spacer);
    }
    // With dialogTitleTv and lbl_Cancel present but lbl_Ok absent, id is R.id.lbl_Ok when the
    // block is left, so the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
