/*
 * Binds the wallet add-entry layout, whose root is a LinearLayoutCompat. inflate builds
 * R.layout.activity_wallet_add_entry and passes the root to bind. bind finds nine children by id
 * and also takes the root itself as llBackground, so that field and getRoot() refer to the same
 * view. The binding keeps all of these in final fields for callers to read. Among them are
 * saveButton, the editButton and deleteButton icons, a progressBar and the table that holds the
 * new-entry fields.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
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

public final class ActivityWalletAddEntryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the same instance in llBackground.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final AppCompatImageView editButton;

  @NonNull
  public final AppCompatTextView homeTitle;

  /**
   * Set from the root view, not from a child lookup, because findChildViewById only searches below
   * the root and would return null for the root's own id.
   */
  @NonNull
  public final LinearLayoutCompat llBackground;

  @NonNull
  public final LinearLayoutCompat llFocus;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView saveButton;

  @NonNull
  public final TableLayout tableLayoutNewEntryFields;

  private ActivityWalletAddEntryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout actionBar, @NonNull AppCompatImageView backButton,
      @NonNull AppCompatImageView deleteButton, @NonNull AppCompatImageView editButton,
      @NonNull AppCompatTextView homeTitle, @NonNull LinearLayoutCompat llBackground,
      @NonNull LinearLayoutCompat llFocus, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView saveButton, @NonNull TableLayout tableLayoutNewEntryFields) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backButton = backButton;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.homeTitle = homeTitle;
    this.llBackground = llBackground;
    this.llFocus = llFocus;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.tableLayoutNewEntryFields = tableLayoutNewEntryFields;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletAddEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout's root, not parent, is bound, then adds it to parent
   * only when attachToParent is true. parent must not be null in that case.
   */
  @NonNull
  public static ActivityWalletAddEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallet_add_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks actionBar, backButton, deleteButton, editButton, homeTitle, ll_focus, progressBar,
   * saveButton and tableLayoutNewEntryFields in that order, and takes the root as llBackground
   * between homeTitle and ll_focus. The first null lookup leaves the block.
   */
  @NonNull
  public static ActivityWalletAddEntryBinding bind(@NonNull View rootView) {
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

      id = R.id.deleteButton;
      AppCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      AppCompatImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      AppCompatTextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      // The root is cast here, before ll_focus and the later lookups. If the root is not a
      // LinearLayoutCompat, this throws a ClassCastException even when one of those later views is
      // also missing.
      LinearLayoutCompat llBackground = (LinearLayoutCompat) rootView;

      id = R.id.ll_focus;
      LinearLayoutCompat llFocus = ViewBindings.findChildViewById(rootView, id);
      if (llFocus == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppCompatTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tableLayoutNewEntryFields;
      TableLayout tableLayoutNewEntryFields = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutNewEntryFields == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter. The two casts succeed or fail
      // together, so rootView and llBackground are the same object.
      return new ActivityWalletAddEntryBinding((LinearLayoutCompat) rootView, actionBar, backButton,
          deleteButton, editButton, homeTitle, llBackground, llFocus, progressBar, saveButton,
          tableLayoutNewEntryFields);
    }
    // For example, if every view before saveButton is found but saveButton is absent, id still
    // holds R.id.saveButton and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
