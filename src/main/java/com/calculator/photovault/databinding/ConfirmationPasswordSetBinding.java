/*
 * Binds the confirmation_password_set layout, a CardView that contains one text view, to a typed,
 * non-null field. inflate creates the layout and passes its root to bind, which looks up that
 * single ID and either returns the binding or throws.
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

public final class ConfirmationPasswordSetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView dialogTitleTv;

  private ConfirmationPasswordSetBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView dialogTitleTv) {
    this.rootView = rootView;
    this.dialogTitleTv = dialogTitleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationPasswordSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationPasswordSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout parameters; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.confirmation_password_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationPasswordSetBinding bind(@NonNull View rootView) {
    // With only one view there is no labeled block: the lookup result is checked and the error
    // raised in place.
    int id = R.id.dialogTitleTv;
    AppCompatTextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
    if (dialogTitleTv == null) {
      // getResourceName turns the numeric ID into a readable resource name for the exception
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a CardView.
    return new ConfirmationPasswordSetBinding((CardView) rootView, dialogTitleTv);
  }
}
