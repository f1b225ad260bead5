/*
 * Wraps the language-selection layout as typed, non-null fields. The layout combines a
 * RecyclerView of choices, a header, a Lottie animation, and a native ad template with its own
 * progress bar and advertiser text. Inflation always passes through bind, which looks up eleven
 * children by ID in a fixed order and stops at the first absent one with a NullPointerException.
 * The main field is not looked up at all: it is the root itself, so main and getRoot return the
 * same object. Every field is final and assigned once, in the private constructor.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calculator.photovault.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ActivitySelectLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiserText;

  @NonNull
  public final ProgressBar adProgress;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ConstraintLayout clAdProgress;

  @NonNull
  public final ConstraintLayout fullSmallNative;

  /**
   * Same object as rootView; bind assigns it from the root rather than finding it among the
   * children.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout relHeader;

  /**
   * List of selectable languages; binding only locates it, and no adapter or layout manager is
   * attached here.
   */
  @NonNull
  public final RecyclerView rvSelectLanguage;

  @NonNull
  public final TextView secountText;

  @NonNull
  public final ConstraintLayout selecLan;

  @NonNull
  public final TemplateView templateViewBoarding;

  @NonNull
  public final TextView textView5;

  /**
   * Argument order must match the order of the new call in bind, because several parameters share
   * types and a swap would still compile.
   */
  private ActivitySelectLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiserText, @NonNull ProgressBar adProgress,
      @NonNull LottieAnimationView animationView, @NonNull ConstraintLayout clAdProgress,
      @NonNull ConstraintLayout fullSmallNative, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout relHeader, @NonNull RecyclerView rvSelectLanguage,
      @NonNull TextView secountText, @NonNull ConstraintLayout selecLan,
      @NonNull TemplateView templateViewBoarding, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.adAdvertiserText = adAdvertiserText;
    this.adProgress = adProgress;
    this.animationView = animationView;
    this.clAdProgress = clAdProgress;
    this.fullSmallNative = fullSmallNative;
    this.main = main;
    this.relHeader = relHeader;
    this.rvSelectLanguage = rvSelectLanguage;
    this.secountText = secountText;
    this.selecLan = selecLan;
    this.templateViewBoarding = templateViewBoarding;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated layout itself is returned. The parent only shapes its
    // layout params, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_select_language, parent, false);
    // Attaching requires a non-null parent; a null parent here makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLanguageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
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

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cl_ad_progress;
      ConstraintLayout clAdProgress = ViewBindings.findChildViewById(rootView, id);
      if (clAdProgress == null) {
        break missingId;
      }

      id = R.id.full_small_native;
      ConstraintLayout fullSmallNative = ViewBindings.findChildViewById(rootView, id);
      if (fullSmallNative == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root fills this field. As a result,
      // main can never trigger the missing-ID error. id still holds full_small_native's ID at this
      // point, which does no harm because the next step reassigns it before any lookup.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rel_header;
      ConstraintLayout relHeader = ViewBindings.findChildViewById(rootView, id);
      if (relHeader == null) {
        break missingId;
      }

      id = R.id.rvSelectLanguage;
      RecyclerView rvSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectLanguage == null) {
        break missingId;
      }

      id = R.id.secount_text;
      TextView secountText = ViewBindings.findChildViewById(rootView, id);
      if (secountText == null) {
        break missingId;
      }

      id = R.id.selec_lan;
      ConstraintLayout selecLan = ViewBindings.findChildViewById(rootView, id);
      if (selecLan == null) {
        break missingId;
      }

      id = R.id.template_view_boarding;
      TemplateView templateViewBoarding = ViewBindings.findChildViewById(rootView, id);
      if (templateViewBoarding == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast at main has already run on the same view, so a root that is not a
      // ConstraintLayout throws ClassCastException there, before this line is reached.
      return new ActivitySelectLanguageBinding((ConstraintLayout) rootView, adAdvertiserText,
          adProgress, animationView, clAdProgress, fullSmallNative, main, relHeader,
          rvSelectLanguage, secountText, selecLan, templateViewBoarding, textView5);
    }
    // id is the ID of the first failed lookup. If everything through rvSelectLanguage resolves but
    // secount_text does not, the message ends with com.calculator.photovault:id/secount_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
