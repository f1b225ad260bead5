/*
 * Gives typed access to the views of the settings layout. inflate builds the tree from
 * R.layout.activity_settings and passes its root to bind. bind finds each required child by id,
 * casts the root to ConstraintLayout and hands both to the private constructor. The object keeps
 * these references in final fields that are never reassigned, so it stays tied to the one tree it
 * was bound to. bind can also be called directly on a root of the same layout that was inflated
 * elsewhere.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned as is by getRoot. The same instance is also stored in
   * llBackground.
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
  public final AppCompatImageView backButton;

  @NonNull
  public final ConstraintLayout clAdProgress;

  @NonNull
  public final ConstraintLayout fullSmallNative;

  @NonNull
  public final AppCompatTextView homeTitle;

  /**
   * Not looked up by id. bind assigns the root view itself here, so llBackground and getRoot() are
   * always the same object.
   */
  @NonNull
  public final ConstraintLayout llBackground;

  @NonNull
  public final LinearLayoutCompat llDataRecovery;

  @NonNull
  public final LinearLayoutCompat llDecoySecurityLock;

  @NonNull
  public final LinearLayoutCompat llFeedBackSwitch;

  @NonNull
  public final ScrollView llFmain;

  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final LinearLayoutCompat llPanicSwitch;

  @NonNull
  public final LinearLayoutCompat llPrivacySwitch;

  @NonNull
  public final LinearLayoutCompat llRateUsSwitch;

  @NonNull
  public final LinearLayoutCompat llSecurityCredentials;

  @NonNull
  public final LinearLayoutCompat llStealthMode;

  @NonNull
  public final LinearLayoutCompat llStorageOptions;

  /**
   * Declared as TemplateView, so if the layout puts a view of another class under this id, bind
   * fails at the assignment with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TemplateView templateViewBoarding;

  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull TextView adAdvertiserText,
      @NonNull ProgressBar adProgress, @NonNull AppCompatImageView backButton,
      @NonNull ConstraintLayout clAdProgress, @NonNull ConstraintLayout fullSmallNative,
      @NonNull AppCompatTextView homeTitle, @NonNull ConstraintLayout llBackground,
      @NonNull LinearLayoutCompat llDataRecovery, @NonNull LinearLayoutCompat llDecoySecurityLock,
      @NonNull LinearLayoutCompat llFeedBackSwitch, @NonNull ScrollView llFmain,
      @NonNull LinearLayoutCompat llMain, @NonNull LinearLayoutCompat llPanicSwitch,
      @NonNull LinearLayoutCompat llPrivacySwitch, @NonNull LinearLayoutCompat llRateUsSwitch,
      @NonNull LinearLayoutCompat llSecurityCredentials, @NonNull LinearLayoutCompat llStealthMode,
      @NonNull LinearLayoutCompat llStorageOptions, @NonNull TemplateView templateViewBoarding) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.adAdvertiserText = adAdvertiserText;
    this.adProgress = adProgress;
    this.backButton = backButton;
    this.clAdProgress = clAdProgress;
    this.fullSmallNative = fullSmallNative;
    this.homeTitle = homeTitle;
    this.llBackground = llBackground;
    this.llDataRecovery = llDataRecovery;
    this.llDecoySecurityLock = llDecoySecurityLock;
    this.llFeedBackSwitch = llFeedBackSwitch;
    this.llFmain = llFmain;
    this.llMain = llMain;
    this.llPanicSwitch = llPanicSwitch;
    this.llPrivacySwitch = llPrivacySwitch;
    this.llRateUsSwitch = llRateUsSwitch;
    this.llSecurityCredentials = llSecurityCredentials;
    this.llStealthMode = llStealthMode;
    this.llStorageOptions = llStorageOptions;
    this.templateViewBoarding = templateViewBoarding;
  }

  /**
   * Returns the root that was passed to bind; this is the view to place on screen, for example as
   * an activity's content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes get no
   * parent LayoutParams when it is inflated.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards. With true, LayoutInflater
    // would return the parent rather than the layout's root, and bind would then search and cast
    // the wrong view. Passing parent here still lets it build LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks ids up in a fixed order, from actionBar to template_view_boarding, and stops at the
   * first one that is absent, so the exception only ever names one view even when several are
   * missing. When all are present it returns a new binding that holds them.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actionBar;
      // findChildViewById searches the views below rootView but not rootView itself, and returns
      // null when the id is absent. That null triggers the break.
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

      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.homeTitle;
      AppCompatTextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. If the root is not a
      // ConstraintLayout, this throws a ClassCastException even when later children are missing.
      ConstraintLayout llBackground = (ConstraintLayout) rootView;

      id = R.id.ll_data_recovery;
      LinearLayoutCompat llDataRecovery = ViewBindings.findChildViewById(rootView, id);
      if (llDataRecovery == null) {
        break missingId;
      }

      id = R.id.ll_decoy_security_lock;
      LinearLayoutCompat llDecoySecurityLock = ViewBindings.findChildViewById(rootView, id);
      if (llDecoySecurityLock == null) {
        break missingId;
      }

      id = R.id.ll_feed_back_switch;
      LinearLayoutCompat llFeedBackSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llFeedBackSwitch == null) {
        break missingId;
      }

      id = R.id.ll_fmain;
      ScrollView llFmain = ViewBindings.findChildViewById(rootView, id);
      if (llFmain == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayoutCompat llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_panic_switch;
      LinearLayoutCompat llPanicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llPanicSwitch == null) {
        break missingId;
      }

      id = R.id.ll_privacy_switch;
      LinearLayoutCompat llPrivacySwitch = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacySwitch == null) {
        break missingId;
      }

      id = R.id.ll_rate_us_switch;
      LinearLayoutCompat llRateUsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llRateUsSwitch == null) {
        break missingId;
      }

      id = R.id.ll_security_credentials;
      LinearLayoutCompat llSecurityCredentials = ViewBindings.findChildViewById(rootView, id);
      if (llSecurityCredentials == null) {
        break missingId;
      }

      id = R.id.ll_stealth_mode;
      LinearLayoutCompat llStealthMode = ViewBindings.findChildViewById(rootView, id);
      if (llStealthMode == null) {
        break missingId;
      }

      id = R.id.ll_storage_options;
      LinearLayoutCompat llStorageOptions = ViewBindings.findChildViewById(rootView, id);
      if (llStorageOptions == null) {
        break missingId;
      }

      id = R.id.template_view_boarding;
      TemplateView templateViewBoarding = ViewBindings.findChildViewById(rootView, id);
      if (templateViewBoarding == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((ConstraintLayout) rootView, actionBar, adAdvertiserText,
          adProgress, backButton, clAdProgress, fullSmallNative, homeTitle, llBackground,
          llDataRecovery, llDecoySecurityLock, llFeedBackSwitch, llFmain, llMain, llPanicSwitch,
          llPrivacySwitch, llRateUsSwitch, llSecurityCredentials, llStealthMode, llStorageOptions,
          templateViewBoarding);
    }
    // id still holds the last id tried. For example, if actionBar and ad_advertiser_text are found
    // but ad_progress is not, the message ends with the resource name of R.id.ad_progress in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
