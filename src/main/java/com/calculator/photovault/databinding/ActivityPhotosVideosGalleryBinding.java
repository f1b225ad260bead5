/*
 * Binds the views of the activity_photos_videos_gallery layout, including two TemplateView views,
 * two ProgressBar views and the containers around them. inflate builds the tree and passes its
 * root to bind, which looks up thirteen children by id. The root is stored as both rootView and
 * llBackground. A binding is returned only when every lookup succeeds, and the first absent id
 * ends in a NullPointerException naming it.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ActivityPhotosVideosGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final TextView adAdvertiserText;

  /**
   * adProgress and progressBar are separate ProgressBar views found under different ids,
   * ad_progress and progressBar.
   */
  @NonNull
  public final ProgressBar adProgress;

  @NonNull
  public final AppCompatImageButton addButton;

  @NonNull
  public final ImageView addLargeButton;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ConstraintLayout clAdProgress;

  @NonNull
  public final ConstraintLayout fullSmallNative;

  @NonNull
  public final AppCompatTextView homeTitle;

  @NonNull
  public final ConstraintLayout llBackground;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * TemplateView comes from the com.google.android.ads.nativetemplates package; the large and
   * small ones are found under separate ids.
   */
  @NonNull
  public final TemplateView templateViewLarge;

  @NonNull
  public final TemplateView templateViewSmall;

  /**
   * Private, so instances come only from bind, after each looked-up view has been found.
   */
  private ActivityPhotosVideosGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull TextView adAdvertiserText,
      @NonNull ProgressBar adProgress, @NonNull AppCompatImageButton addButton,
      @NonNull ImageView addLargeButton, @NonNull AppCompatImageView backButton,
      @NonNull ConstraintLayout clAdProgress, @NonNull ConstraintLayout fullSmallNative,
      @NonNull AppCompatTextView homeTitle, @NonNull ConstraintLayout llBackground,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TemplateView templateViewLarge, @NonNull TemplateView templateViewSmall) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.adAdvertiserText = adAdvertiserText;
    this.adProgress = adProgress;
    this.addButton = addButton;
    this.addLargeButton = addLargeButton;
    this.backButton = backButton;
    this.clAdProgress = clAdProgress;
    this.fullSmallNative = fullSmallNative;
    this.homeTitle = homeTitle;
    this.llBackground = llBackground;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.templateViewLarge = templateViewLarge;
    this.templateViewSmall = templateViewSmall;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotosVideosGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotosVideosGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_photos_videos_gallery, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotosVideosGalleryBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // A null lookup breaks to the error code after this block, with id holding the failed id; only
    // a pass with no misses reaches the return.
    missingId: {
      id = R.id.actionBar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.ad_advertiser_text;
      // The result is cast to the declared type at the assignment, so a view with the right id but
      // another class throws ClassCastException instead of the missing-view message.
      TextView adAdvertiserText = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiserText == null) {
        break missingId;
      }

      id = R.id.ad_progress;
      ProgressBar adProgress = ViewBindings.findChildViewById(rootView, id);
      if (adProgress == null) {
        break missingId;
      }

      id = R.id.addButton;
      AppCompatImageButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addLargeButton;
      ImageView addLargeButton = ViewBindings.findChildViewById(rootView, id);
      if (addLargeButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Lookups run in field order, so if cl_ad_progress and template_view_small are both absent,
      // the message names cl_ad_progress.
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

      // The root is cast, not searched for, so llBackground is rootView itself; a root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout llBackground = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.template_view_large;
      TemplateView templateViewLarge = ViewBindings.findChildViewById(rootView, id);
      if (templateViewLarge == null) {
        break missingId;
      }

      id = R.id.template_view_small;
      TemplateView templateViewSmall = ViewBindings.findChildViewById(rootView, id);
      if (templateViewSmall == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found their views.
      return new ActivityPhotosVideosGalleryBinding((ConstraintLayout) rootView, actionBar,
          adAdvertiserText, adProgress, addButton, addLargeButton, backButton, clAdProgress,
          fullSmallNative, homeTitle, llBackground, progressBar, recyclerView, templateViewLarge,
          templateViewSmall);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing
    // template_view_large is reported as id/template_view_large.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
