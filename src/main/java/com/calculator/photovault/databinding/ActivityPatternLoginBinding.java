/*
 * Binds the views of the activity_pattern_login layout: inflate builds the tree and calls bind,
 * which looks up three children by id and keeps the root as both rootView and llBackground. Any
 * missing id ends in a NullPointerException that names it.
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
import com.calculator.photovault.ui.securitylocks.ConfirmLockPatternViewLogin;

public final class ActivityPatternLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView lblforgotpattern;

  @NonNull
  public final ConstraintLayout llBackground;

  @NonNull
  public final ConfirmLockPatternViewLogin patternView;

  @NonNull
  public final AppCompatTextView txtWrongPttern;

  private ActivityPatternLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView lblforgotpattern, @NonNull ConstraintLayout llBackground,
      @NonNull ConfirmLockPatternViewLogin patternView,
      @NonNull AppCompatTextView txtWrongPttern) {
    this.rootView = rootView;
    this.lblforgotpattern = lblforgotpattern;
    this.llBackground = llBackground;
    this.patternView = patternView;
    this.txtWrongPttern = txtWrongPttern;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatternLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatternLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root; adding to the parent
    // happens separately just below.
    View root = inflater.inflate(R.layout.activity_pattern_login, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPatternLoginBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // A null lookup jumps past the return to the error code, with id left at the id that failed.
    missingId: {
      id = R.id.lblforgotpattern;
      AppCompatTextView lblforgotpattern = ViewBindings.findChildViewById(rootView, id);
      if (lblforgotpattern == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so llBackground and rootView are the same view.
      ConstraintLayout llBackground = (ConstraintLayout) rootView;

      id = R.id.pattern_view;
      // The result is cast to ConfirmLockPatternViewLogin, so a view with pattern_view of another
      // class fails with ClassCastException instead of the missing-view message.
      ConfirmLockPatternViewLogin patternView = ViewBindings.findChildViewById(rootView, id);
      if (patternView == null) {
        break missingId;
      }

      id = R.id.txt_wrong_pttern;
      AppCompatTextView txtWrongPttern = ViewBindings.findChildViewById(rootView, id);
      if (txtWrongPttern == null) {
        break missingId;
      }

      return new ActivityPatternLoginBinding((ConstraintLayout) rootView, lblforgotpattern,
          llBackground, patternView, txtWrongPttern);
    }
    // Resolves the failed numeric id to its resource name, so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
