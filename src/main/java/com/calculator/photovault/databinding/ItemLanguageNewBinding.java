/*
 * Binds the item_language_new layout: a ConstraintLayout root holding a CardView, an ImageView and
 * a title TextView, each found by id. inflate inflates the layout without attaching it, adds it to
 * parent on request and calls bind. bind looks up the three children in order and throws naming
 * the first missing one. It also exposes the root itself a second time as parentCL.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;

public final class ItemLanguageNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView languageCRD;

  @NonNull
  public final ImageView languageIV;

  @NonNull
  public final TextView languageTitleTV;

  /**
   * Refers to the same object as rootView and getRoot(). bind sets it from the root rather than
   * from a child lookup, so it adds no lookup and cannot trigger the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout parentCL;

  private ItemLanguageNewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView languageCRD,
      @NonNull ImageView languageIV, @NonNull TextView languageTitleTV,
      @NonNull ConstraintLayout parentCL) {
    this.rootView = rootView;
    this.languageCRD = languageCRD;
    this.languageIV = languageIV;
    this.languageTitleTV = languageTitleTV;
    this.parentCL = parentCL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanguageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is languageCRD, languageIV, languageTitleTV. For example, a missing
    // languageIV is reported even if languageTitleTV is also absent.
    missingId: {
      id = R.id.languageCRD;
      CardView languageCRD = ViewBindings.findChildViewById(rootView, id);
      if (languageCRD == null) {
        break missingId;
      }

      id = R.id.languageIV;
      ImageView languageIV = ViewBindings.findChildViewById(rootView, id);
      if (languageIV == null) {
        break missingId;
      }

      id = R.id.languageTitleTV;
      TextView languageTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (languageTitleTV == null) {
        break missingId;
      }

      // There is no findChildViewById here: the root is cast to ConstraintLayout and reused. If
      // the root is of another type, the ClassCastException comes from this line.
      ConstraintLayout parentCL = (ConstraintLayout) rootView;

      return new ItemLanguageNewBinding((ConstraintLayout) rootView, languageCRD, languageIV,
          languageTitleTV, parentCL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
