/*
 * Binds the recovery-email screen's layout to typed, non-null view references, so activity code
 * can reach its widgets without repeated ID lookups. Callers either use one of the two inflate
 * methods, which both end in bind, or call bind directly on a view that is already inflated. Bind
 * resolves nine children by ID in a fixed order. It then either builds the immutable holder or
 * throws on the first absent child, so every public field is set once and is never null afterward.
 * The root must be a ConstraintLayout because bind casts it.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityRecoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView homeTitle;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatTextView lblCancel;

  @NonNull
  public final AppCompatTextView lblSave;

  @NonNull
  public final AppCompatTextView lblrecoveryEmailDescription;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextInputEditText txtrecoveryEmail;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument was
   * found before construction.
   */
  private ActivityRecoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatTextView homeTitle, @NonNull TextInputLayout inputLayout,
      @NonNull AppCompatTextView lblCancel, @NonNull AppCompatTextView lblSave,
      @NonNull AppCompatTextView lblrecoveryEmailDescription, @NonNull View spacer,
      @NonNull TextInputEditText txtrecoveryEmail) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backButton = backButton;
    this.homeTitle = homeTitle;
    this.inputLayout = inputLayout;
    this.lblCancel = lblCancel;
    this.lblSave = lblSave;
    this.lblrecoveryEmailDescription = lblrecoveryEmailDescription;
    this.spacer = spacer;
    this.txtrecoveryEmail = txtrecoveryEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested. Passing parent still lets the
    // inflater build matching layout params, and the explicit addView below attaches the view.
    // This way root stays the inflated layout, not the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.activity_recovery, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecoveryBinding bind(@NonNull View rootView) {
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

      id = R.id.lblrecovery_email_description;
      AppCompatTextView lblrecoveryEmailDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblrecoveryEmailDescription == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.txtrecovery_email;
      TextInputEditText txtrecoveryEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtrecoveryEmail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ActivityRecoveryBinding((ConstraintLayout) rootView, actionBar, backButton,
          homeTitle, inputLayout, lblCancel, lblSave, lblrecoveryEmailDescription, spacer,
          txtrecoveryEmail);
    }
    // Reached only through a break, so id holds the first ID that failed. For example, if
    // actionBar and backButton resolve but homeTitle does not, the message ends with the full
    // resource name com.calculator.photovault:id/homeTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
