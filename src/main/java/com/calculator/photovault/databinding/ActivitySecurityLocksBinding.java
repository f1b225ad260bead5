/*
 * Holds typed references to the security-locks screen: a list view of credentials, an action bar
 * with back button and title, and a linear layout, all under a ConstraintLayout root. Both inflate
 * overloads route to bind. Bind checks five children in order and stops at the first missing one
 * with a NullPointerException naming it, so a returned instance always has all fields set.
 * Instances are immutable and can be created only through bind.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;

public final class ActivitySecurityLocksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView SecurityCredentialsListView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView homeTitle;

  /**
   * A nested linear container found by its own ID; it is a different object from the private
   * rootView returned by getRoot.
   */
  @NonNull
  public final LinearLayoutCompat rootViewGroup;

  /**
   * Private so that only bind, after every lookup succeeds, can create an instance.
   */
  private ActivitySecurityLocksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView SecurityCredentialsListView, @NonNull ConstraintLayout actionBar,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView homeTitle,
      @NonNull LinearLayoutCompat rootViewGroup) {
    this.rootView = rootView;
    this.SecurityCredentialsListView = SecurityCredentialsListView;
    this.actionBar = actionBar;
    this.backButton = backButton;
    this.homeTitle = homeTitle;
    this.rootViewGroup = rootViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityLocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityLocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the method returns the inflated layout itself. The parent only
    // supplies layout params, and the addView below attaches the view when asked; that step needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_security_locks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityLocksBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    missingId: {
      // The list is checked first, so if both it and actionBar were absent, the error would name
      // SecurityCredentialsListView.
      id = R.id.SecurityCredentialsListView;
      ListView SecurityCredentialsListView = ViewBindings.findChildViewById(rootView, id);
      if (SecurityCredentialsListView == null) {
        break missingId;
      }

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

      id = R.id.rootViewGroup;
      LinearLayoutCompat rootViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (rootViewGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivitySecurityLocksBinding((ConstraintLayout) rootView,
          SecurityCredentialsListView, actionBar, backButton, homeTitle, rootViewGroup);
    }
    // id still holds the ID whose lookup failed. A missing rootViewGroup, for instance, yields a
    // message ending in com.calculator.photovault:id/rootViewGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
