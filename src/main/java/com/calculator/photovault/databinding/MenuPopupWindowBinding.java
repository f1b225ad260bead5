/*
 * Holds the menu_popup_window tree, a CardView with five action text views for delete, edit, move,
 * share and unhide. inflate builds the tree and passes it to bind. bind finds the five actions in
 * that order, and only if all are present does it build an instance through the private
 * constructor. Otherwise it throws NullPointerException naming the first missing id. The fields
 * are final and set once, so they keep pointing at the views of the tree that was bound.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;

public final class MenuPopupWindowBinding implements ViewBinding {
  /**
   * CardView root of the popup content; getRoot hands it out unchanged on every call.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView deleteAction;

  @NonNull
  public final AppCompatTextView editAction;

  @NonNull
  public final AppCompatTextView moveAction;

  @NonNull
  public final AppCompatTextView shareAction;

  @NonNull
  public final AppCompatTextView unhideAction;

  /**
   * Private so an instance exists only after bind has checked that every action view is present;
   * each argument is stored unchanged.
   */
  private MenuPopupWindowBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView deleteAction, @NonNull AppCompatTextView editAction,
      @NonNull AppCompatTextView moveAction, @NonNull AppCompatTextView shareAction,
      @NonNull AppCompatTextView unhideAction) {
    this.rootView = rootView;
    this.deleteAction = deleteAction;
    this.editAction = editAction;
    this.moveAction = moveAction;
    this.shareAction = shareAction;
    this.unhideAction = unhideAction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent-derived layout parameters and stays detached.
   */
  @NonNull
  public static MenuPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asked; parent, if given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.menu_popup_window, parent, false);
    // Attaches by hand after inflating; a null parent with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPopupWindowBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Checks run deleteAction, editAction, moveAction, shareAction, unhideAction; if only
    // shareAction is missing, the first three succeed, id becomes R.id.shareAction and
    // unhideAction is never searched.
    missingId: {
      id = R.id.deleteAction;
      AppCompatTextView deleteAction = ViewBindings.findChildViewById(rootView, id);
      if (deleteAction == null) {
        break missingId;
      }

      id = R.id.editAction;
      AppCompatTextView editAction = ViewBindings.findChildViewById(rootView, id);
      if (editAction == null) {
        break missingId;
      }

      id = R.id.moveAction;
      AppCompatTextView moveAction = ViewBindings.findChildViewById(rootView, id);
      if (moveAction == null) {
        break missingId;
      }

      id = R.id.shareAction;
      AppCompatTextView shareAction = ViewBindings.findChildViewById(rootView, id);
      if (shareAction == null) {
        break missingId;
      }

      id = R.id.unhideAction;
      AppCompatTextView unhideAction = ViewBindings.findChildViewById(rootView, id);
      if (unhideAction == null) {
        break missingId;
      }

      // The root is cast to CardView; a root of another type throws ClassCastException instead of
      // the missing-view error.
      return new MenuPopupWindowBinding((CardView) rootView, deleteAction, editAction, moveAction,
          shareAction, unhideAction);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
