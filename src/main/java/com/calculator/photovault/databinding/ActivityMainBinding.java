/*
 * Inflates the main activity's layout and holds typed references to its root ConstraintLayout and
 * thirteen child views. Either inflate overload hands the new view tree to bind. bind looks up
 * each required view by id and then either builds the binding through the private constructor or
 * throws, naming the first id it could not find. Callers use getRoot for the whole tree and the
 * public fields for individual children; each field is set once in the constructor and is final
 * afterwards.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is kept private and reached only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final TextView adAdvertiserText;

  @NonNull
  public final ProgressBar adProgress;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final ConstraintLayout clAdProgress;

  @NonNull
  public final ConstraintLayout clNativeAds;

  @NonNull
  public final ConstraintLayout clUserPassword;

  @NonNull
  public final AppCompatTextView homeTitle;

  @NonNull
  public final ImageView imgClosePassword;

  @NonNull
  public final AppCompatImageView menuButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TemplateView templateViewBoarding;

  @NonNull
  public final AppCompatTextView tvUserPassword;

  /**
   * Private, so instances come only from bind, after each argument has been found to be non-null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull TextView adAdvertiserText,
      @NonNull ProgressBar adProgress, @NonNull AppCompatTextView appCompatTextView,
      @NonNull ConstraintLayout clAdProgress, @NonNull ConstraintLayout clNativeAds,
      @NonNull ConstraintLayout clUserPassword, @NonNull AppCompatTextView homeTitle,
      @NonNull ImageView imgClosePassword, @NonNull AppCompatImageView menuButton,
      @NonNull RecyclerView recyclerView, @NonNull TemplateView templateViewBoarding,
      @NonNull AppCompatTextView tvUserPassword) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.adAdvertiserText = adAdvertiserText;
    this.adProgress = adProgress;
    this.appCompatTextView = appCompatTextView;
    this.clAdProgress = clAdProgress;
    this.clNativeAds = clNativeAds;
    this.clUserPassword = clUserPassword;
    this.homeTitle = homeTitle;
    this.imgClosePassword = imgClosePassword;
    this.menuButton = menuButton;
    this.recyclerView = recyclerView;
    this.templateViewBoarding = templateViewBoarding;
    this.tvUserPassword = tvUserPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build LayoutParams from, so the root's
    // layout attributes stay unapplied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams for that parent while the
    // explicit addView below does the attaching; parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores its id before searching, so a break leaves id naming the view that
      // failed. For example, if ad_progress is absent, actionBar and ad_advertiser_text are found,
      // id becomes R.id.ad_progress, the later views are never searched, and the message names
      // ad_progress.
      id = R.id.actionBar;
      // findChildViewById searches the children of rootView and their descendants, so each id must
      // sit below the root rather than on it.
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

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

      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.cl_ad_progress;
      ConstraintLayout clAdProgress = ViewBindings.findChildViewById(rootView, id);
      if (clAdProgress == null) {
        break missingId;
      }

      id = R.id.cl_nativeAds;
      ConstraintLayout clNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (clNativeAds == null) {
        break missingId;
      }

      id = R.id.cl_user_password;
      ConstraintLayout clUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (clUserPassword == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      AppCompatTextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.img_close_password;
      ImageView imgClosePassword = ViewBindings.findChildViewById(rootView, id);
      if (imgClosePassword == null) {
        break missingId;
      }

      id = R.id.menuButton;
      AppCompatImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.template_view_boarding;
      TemplateView templateViewBoarding = ViewBindings.findChildViewById(rootView, id);
      if (templateViewBoarding == null) {
        break missingId;
      }

      id = R.id.tv_user_password;
      AppCompatTextView tvUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPassword == null) {
        break missingId;
      }

      // The cast needs the inflated layout's root element to be a ConstraintLayout; any other view
      // type throws ClassCastException here.
      return new ActivityMainBinding((ConstraintLayout) rootView, actionBar, adAdvertiserText,
          adProgress, appCompatTextView, clAdProgress, clNativeAds, clUserPassword, homeTitle,
          imgClosePassword, menuButton, recyclerView, templateViewBoarding, tvUserPassword);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning keeps bind's @NonNull result valid: no binding is ever built
    // with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
