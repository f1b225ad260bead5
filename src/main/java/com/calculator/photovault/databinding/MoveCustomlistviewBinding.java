/*
 * Binds the move_customlistview tree, a CardView with a title text view and a ListView. inflate
 * creates the tree, and bind finds both children by id in order, throwing on the first one
 * missing.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;

public final class MoveCustomlistviewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView dialogTitleTv;

  /**
   * A framework ListView, found by the id listView.
   */
  @NonNull
  public final ListView listView;

  private MoveCustomlistviewBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView dialogTitleTv, @NonNull ListView listView) {
    this.rootView = rootView;
    this.dialogTitleTv = dialogTitleTv;
    this.listView = listView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveCustomlistviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveCustomlistviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is held false here; when the caller wants attaching, addView below does it, so
    // parent must not be null then.
    View root = inflater.inflate(R.layout.move_customlistview, parent, false);
    // Attaching manually after inflation means the returned root is already in parent when bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveCustomlistviewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // Title then list: the first null ends the block with id naming that view, and the remaining
    // lookup is skipped.
    missingId: {
      id = R.id.dialogTitleTv;
      AppCompatTextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Casts the root to CardView; a different root type throws ClassCastException rather than
      // the missing-view error.
      return new MoveCustomlistviewBinding((CardView) rootView, dialogTitleTv, listView);
    }
    // Only runs after a break, with id holding the missing view's id, which is turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
