/*
 * Binds the sdcard_permission_alert_msgbox layout, whose root is a CardView, to thirteen typed
 * fields covering a checkbox, text labels, several layout containers, an image and a spacer view.
 * Callers get an instance either from inflate, which creates the tree and delegates, or from bind
 * on an existing tree. bind resolves the views one by one in the order the fields are declared and
 * gives up at the first absent one with an exception naming it. Only when all thirteen are found
 * does it construct the binding, whose fields are final.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;

public final class SdcardPermissionAlertMsgboxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatCheckBox cbalertdialog;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final AppCompatTextView lblCancel;

  @NonNull
  public final AppCompatTextView lblOk;

  @NonNull
  public final ConstraintLayout llBackground;

  @NonNull
  public final LinearLayoutCompat llCheckboxuninstallmsg;

  @NonNull
  public final LinearLayoutCompat llToalert;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final AppCompatTextView tvalert;

  @NonNull
  public final AppCompatTextView tvcheckboxtitledialog;

  @NonNull
  public final AppCompatTextView tvmessagedialognote;

  @NonNull
  public final AppCompatTextView tvmessagedialogtitle;

  private SdcardPermissionAlertMsgboxBinding(@NonNull CardView rootView,
      @NonNull AppCompatCheckBox cbalertdialog, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView imageView1, @NonNull AppCompatTextView lblCancel,
      @NonNull AppCompatTextView lblOk, @NonNull ConstraintLayout llBackground,
      @NonNull LinearLayoutCompat llCheckboxuninstallmsg, @NonNull LinearLayoutCompat llToalert,
      @NonNull View spacer, @NonNull AppCompatTextView tvalert,
      @NonNull AppCompatTextView tvcheckboxtitledialog,
      @NonNull AppCompatTextView tvmessagedialognote,
      @NonNull AppCompatTextView tvmessagedialogtitle) {
    this.rootView = rootView;
    this.cbalertdialog = cbalertdialog;
    this.headerLayout = headerLayout;
    this.imageView1 = imageView1;
    this.lblCancel = lblCancel;
    this.lblOk = lblOk;
    this.llBackground = llBackground;
    this.llCheckboxuninstallmsg = llCheckboxuninstallmsg;
    this.llToalert = llToalert;
    this.spacer = spacer;
    this.tvalert = tvalert;
    this.tvcheckboxtitledialog = tvcheckboxtitledialog;
    this.tvmessagedialognote = tvmessagedialognote;
    this.tvmessagedialogtitle = tvmessagedialogtitle;
  }

  /**
   * Returns the CardView given to the constructor, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SdcardPermissionAlertMsgboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SdcardPermissionAlertMsgboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from the container's layout parameters
    // without attaching it; attachToParent true with a null parent stops at parent.addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.sdcard_permission_alert_msgbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SdcardPermissionAlertMsgboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below the root and returns null when nothing carries the id;
      // the result is cast to the declared type, so a view of another class with this id fails
      // with a ClassCastException.
      id = R.id.cbalertdialog;
      AppCompatCheckBox cbalertdialog = ViewBindings.findChildViewById(rootView, id);
      if (cbalertdialog == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // Field names drop the underscores of their ids, so lblCancel maps to R.id.lbl_Cancel and
      // llBackground to R.id.ll_background.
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
      ConstraintLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.ll_checkboxuninstallmsg;
      LinearLayoutCompat llCheckboxuninstallmsg = ViewBindings.findChildViewById(rootView, id);
      if (llCheckboxuninstallmsg == null) {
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

      id = R.id.tvcheckboxtitledialog;
      AppCompatTextView tvcheckboxtitledialog = ViewBindings.findChildViewById(rootView, id);
      if (tvcheckboxtitledialog == null) {
        break missingId;
      }

      id = R.id.tvmessagedialognote;
      AppCompatTextView tvmessagedialognote = ViewBindings.findChildViewById(rootView, id);
      if (tvmessagedialognote == null) {
        break missingId;
      }

      id = R.id.tvmessagedialogtitle;
      AppCompatTextView tvmessagedialogtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvmessagedialogtitle == null) {
        break missingId;
      }

      // All thirteen lookups succeeded at this point, so every argument is non-null as the
      // @NonNull fields require; the root itself is cast to CardView.
      return new SdcardPermissionAlertMsgboxBinding((CardView) rootView, cbalertdialog,
          headerLayout, imageView1, lblCancel, lblOk, llBackground, llCheckboxuninstallmsg,
          llToalert, spacer, tvalert, tvcheckboxtitledialog, tvmessagedialognote,
          tvmessagedialogtitle);
    }
    // Because the first failing lookup ends the block, a layout missing both lbl_Ok and tvalert
    // reports only lbl_Ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
