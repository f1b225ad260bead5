/*
 * Binds the activity_confirm_pattern layout to typed references. The inflate overloads build the
 * view tree and hand its root to bind. bind looks up each of five required child views by id and
 * passes them, with the root, to the private constructor. A binding exists only once every view
 * was found, so its public fields are never null and callers read them directly. The root must be
 * a ConstraintLayout, since bind casts it.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;
import com.calculator.photovault.ui.securitylocks.ConfirmPatternLockView;

public final class ActivityConfirmPatternBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView homeTitle;

  @NonNull
  public final ConfirmPatternLockView patternView;

  @NonNull
  public final AppCompatTextView txtdrawpattern;

  private ActivityConfirmPatternBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatTextView homeTitle, @NonNull ConfirmPatternLockView patternView,
      @NonNull AppCompatTextView txtdrawpattern) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backButton = backButton;
    this.homeTitle = homeTitle;
    this.patternView = patternView;
    this.txtdrawpattern = txtdrawpattern;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. An attaching inflate returns the
    // parent rather than the new view, and bind needs the layout's own root, so the view is added
    // by hand below.
    View root = inflater.inflate(R.layout.activity_confirm_pattern, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmPatternBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // Lookups run in the order written, so only the first absent view is reported: with both
    // backButton and pattern_view gone, the error names backButton.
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

      id = R.id.homeTitle;
      AppCompatTextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.pattern_view;
      ConfirmPatternLockView patternView = ViewBindings.findChildViewById(rootView, id);
      if (patternView == null) {
        break missingId;
      }

      id = R.id.txtdrawpattern;
      AppCompatTextView txtdrawpattern = ViewBindings.findChildViewById(rootView, id);
      if (txtdrawpattern == null) {
        break missingId;
      }

      return new ActivityConfirmPatternBinding((ConstraintLayout) rootView, actionBar, backButton,
          homeTitle, patternView, txtdrawpattern);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: com.calculator.photovault:id/backButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
