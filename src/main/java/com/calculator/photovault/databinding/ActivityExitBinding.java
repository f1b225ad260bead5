/*
 * Binds twelve child views of the activity_exit layout, plus its ConstraintLayout root, to typed
 * final fields. These views include a native ad template with its progress views, and a rating
 * section built on the app's ScaleRatingBar. inflate builds the layout, optionally attaches it,
 * and delegates to bind. bind is the only place instances are made: it resolves every view by ID
 * in declaration order and throws, naming the first ID that is absent, before any binding object
 * exists.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;
import com.calculator.photovault.utilities.ratingbar.ScaleRatingBar;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ActivityExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiserText;

  @NonNull
  public final ProgressBar adProgress;

  @NonNull
  public final ConstraintLayout clAdProgress;

  @NonNull
  public final ConstraintLayout clRatingTitle;

  @NonNull
  public final ConstraintLayout fullSmallNative;

  @NonNull
  public final TextView imgRatingClose;

  @NonNull
  public final ImageView imgRatingStar;

  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final TextView ratingTitleAction;

  /**
   * The generic lookup result is cast to this type when assigned, so the view at this ID must be a
   * ScaleRatingBar or bind fails with ClassCastException.
   */
  @NonNull
  public final ScaleRatingBar scaleRatingBar;

  /**
   * Native ad template view from the nativetemplates library, bound like any other required child.
   */
  @NonNull
  public final TemplateView templateViewBoarding;

  @NonNull
  public final TextView tvTaptoExit;

  /**
   * Private so that every field is known to be non-null; bind only calls this after all twelve
   * lookups succeed.
   */
  private ActivityExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiserText, @NonNull ProgressBar adProgress,
      @NonNull ConstraintLayout clAdProgress, @NonNull ConstraintLayout clRatingTitle,
      @NonNull ConstraintLayout fullSmallNative, @NonNull TextView imgRatingClose,
      @NonNull ImageView imgRatingStar, @NonNull TextView ratingTitle,
      @NonNull TextView ratingTitleAction, @NonNull ScaleRatingBar scaleRatingBar,
      @NonNull TemplateView templateViewBoarding, @NonNull TextView tvTaptoExit) {
    this.rootView = rootView;
    this.adAdvertiserText = adAdvertiserText;
    this.adProgress = adProgress;
    this.clAdProgress = clAdProgress;
    this.clRatingTitle = clRatingTitle;
    this.fullSmallNative = fullSmallNative;
    this.imgRatingClose = imgRatingClose;
    this.imgRatingStar = imgRatingStar;
    this.ratingTitle = ratingTitle;
    this.ratingTitleAction = ratingTitleAction;
    this.scaleRatingBar = scaleRatingBar;
    this.templateViewBoarding = templateViewBoarding;
    this.tvTaptoExit = tvTaptoExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the root then carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the inflater uses parent only for layout params. Attaching
    // happens through addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each required view follows the same pattern: set id, look up, and break out if the lookup
    // returns null. Lookups stop at the first failure. If both ratingTitle and tvTaptoExit were
    // missing, only ratingTitle would be reported, because it is checked first.
    missingId: {
      id = R.id.ad_advertiser_text;
      TextView adAdvertiserText = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiserText == null) {
        break missingId;
      }

      id = R.id.ad_progress;
      ProgressBar adProgress = ViewBindings.findChildViewById(rootView, id);
      if (adProgress == null) {
        break missingId;
      }

      id = R.id.cl_ad_progress;
      ConstraintLayout clAdProgress = ViewBindings.findChildViewById(rootView, id);
      if (clAdProgress == null) {
        break missingId;
      }

      id = R.id.clRatingTitle;
      ConstraintLayout clRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (clRatingTitle == null) {
        break missingId;
      }

      id = R.id.full_small_native;
      ConstraintLayout fullSmallNative = ViewBindings.findChildViewById(rootView, id);
      if (fullSmallNative == null) {
        break missingId;
      }

      id = R.id.imgRatingClose;
      TextView imgRatingClose = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.template_view_boarding;
      TemplateView templateViewBoarding = ViewBindings.findChildViewById(rootView, id);
      if (templateViewBoarding == null) {
        break missingId;
      }

      id = R.id.tvTaptoExit;
      TextView tvTaptoExit = ViewBindings.findChildViewById(rootView, id);
      if (tvTaptoExit == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. The root cast fails with ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityExitBinding((ConstraintLayout) rootView, adAdvertiserText, adProgress,
          clAdProgress, clRatingTitle, fullSmallNative, imgRatingClose, imgRatingStar, ratingTitle,
          ratingTitleAction, scaleRatingBar, templateViewBoarding, tvTaptoExit);
    }
    // id still holds the ID whose lookup failed; getResourceName turns it into the
    // package:type/entry form, for example <package>:id/tvTaptoExit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
