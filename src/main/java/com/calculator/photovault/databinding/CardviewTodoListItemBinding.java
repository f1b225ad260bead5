/*
 * Binds the nine child views of the cardview_todo_list_item layout to typed, non-null fields under
 * a MaterialCardView root: two image views, a nested MaterialCardView and six text views. inflate
 * creates the layout, adds it to a parent if asked, and passes the root to bind. bind checks the
 * IDs one at a time in field order. It either returns a complete binding through the private
 * constructor or throws a NullPointerException that names the first ID it could not find.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;
import com.google.android.material.card.MaterialCardView;

public final class CardviewTodoListItemBinding implements ViewBinding {
  /**
   * This is the same object as the view passed to bind, cast to MaterialCardView; getRoot returns
   * it with that type.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView colorBorder;

  @NonNull
  public final ImageView iconImage;

  /**
   * It has the same type as the root but is found by its own ID under the root, so it is a child
   * view, not the root itself.
   */
  @NonNull
  public final MaterialCardView iconView;

  @NonNull
  public final AppCompatTextView tvTask1;

  @NonNull
  public final AppCompatTextView tvTask1c;

  @NonNull
  public final AppCompatTextView tvTask2;

  @NonNull
  public final AppCompatTextView tvTask2c;

  @NonNull
  public final AppCompatTextView tvToDoDate;

  @NonNull
  public final AppCompatTextView tvToDoName;

  /**
   * Private; called only from bind after all nine views were found.
   */
  private CardviewTodoListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView colorBorder, @NonNull ImageView iconImage,
      @NonNull MaterialCardView iconView, @NonNull AppCompatTextView tvTask1,
      @NonNull AppCompatTextView tvTask1c, @NonNull AppCompatTextView tvTask2,
      @NonNull AppCompatTextView tvTask2c, @NonNull AppCompatTextView tvToDoDate,
      @NonNull AppCompatTextView tvToDoName) {
    this.rootView = rootView;
    this.colorBorder = colorBorder;
    this.iconImage = iconImage;
    this.iconView = iconView;
    this.tvTask1 = tvTask1;
    this.tvTask1c = tvTask1c;
    this.tvTask2 = tvTask2;
    this.tvTask2c = tvTask2c;
    this.tvToDoDate = tvToDoDate;
    this.tvToDoName = tvToDoName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardviewTodoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewTodoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; attaching is done separately below.
    View root = inflater.inflate(R.layout.cardview_todo_list_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, because addView is called on the
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewTodoListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.colorBorder;
      ImageView colorBorder = ViewBindings.findChildViewById(rootView, id);
      if (colorBorder == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iconView;
      // The generic lookup casts to the declared type at this assignment, so a view with this ID
      // but another type throws ClassCastException.
      MaterialCardView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv_task1;
      AppCompatTextView tvTask1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask1 == null) {
        break missingId;
      }

      id = R.id.tv_task1c;
      AppCompatTextView tvTask1c = ViewBindings.findChildViewById(rootView, id);
      if (tvTask1c == null) {
        break missingId;
      }

      id = R.id.tv_task2;
      AppCompatTextView tvTask2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTask2 == null) {
        break missingId;
      }

      id = R.id.tv_task2c;
      AppCompatTextView tvTask2c = ViewBindings.findChildViewById(rootView, id);
      if (tvTask2c == null) {
        break missingId;
      }

      id = R.id.tv_ToDoDate;
      AppCompatTextView tvToDoDate = ViewBindings.findChildViewById(rootView, id);
      if (tvToDoDate == null) {
        break missingId;
      }

      id = R.id.tv_ToDoName;
      AppCompatTextView tvToDoName = ViewBindings.findChildViewById(rootView, id);
      if (tvToDoName == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; a root that is not a MaterialCardView
      // fails this cast.
      return new CardviewTodoListItemBinding((MaterialCardView) rootView, colorBorder, iconImage,
          iconView, tvTask1, tvTask1c, tvTask2, tvTask2c, tvToDoDate, tvToDoName);
    }
    // If tv_task2c is the first absent view, the six lookups before it succeed, id holds
    // R.id.tv_task2c, and its resource name follows the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
