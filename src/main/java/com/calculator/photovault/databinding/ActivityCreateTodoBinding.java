/*
 * Binds the activity_create_todo layout to eleven typed view references, among them a Material
 * TextInputEditText and a TableLayout. inflate creates the tree and passes its root to bind. bind
 * checks each id in turn and builds the binding only when all are present, so callers may use
 * every public field without null checks. The binding itself only holds final references; any
 * state lives in the views.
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
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityCreateTodoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView colorButton;

  @NonNull
  public final AppCompatTextView homeTitle;

  @NonNull
  public final LinearLayoutCompat llContainer;

  /**
   * A LinearLayoutCompat in this layout, though the note binding types its ll_main as a
   * ScrollView. bind would throw ClassCastException if the view with this id changed class.
   */
  @NonNull
  public final LinearLayoutCompat llMain;

  @NonNull
  public final AppCompatImageView saveButton;

  @NonNull
  public final AppCompatTextView textView1;

  /**
   * TextInputEditText comes from the Material components library, so that dependency must stay
   * available for this binding to load.
   */
  @NonNull
  public final TextInputEditText titleInput;

  /**
   * Only this TableLayout is bound; its child rows, if any, are reached through it rather than
   * through fields here.
   */
  @NonNull
  public final TableLayout tlTodoTasks;

  @NonNull
  public final AppCompatTextView tvAddTask;

  /**
   * Private, so the only way to obtain an instance is through bind.
   */
  private ActivityCreateTodoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView colorButton, @NonNull AppCompatTextView homeTitle,
      @NonNull LinearLayoutCompat llContainer, @NonNull LinearLayoutCompat llMain,
      @NonNull AppCompatImageView saveButton, @NonNull AppCompatTextView textView1,
      @NonNull TextInputEditText titleInput, @NonNull TableLayout tlTodoTasks,
      @NonNull AppCompatTextView tvAddTask) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backButton = backButton;
    this.colorButton = colorButton;
    this.homeTitle = homeTitle;
    this.llContainer = llContainer;
    this.llMain = llMain;
    this.saveButton = saveButton;
    this.textView1 = textView1;
    this.titleInput = titleInput;
    this.tlTodoTasks = tlTodoTasks;
    this.tvAddTask = tvAddTask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTodoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards. An attaching inflate would return the
    // parent, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.activity_create_todo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTodoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // Lookups follow the order written: if both saveButton and titleInput are absent, the
    // exception names saveButton, the earlier one.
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

      id = R.id.colorButton;
      AppCompatImageView colorButton = ViewBindings.findChildViewById(rootView, id);
      if (colorButton == null) {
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

      id = R.id.saveButton;
      AppCompatImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.textView1;
      AppCompatTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.titleInput;
      TextInputEditText titleInput = ViewBindings.findChildViewById(rootView, id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.tl_TodoTasks;
      TableLayout tlTodoTasks = ViewBindings.findChildViewById(rootView, id);
      if (tlTodoTasks == null) {
        break missingId;
      }

      id = R.id.tv_addTask;
      AppCompatTextView tvAddTask = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTask == null) {
        break missingId;
      }

      // All eleven lookups succeeded by here; this is the only path that returns normally.
      return new ActivityCreateTodoBinding((ConstraintLayout) rootView, actionBar, backButton,
          colorButton, homeTitle, llContainer, llMain, saveButton, textView1, titleInput,
          tlTodoTasks, tvAddTask);
    }
    // Resolved only on failure, from the id of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
