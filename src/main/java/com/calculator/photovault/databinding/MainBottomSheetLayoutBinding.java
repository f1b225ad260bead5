/*
 * Holds direct references to the views of the main_bottom_sheet_layout tree: five text views and
 * an inner ConstraintLayout. Callers can then use those views without looking them up again. Both
 * inflate overloads build the tree and pass it to bind. bind finds each child by id in a fixed
 * order and is the only caller of the private constructor. If a child is missing, binding ends
 * with an exception that names it.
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

public final class MainBottomSheetLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; each public field below
   * refers to a view found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView aboutButton;

  @NonNull
  public final AppCompatTextView feedbackButton;

  @NonNull
  public final AppCompatTextView privacyButton;

  @NonNull
  public final AppCompatTextView rateUsButton;

  @NonNull
  public final AppCompatTextView settingButton;

  /**
   * An inner ConstraintLayout found by its own id; it is a separate view from the root layout.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  private MainBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView aboutButton, @NonNull AppCompatTextView feedbackButton,
      @NonNull AppCompatTextView privacyButton, @NonNull AppCompatTextView rateUsButton,
      @NonNull AppCompatTextView settingButton, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.aboutButton = aboutButton;
    this.feedbackButton = feedbackButton;
    this.privacyButton = privacyButton;
    this.rateUsButton = rateUsButton;
    this.settingButton = settingButton;
    this.topLayout = topLayout;
  }

  /**
   * Returns the same root on every call; this is the view to put on screen, since the fields only
   * point into its tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout attributes that need a parent to resolve are not
   * applied, and the result is never attached.
   */
  @NonNull
  public static MainBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent only
    // shapes the root's layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.main_bottom_sheet_layout, parent, false);
    // With attachToParent true, a null parent makes addView throw, so that combination needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in order and the first null breaks out with id still set to that view's id, so
    // later views are not searched; if aboutButton and feedbackButton are found but privacyButton
    // is not, id is R.id.privacyButton on exit.
    missingId: {
      id = R.id.aboutButton;
      AppCompatTextView aboutButton = ViewBindings.findChildViewById(rootView, id);
      if (aboutButton == null) {
        break missingId;
      }

      id = R.id.feedbackButton;
      AppCompatTextView feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.privacyButton;
      AppCompatTextView privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      id = R.id.rateUsButton;
      AppCompatTextView rateUsButton = ViewBindings.findChildViewById(rootView, id);
      if (rateUsButton == null) {
        break missingId;
      }

      id = R.id.settingButton;
      AppCompatTextView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException even after every child was found.
      return new MainBottomSheetLayoutBinding((ConstraintLayout) rootView, aboutButton,
          feedbackButton, privacyButton, rateUsButton, settingButton, topLayout);
    }
    // getResourceName turns the integer id into its full name, such as package:id/privacyButton,
    // so the message names the view the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
