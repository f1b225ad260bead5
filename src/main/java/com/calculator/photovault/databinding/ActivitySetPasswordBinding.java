/*
 * Provides non-null typed references for the password-setting screen. The screen has an action
 * bar, a Material text input layout, a new-password field, a show-password checkbox, and cancel
 * and save labels. The inflate overloads inflate the layout and hand the root to bind. Bind
 * resolves nine children by ID in a fixed order and either builds the holder or throws a
 * NullPointerException naming the first ID it could not find. Fields are final and public, so
 * callers read them directly and cannot swap views after binding.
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

public final class ActivitySetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Checkbox at cb_show_password_pin; binding only locates it, and no toggle behavior is attached
   * here.
   */
  @NonNull
  public final AppCompatCheckBox cbShowPasswordPin;

  @NonNull
  public final AppCompatTextView homeTitle;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatTextView lblCancel;

  @NonNull
  public final AppCompatTextView lblSave;

  @NonNull
  public final View spacer;

  /**
   * Input for the new password; bind finds it directly by its own ID, not through inputLayout.
   */
  @NonNull
  public final TextInputEditText txtnewpass;

  /**
   * Private so that instances come only from bind, after every lookup has returned a view.
   */
  private ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatCheckBox cbShowPasswordPin, @NonNull AppCompatTextView homeTitle,
      @NonNull TextInputLayout inputLayout, @NonNull AppCompatTextView lblCancel,
      @NonNull AppCompatTextView lblSave, @NonNull View spacer,
      @NonNull TextInputEditText txtnewpass) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backButton = backButton;
    this.cbShowPasswordPin = cbShowPasswordPin;
    this.homeTitle = homeTitle;
    this.inputLayout = inputLayout;
    this.lblCancel = lblCancel;
    this.lblSave = lblSave;
    this.spacer = spacer;
    this.txtnewpass = txtnewpass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated layout, not the parent. The parent only
    // informs layout params, and the addView below attaches the view when asked.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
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

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.txtnewpass;
      TextInputEditText txtnewpass = ViewBindings.findChildViewById(rootView, id);
      if (txtnewpass == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a ConstraintLayout.
      return new ActivitySetPasswordBinding((ConstraintLayout) rootView, actionBar, backButton,
          cbShowPasswordPin, homeTitle, inputLayout, lblCancel, lblSave, spacer, txtnewpass);
    }
    // id holds the ID of the first failed lookup. If only txtnewpass is absent, the message ends
    // with com.calculator.photovault:id/txtnewpass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
