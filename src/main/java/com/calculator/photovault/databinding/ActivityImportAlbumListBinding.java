/*
 * Binds the activity_import_album_list layout to typed final fields. These include two separate
 * RecyclerViews for albums and photos, an import button, a progress bar and an action bar. inflate
 * creates the layout and passes the root to bind. bind looks up each required child by ID and
 * takes llBackground from the root itself. It builds the binding only when every child is found,
 * and otherwise throws naming the first missing ID.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;

public final class ActivityImportAlbumListBinding implements ViewBinding {
  /**
   * Top view returned by getRoot; it is the same object stored in llBackground.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView homeTitle;

  @NonNull
  public final AppCompatImageView importButton;

  /**
   * Holds the root view, not a separate child, so changes made through it affect the whole layout.
   */
  @NonNull
  public final ConstraintLayout llBackground;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewAlbum;

  @NonNull
  public final RecyclerView recyclerViewPhoto;

  /**
   * Private; bind supplies arguments only after every lookup has succeeded.
   */
  private ActivityImportAlbumListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatTextView homeTitle, @NonNull AppCompatImageView importButton,
      @NonNull ConstraintLayout llBackground, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewAlbum, @NonNull RecyclerView recyclerViewPhoto) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backButton = backButton;
    this.homeTitle = homeTitle;
    this.importButton = importButton;
    this.llBackground = llBackground;
    this.progressBar = progressBar;
    this.recyclerViewAlbum = recyclerViewAlbum;
    this.recyclerViewPhoto = recyclerViewPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportAlbumListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportAlbumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if present, only supplies layout params. The addView
    // below attaches, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_import_album_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportAlbumListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup and left on the failing ID when the block breaks. For example,
    // with recyclerViewAlbum missing, id equals R.id.recyclerViewAlbum and recyclerViewPhoto is
    // not searched.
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

      id = R.id.importButton;
      AppCompatImageView importButton = ViewBindings.findChildViewById(rootView, id);
      if (importButton == null) {
        break missingId;
      }

      // Not looked up and never null: the root itself is used. That is why this step sets no id
      // and cannot trigger the break.
      ConstraintLayout llBackground = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewAlbum;
      RecyclerView recyclerViewAlbum = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAlbum == null) {
        break missingId;
      }

      id = R.id.recyclerViewPhoto;
      RecyclerView recyclerViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPhoto == null) {
        break missingId;
      }

      // Casts rootView a second time for the root field. A root that is not a ConstraintLayout
      // already fails at the llBackground cast, with ClassCastException rather than the
      // missing-view exception.
      return new ActivityImportAlbumListBinding((ConstraintLayout) rootView, actionBar, backButton,
          homeTitle, importButton, llBackground, progressBar, recyclerViewAlbum, recyclerViewPhoto);
    }
    // Converts the failing ID into the package:type/entry form, e.g.
    // <package>:id/recyclerViewAlbum, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
