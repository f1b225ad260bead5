/*
 * Gives typed access to the pattern-setting screen. The screen has an action bar with back button
 * and title, a custom lock-pattern view with its prompt text, and a bottom area with cancel and
 * save labels. Both inflate overloads delegate to bind, which finds nine children by ID and throws
 * on the first missing one, so a constructed instance has no null fields. The llBackground field
 * is the root view itself rather than a looked-up child, so it and getRoot refer to the same
 * ConstraintLayout.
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
import com.calculator.photovault.ui.securitylocks.CustomLockPatternView;

public final class ActivitySetNewPatternBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView homeTitle;

  @NonNull
  public final AppCompatTextView lblCancel;

  @NonNull
  public final AppCompatTextView lblSave;

  /**
   * Assigned from the root in bind, so it is the same view getRoot returns, not a separate child.
   */
  @NonNull
  public final ConstraintLayout llBackground;

  /**
   * App-specific pattern input view. The view with ID pattern_view must be this type; a view of
   * another type there throws ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final CustomLockPatternView patternView;

  @NonNull
  public final View spacer;

  @NonNull
  public final AppCompatTextView txtdrawpattern;

  /**
   * Private so that only bind can construct an instance, and only after all nine lookups succeed.
   */
  private ActivitySetNewPatternBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull AppCompatImageView backButton,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatTextView homeTitle,
      @NonNull AppCompatTextView lblCancel, @NonNull AppCompatTextView lblSave,
      @NonNull ConstraintLayout llBackground, @NonNull CustomLockPatternView patternView,
      @NonNull View spacer, @NonNull AppCompatTextView txtdrawpattern) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.homeTitle = homeTitle;
    this.lblCancel = lblCancel;
    this.lblSave = lblSave;
    this.llBackground = llBackground;
    this.patternView = patternView;
    this.spacer = spacer;
    this.txtdrawpattern = txtdrawpattern;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetNewPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetNewPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the inflated layout rather than the parent. The
    // parent only supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_set_new_pattern, parent, false);
    // This branch needs a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetNewPatternBinding bind(@NonNull View rootView) {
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

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      AppCompatTextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      // These IDs differ in case (lbl_Cancel versus lbl_save) and must match the layout exactly,
      // because resource IDs are case-sensitive.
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

      // This field is not checked, because the root cannot be missing. id still holds lbl_save's
      // ID here until the pattern_view step overwrites it.
      ConstraintLayout llBackground = (ConstraintLayout) rootView;

      id = R.id.pattern_view;
      CustomLockPatternView patternView = ViewBindings.findChildViewById(rootView, id);
      if (patternView == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.txtdrawpattern;
      AppCompatTextView txtdrawpattern = ViewBindings.findChildViewById(rootView, id);
      if (txtdrawpattern == null) {
        break missingId;
      }

      return new ActivitySetNewPatternBinding((ConstraintLayout) rootView, actionBar, backButton,
          bottomLayout, homeTitle, lblCancel, lblSave, llBackground, patternView, spacer,
          txtdrawpattern);
    }
    // After a break, id holds the failed ID. For example, a layout without pattern_view produces a
    // message ending in com.calculator.photovault:id/pattern_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
