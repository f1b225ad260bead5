/*
 * Gives typed access to the eight child views of the rating_dialog layout, including the app's
 * ScaleRatingBar. The inflate overloads create the view tree from the layout and pass its root to
 * bind. bind looks each required view up in a fixed order and stops at the first one that is
 * absent, reporting it by resource name; otherwise it builds an immutable binding whose root is
 * the ConstraintLayout.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;
import com.calculator.photovault.utilities.ratingbar.ScaleRatingBar;

/**
 * Instances are created only by bind, so every public field refers to a view that was found under
 * the same root.
 */
public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFeedBack;

  @NonNull
  public final ConstraintLayout clRatingTitle;

  @NonNull
  public final ImageView imgRatingClose;

  @NonNull
  public final ImageView imgRatingStar;

  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final TextView ratingTitleAction;

  @NonNull
  public final ScaleRatingBar scaleRatingBar;

  @NonNull
  public final TextView tvTaptoExit;

  private RatingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFeedBack, @NonNull ConstraintLayout clRatingTitle,
      @NonNull ImageView imgRatingClose, @NonNull ImageView imgRatingStar,
      @NonNull TextView ratingTitle, @NonNull TextView ratingTitleAction,
      @NonNull ScaleRatingBar scaleRatingBar, @NonNull TextView tvTaptoExit) {
    this.rootView = rootView;
    this.btnFeedBack = btnFeedBack;
    this.clRatingTitle = clRatingTitle;
    this.imgRatingClose = imgRatingClose;
    this.imgRatingStar = imgRatingStar;
    this.ratingTitle = ratingTitle;
    this.ratingTitleAction = ratingTitleAction;
    this.scaleRatingBar = scaleRatingBar;
    this.tvTaptoExit = tvTaptoExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is left
   * unattached.
   */
  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rating_dialog, parent, false);
    // Attaching here instead of through the inflater's own attach flag keeps root pointing at the
    // inflated layout, since the inflater would otherwise return the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first; for example, if imgRatingClose is absent, the break leaves
    // id equal to R.id.imgRatingClose, so the error names that view and the lookups for
    // imgRatingStar through tvTaptoExit are skipped.
    missingId: {
      id = R.id.btnFeedBack;
      AppCompatButton btnFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedBack == null) {
        break missingId;
      }

      id = R.id.clRatingTitle;
      ConstraintLayout clRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (clRatingTitle == null) {
        break missingId;
      }

      id = R.id.imgRatingClose;
      ImageView imgRatingClose = ViewBindings.findChildViewById(rootView, id);
      if (imgRatingClose == null) {
        break missingId;
      }

      id = R.id.imgRatingStar;
      ImageView imgRatingStar = ViewBindings.findChildViewById(rootView, id);
      if (imgRatingStar == null) {
        break missingId;
      }

      id = R.id.ratingTitle;
      TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.id.ratingTitleAction;
      TextView ratingTitleAction = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitleAction == null) {
        break missingId;
      }

      id = R.id.scaleRatingBar;
      ScaleRatingBar scaleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (scaleRatingBar == null) {
        break missingId;
      }

      id = R.id.tvTaptoExit;
      TextView tvTaptoExit = ViewBindings.findChildViewById(rootView, id);
      if (tvTaptoExit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new RatingDialogBinding((ConstraintLayout) rootView, btnFeedBack, clRatingTitle,
          imgRatingClose, imgRatingStar, ratingTitle, ratingTitleAction, scaleRatingBar,
          tvTaptoExit);
    }
    // Reached only after a break; the resource id is turned into its full resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
