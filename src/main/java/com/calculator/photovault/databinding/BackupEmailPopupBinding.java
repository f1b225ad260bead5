/*
 * Binds the views of the backup_email_popup layout to typed, non-null fields, so callers can use
 * them without looking them up. inflate builds the layout and hands its root to bind, or a caller
 * can pass an already inflated root to bind directly. bind finds eight child views by ID under a
 * CardView root and creates the object only when all of them are present. The first absent ID ends
 * the lookup with a NullPointerException that names it.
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
import com.google.android.material.textfield.TextInputLayout;

public final class BackupEmailPopupBinding implements ViewBinding {
  /**
   * This is the same view object that was passed to bind, cast to CardView; getRoot returns it
   * with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatTextView lblCancel;

  @NonNull
  public final AppCompatTextView lblEmailPopupTitle;

  @NonNull
  public final AppCompatTextView lblEmailWarningDesc;

  @NonNull
  public final AppCompatTextView lblEmailWarningTitle;

  @NonNull
  public final AppCompatTextView lblSave;

  @NonNull
  public final TextInputEditText recoveryEmailInput;

  @NonNull
  public final View spacer;

  /**
   * Private, so only bind creates instances, and it does so after every lookup has returned a
   * view; this keeps each public field non-null.
   */
  private BackupEmailPopupBinding(@NonNull CardView rootView,
      @NonNull TextInputLayout inputLayout, @NonNull AppCompatTextView lblCancel,
      @NonNull AppCompatTextView lblEmailPopupTitle,
      @NonNull AppCompatTextView lblEmailWarningDesc,
      @NonNull AppCompatTextView lblEmailWarningTitle, @NonNull AppCompatTextView lblSave,
      @NonNull TextInputEditText recoveryEmailInput, @NonNull View spacer) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.lblCancel = lblCancel;
    this.lblEmailPopupTitle = lblEmailPopupTitle;
    this.lblEmailWarningDesc = lblEmailWarningDesc;
    this.lblEmailWarningTitle = lblEmailWarningTitle;
    this.lblSave = lblSave;
    this.recoveryEmailInput = recoveryEmailInput;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BackupEmailPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached, so
    // the caller must add it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BackupEmailPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout parameters
    // for the parent's type without adding the view; attaching, if asked for, happens in the next
    // step.
    View root = inflater.inflate(R.layout.backup_email_popup, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, since addView is called on it;
      // the one-argument inflate always passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackupEmailPopupBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.inputLayout;
      // Lookups run in field order, and each result is checked before the next lookup, so id
      // always names the view that failed.
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.lbl_Cancel;
      AppCompatTextView lblCancel = ViewBindings.findChildViewById(rootView, id);
      if (lblCancel == null) {
        break missingId;
      }

      id = R.id.lblEmail_popup_title;
      AppCompatTextView lblEmailPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblEmailPopupTitle == null) {
        break missingId;
      }

      id = R.id.lbl_email_warning_desc;
      AppCompatTextView lblEmailWarningDesc = ViewBindings.findChildViewById(rootView, id);
      if (lblEmailWarningDesc == null) {
        break missingId;
      }

      id = R.id.lbl_email_warning_title;
      AppCompatTextView lblEmailWarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblEmailWarningTitle == null) {
        break missingId;
      }

      id = R.id.lbl_save;
      AppCompatTextView lblSave = ViewBindings.findChildViewById(rootView, id);
      if (lblSave == null) {
        break missingId;
      }

      id = R.id.recoveryEmailInput;
      TextInputEditText recoveryEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (recoveryEmailInput == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Reached only when all eight views were found; a root that is not a CardView makes this
      // cast throw ClassCastException.
      return new BackupEmailPopupBinding((CardView) rootView, inputLayout, lblCancel,
          lblEmailPopupTitle, lblEmailWarningDesc, lblEmailWarningTitle, lblSave, recoveryEmailInput,
          spacer);
    }
    // For example, if inputLayout and lblCancel are found but the title label is not, id still
    // equals R.id.lblEmail_popup_title, and getResourceName turns it into a name of the form
    // package:id/lblEmail_popup_title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
