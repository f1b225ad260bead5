/*
 * Binds the to-do details layout. inflate builds R.layout.activity_todo_details and passes the
 * root to bind. bind looks up seven required children by id, casts the root to ConstraintLayout
 * and stores everything in final fields. The tlTodoTasks table sits among containers such as
 * llContainer and llMain, and doneButton and backButton sit in the actionBar area. All are reached
 * through this one object once bind succeeds.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;

public final class ActivityTodoDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView doneButton;

  @NonNull
  public final AppCompatTextView homeTitle;

  @NonNull
  public final LinearLayoutCompat llContainer;

  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final TableLayout tlTodoTasks;

  /**
   * Private, so a binding can only come from bind, which passes non-null views for every
   * parameter.
   */
  private ActivityTodoDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView doneButton, @NonNull AppCompatTextView homeTitle,
      @NonNull LinearLayoutCompat llContainer, @NonNull LinearLayoutCompat llMain,
      @NonNull TableLayout tlTodoTasks) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.homeTitle = homeTitle;
    this.llContainer = llContainer;
    this.llMain = llMain;
    this.tlTodoTasks = tlTodoTasks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the layout's own root, not parent, is returned and bound.
   * parent still supplies LayoutParams and is only used for addView when attachToParent is true,
   * which needs a non-null parent.
   */
  @NonNull
  public static ActivityTodoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_todo_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up actionBar, backButton, doneButton, homeTitle, ll_container, ll_main and tl_TodoTasks
   * in that order. Each lookup searches the views below rootView, not rootView itself, and a null
   * result ends the search with that id left in id.
   */
  @NonNull
  public static ActivityTodoDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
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

      id = R.id.doneButton;
      AppCompatImageView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      AppCompatTextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayoutCompat llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tl_TodoTasks;
      TableLayout tlTodoTasks = ViewBindings.findChildViewById(rootView, id);
      if (tlTodoTasks == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child has been found, so a
      // wrong root type is reported only when no view is missing.
      return new ActivityTodoDetailsBinding((ConstraintLayout) rootView, actionBar, backButton,
          doneButton, homeTitle, llContainer, llMain, tlTodoTasks);
    }
    // For example, if every view up to homeTitle is found but ll_container is absent, the message
    // names R.id.ll_container by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
