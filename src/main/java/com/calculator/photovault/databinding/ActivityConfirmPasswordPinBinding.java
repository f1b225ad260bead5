/*
 * Gives typed, non-null access to the views of a tree inflated from activity_confirm_password_pin,
 * whose root must be a ConstraintLayout. These views include two nested ConstraintLayouts, an
 * image view, a check box, several text views, and a TextInputLayout alongside a
 * TextInputEditText. inflate builds the tree from the layout resource, adds it to a parent only
 * when asked, and passes the root to bind. bind looks up the eleven child views in a fixed order
 * and throws a NullPointerException naming the first id that is absent; otherwise the private
 * constructor stores them in final fields.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityConfirmPasswordPinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatCheckBox cbShowPasswordPin;

  @NonNull
  public final AppCompatTextView homeTitle;

  /**
   * Looked up on its own by id. bind does not check that txtPassword sits inside this layout, so
   * each field only proves that the id exists somewhere under the root.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatTextView lblCancel;

  @NonNull
  public final AppCompatTextView lblSave;

  @NonNull
  public final AppCompatTextView lblconfirmPasswordPin;

  /**
   * Typed as plain View, so any view class under the spacer id passes the lookup without a
   * ClassCastException.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TextInputEditText txtPassword;

  /**
   * Only bind calls this, after every lookup is non-null. Parameter order must match that call;
   * several parameters share AppCompatTextView or ConstraintLayout, so a swap would compile and
   * bind the wrong views.
   */
  private ActivityConfirmPasswordPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull AppCompatImageView backButton,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatCheckBox cbShowPasswordPin,
      @NonNull AppCompatTextView homeTitle, @NonNull TextInputLayout inputLayout,
      @NonNull AppCompatTextView lblCancel, @NonNull AppCompatTextView lblSave,
      @NonNull AppCompatTextView lblconfirmPasswordPin, @NonNull View spacer,
      @NonNull TextInputEditText txtPassword) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.cbShowPasswordPin = cbShowPasswordPin;
    this.homeTitle = homeTitle;
    this.inputLayout = inputLayout;
    this.lblCancel = lblCancel;
    this.lblSave = lblSave;
    this.lblconfirmPasswordPin = lblconfirmPasswordPin;
    this.spacer = spacer;
    this.txtPassword = txtPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmPasswordPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmPasswordPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always declining to attach gives the root layout params from the
    // parent but keeps the returned view the layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_confirm_password_pin, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView, before
    // any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmPasswordPinBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The checks run in field order. If both backButton and txtPassword are absent, only
    // backButton is reported, because the first break skips every later lookup.
    missingId: {
      id = R.id.actionBar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cb_show_password_pin;
      AppCompatCheckBox cbShowPasswordPin = ViewBindings.findChildViewById(rootView, id);
      if (cbShowPasswordPin == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      AppCompatTextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.lbl_Cancel;
      AppCompatTextView lblCancel = ViewBindings.findChildViewById(rootView, id);
      if (lblCancel == null) {
        break missingId;
      }

      id = R.id.lbl_save;
      AppCompatTextView lblSave = ViewBindings.findChildViewById(rootView, id);
      if (lblSave == null) {
        break missingId;
      }

      id = R.id.lblconfirm_password_pin;
      AppCompatTextView lblconfirmPasswordPin = ViewBindings.findChildViewById(rootView, id);
      if (lblconfirmPasswordPin == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      TextInputEditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout; it runs only
      // after all eleven lookups have succeeded.
      return new ActivityConfirmPasswordPinBinding((ConstraintLayout) rootView, actionBar,
          backButton, bottomLayout, cbShowPasswordPin, homeTitle, inputLayout, lblCancel, lblSave,
          lblconfirmPasswordPin, spacer, txtPassword);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
