/*
 * Binds the activity_login layout to typed final fields. These are a text input layout, a password
 * edit field, an AppCompatTextView bound as txtWrongPasswordPin, and two separate text views,
 * tv_forgot and txtforgotpassword. inflate builds the layout and calls bind. bind looks up each
 * child by ID, takes llBackground from the root itself, and throws naming the first missing ID.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; the same object is stored in llBackground.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ConstraintLayout llBackground;

  @NonNull
  public final AppCompatTextView tvForgot;

  @NonNull
  public final TextInputEditText txtPassword;

  @NonNull
  public final AppCompatTextView txtWrongPasswordPin;

  @NonNull
  public final AppCompatTextView txtforgotpassword;

  /**
   * Private; only bind calls it, once every lookup has returned a view.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout inputLayout, @NonNull ConstraintLayout llBackground,
      @NonNull AppCompatTextView tvForgot, @NonNull TextInputEditText txtPassword,
      @NonNull AppCompatTextView txtWrongPasswordPin,
      @NonNull AppCompatTextView txtforgotpassword) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.llBackground = llBackground;
    this.tvForgot = tvForgot;
    this.txtPassword = txtPassword;
    this.txtWrongPasswordPin = txtWrongPasswordPin;
    this.txtforgotpassword = txtforgotpassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a non-null parent only supplies layout params. addView below
    // attaches, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is updated before each lookup so that a break leaves it on the ID that failed. If
    // inputLayout is missing, no other lookups run and the root is never cast.
    missingId: {
      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The root itself is used rather than a search result, so this step cannot fail as missing.
      // It throws ClassCastException instead if the root is not a ConstraintLayout.
      ConstraintLayout llBackground = (ConstraintLayout) rootView;

      id = R.id.tv_forgot;
      AppCompatTextView tvForgot = ViewBindings.findChildViewById(rootView, id);
      if (tvForgot == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      TextInputEditText txtPassword = ViewBindings.findChildViewById(rootView, id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txt_wrong_password_pin;
      AppCompatTextView txtWrongPasswordPin = ViewBindings.findChildViewById(rootView, id);
      if (txtWrongPasswordPin == null) {
        break missingId;
      }

      id = R.id.txtforgotpassword;
      AppCompatTextView txtforgotpassword = ViewBindings.findChildViewById(rootView, id);
      if (txtforgotpassword == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, inputLayout, llBackground,
          tvForgot, txtPassword, txtWrongPasswordPin, txtforgotpassword);
    }
    // getResourceName yields the package:type/entry form, for example <package>:id/txtPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
