/*
 * Binds the loading_ads_dialog layout, a ConstraintLayout root with one text view found by the
 * statusTv id. inflate inflates the layout without attaching it, adds the root to parent on
 * request, then calls bind. bind returns the holder, or throws a NullPointerException with the
 * resource name of statusTv when that view is missing.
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

public final class LoadingAdsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView statusTv;

  private LoadingAdsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView statusTv) {
    this.rootView = rootView;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAdsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAdsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_ads_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAdsDialogBinding bind(@NonNull View rootView) {
    // One view is required, so a direct null check replaces the labeled block. The message is
    // built from getResourceName and gives the full name ending in id/statusTv.
    int id = R.id.statusTv;
    AppCompatTextView statusTv = ViewBindings.findChildViewById(rootView, id);
    if (statusTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout for this cast. Otherwise a ClassCastException is thrown
    // after the statusTv check has passed.
    return new LoadingAdsDialogBinding((ConstraintLayout) rootView, statusTv);
  }
}
