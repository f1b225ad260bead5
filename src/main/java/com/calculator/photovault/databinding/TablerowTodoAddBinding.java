/*
 * Binds one row of the tablerow_todo_add layout, an editable text field and the three image views
 * ivRowDel, ivRowDown and ivRowUp inside a LinearLayoutCompat root. inflate delegates to bind,
 * which locates et_text first and then the three images, throwing on the first one that is absent.
 * The returned instance only holds references and attaches no listeners, so any behaviour of the
 * row belongs to the caller.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;

public final class TablerowTodoAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Typed AppCompatEditText, so the view with id et_text must be that class or a subclass,
   * otherwise bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etText;

  @NonNull
  public final ImageView ivRowDel;

  @NonNull
  public final ImageView ivRowDown;

  @NonNull
  public final ImageView ivRowUp;

  private TablerowTodoAddBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText etText, @NonNull ImageView ivRowDel,
      @NonNull ImageView ivRowDown, @NonNull ImageView ivRowUp) {
    this.rootView = rootView;
    this.etText = etText;
    this.ivRowDel = ivRowDel;
    this.ivRowDown = ivRowDown;
    this.ivRowUp = ivRowUp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TablerowTodoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablerowTodoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is added to parent only on the next line, and only when attachToParent is true;
    // otherwise the caller must add getRoot() itself.
    View root = inflater.inflate(R.layout.tablerow_todo_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablerowTodoAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_text;
      AppCompatEditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.iv_RowDel;
      ImageView ivRowDel = ViewBindings.findChildViewById(rootView, id);
      if (ivRowDel == null) {
        break missingId;
      }

      id = R.id.iv_RowDown;
      ImageView ivRowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivRowDown == null) {
        break missingId;
      }

      id = R.id.iv_RowUp;
      ImageView ivRowUp = ViewBindings.findChildViewById(rootView, id);
      if (ivRowUp == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root is cast to LinearLayoutCompat.
      return new TablerowTodoAddBinding((LinearLayoutCompat) rootView, etText, ivRowDel, ivRowDown,
          ivRowUp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
