/*
 * Binds the sdcard_permission_select_hint_msgbox layout, rooted at a CardView, to nine typed child
 * views: two labels, two LinearLayoutCompat containers, a spacer and four text views. The inflate
 * overloads produce the tree from the layout and forward its root to bind, which resolves each id
 * in turn and either constructs the binding or throws, naming the first absent view. Several ids
 * such as lbl_Cancel, ll_background and tvalert also appear in the alert message box binding, but
 * here llBackground is a LinearLayoutCompat rather than a ConstraintLayout.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;

public final class SdcardPermissionSelectHintMsgboxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView lblCancel;

  @NonNull
  public final AppCompatTextView lblOk;

  /**
   * Declared as LinearLayoutCompat, so bind fails with a ClassCastException if the view with this
   * id in the layout is of another class.
   */
  @NonNull
  public final LinearLayoutCompat llBackground;

  @NonNull
  public final LinearLayoutCompat llToalert;

  @NonNull
  public final View spacer;

  @NonNull
  public final AppCompatTextView tvalert;

  @NonNull
  public final AppCompatTextView tvmessagedialogtitle;

  @NonNull
  public final AppCompatTextView tvmessagedialogtitle1;

  @NonNull
  public final AppCompatTextView tvmessagedialogtitle2;

  /**
   * Private, so the only path to an instance is bind with a fully resolved tree.
   */
  private SdcardPermissionSelectHintMsgboxBinding(@NonNull CardView rootView,
      @NonNull AppCompatTextView lblCancel, @NonNull AppCompatTextView lblOk,
      @NonNull LinearLayoutCompat llBackground, @NonNull LinearLayoutCompat llToalert,
      @NonNull View spacer, @NonNull AppCompatTextView tvalert,
      @NonNull AppCompatTextView tvmessagedialogtitle,
      @NonNull AppCompatTextView tvmessagedialogtitle1,
      @NonNull AppCompatTextView tvmessagedialogtitle2) {
    this.rootView = rootView;
    this.lblCancel = lblCancel;
    this.lblOk = lblOk;
    this.llBackground = llBackground;
    this.llToalert = llToalert;
    this.spacer = spacer;
    this.tvalert = tvalert;
    this.tvmessagedialogtitle = tvmessagedialogtitle;
    this.tvmessagedialogtitle1 = tvmessagedialogtitle1;
    this.tvmessagedialogtitle2 = tvmessagedialogtitle2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the root then carries no
   * parent-derived layout parameters.
   */
  @NonNull
  public static SdcardPermissionSelectHintMsgboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdcardPermissionSelectHintMsgboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root and not
    // the parent; attachment, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.sdcard_permission_select_hint_msgbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdcardPermissionSelectHintMsgboxBinding bind(@NonNull View rootView) {
    int id;
    // On the break path id still holds the last assigned value, which is exactly the id whose
    // lookup returned null.
    missingId: {
      id = R.id.lbl_Cancel;
      AppCompatTextView lblCancel = ViewBindings.findChildViewById(rootView, id);
      if (lblCancel == null) {
        break missingId;
      }

      id = R.id.lbl_Ok;
      AppCompatTextView lblOk = ViewBindings.findChildViewById(rootView, id);
      if (lblOk == null) {
        break missingId;
      }

      id = R.id.ll_background;
      LinearLayoutCompat llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.ll_toalert;
      LinearLayoutCompat llToalert = ViewBindings.findChildViewById(rootView, id);
      if (llToalert == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.tvalert;
      AppCompatTextView tvalert = ViewBindings.findChildViewById(rootView, id);
      if (tvalert == null) {
        break missingId;
      }

      id = R.id.tvmessagedialogtitle;
      AppCompatTextView tvmessagedialogtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvmessagedialogtitle == null) {
        break missingId;
      }

      id = R.id.tvmessagedialogtitle1;
      AppCompatTextView tvmessagedialogtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvmessagedialogtitle1 == null) {
        break missingId;
      }

      id = R.id.tvmessagedialogtitle2;
      AppCompatTextView tvmessagedialogtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvmessagedialogtitle2 == null) {
        break missingId;
      }

      // The tree's root must be a CardView for this cast to succeed.
      return new SdcardPermissionSelectHintMsgboxBinding((CardView) rootView, lblCancel, lblOk,
          llBackground, llToalert, spacer, tvalert, tvmessagedialogtitle, tvmessagedialogtitle1,
          tvmessagedialogtitle2);
    }
    // getResourceName gives the full package:type/entry form of the id; for example, a missing
    // tvmessagedialogtitle2 yields a message ending in id/tvmessagedialogtitle2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
