package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Binds ten child views of the activity_gallery_items_list layout, plus its ConstraintLayout root,
 * to typed final fields. These views cover an action bar, a RecyclerView with a text view shown
 * beside it, and a small native ad template with its progress views. inflate creates the layout
 * and delegates to bind. bind resolves every view by ID in a fixed order and constructs the
 * binding only when all are present. Otherwise it throws, naming the first missing ID.
 */
public final class ActivityGalleryItemsListBinding implements ViewBinding {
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
   * Bound as a required AppCompatTextView under the ID noVideView; bind fails if the layout lacks
   * it.
   */
  @NonNull
  public final AppCompatTextView noVideView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Small native ad template view from the nativetemplates library.
   */
  @NonNull
  public final TemplateView templateViewSmall;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private ActivityGalleryItemsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull TextView adAdvertiserText,
      @NonNull ProgressBar adProgress, @NonNull AppCompatImageView backButton,
      @NonNull ConstraintLayout clAdProgress, @NonNull ConstraintLayout fullSmallNative,
      @NonNull AppCompatTextView homeTitle, @NonNull AppCompatTextView noVideView,
      @NonNull RecyclerView recyclerView, @NonNull TemplateView templateViewSmall) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.adAdvertiserText = adAdvertiserText;
    this.adProgress = adProgress;
    this.backButton = backButton;
    this.clAdProgress = clAdProgress;
    this.fullSmallNative = fullSmallNative;
    this.homeTitle = homeTitle;
    this.noVideView = noVideView;
    this.recyclerView = recyclerView;
    this.templateViewSmall = templateViewSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryItemsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryItemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, but a non-null parent still provides layout params.
    // Attachment is done by addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gallery_items_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryItemsListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it on the failing ID. For example, if
    // the first six views are found but homeTitle is not, id equals R.id.homeTitle, and
    // noVideView, recyclerView and templateViewSmall are never searched.
    missingId: {
      id = R.id.actionBar;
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

      id = R.id.noVideView;
      AppCompatTextView noVideView = ViewBindings.findChildViewById(rootView, id);
      if (noVideView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.template_view_small;
      TemplateView templateViewSmall = ViewBindings.findChildViewById(rootView, id);
      if (templateViewSmall == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityGalleryItemsListBinding((ConstraintLayout) rootView, actionBar,
          adAdvertiserText, adProgress, backButton, clAdProgress, fullSmallNative, homeTitle,
          noVideView, recyclerView, templateViewSmall);
    }
    // getResourceName gives the package:type/entry form, e.g. <package>:id/homeTitle, which
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
