/*
 * Holds typed references to the views of the dialog_note_color_picker layout: a CardView root with
 * a ColorPickerView, three text labels and a spacer view. Callers either use inflate, which
 * inflates the layout without attaching it and hands the root to bind, or pass an already inflated
 * root straight to bind. bind resolves each child by id in a fixed order. It then either builds
 * the holder or throws a NullPointerException naming the first id it could not find.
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
import com.flask.colorpicker.ColorPickerView;

public final class DialogNoteColorPickerBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts the passed root to CardView, so a root
   * of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final AppCompatTextView lblCancel;

  @NonNull
  public final AppCompatTextView lblCreateEditAlbum;

  @NonNull
  public final AppCompatTextView lblOk;

  @NonNull
  public final View spacer;

  private DialogNoteColorPickerBinding(@NonNull CardView rootView,
      @NonNull ColorPickerView colorPickerView, @NonNull AppCompatTextView lblCancel,
      @NonNull AppCompatTextView lblCreateEditAlbum, @NonNull AppCompatTextView lblOk,
      @NonNull View spacer) {
    this.rootView = rootView;
    this.colorPickerView = colorPickerView;
    this.lblCancel = lblCancel;
    this.lblCreateEditAlbum = lblCreateEditAlbum;
    this.lblOk = lblOk;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view stays detached and gets no layout parameters from a parent, so the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching happens at most once, through the addView
    // call below. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_note_color_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteColorPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just searched for,
    // so the exception below names the first missing view in this order. For example, if lbl_Ok is
    // absent, the lookups for color_picker_view, lbl_Cancel and lbl_Create_Edit_Album succeed, id
    // holds R.id.lbl_Ok, and spacer is never checked.
    missingId: {
      id = R.id.color_picker_view;
      ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerView == null) {
        break missingId;
      }

      id = R.id.lbl_Cancel;
      AppCompatTextView lblCancel = ViewBindings.findChildViewById(rootView, id);
      if (lblCancel == null) {
        break missingId;
      }

      id = R.id.lbl_Create_Edit_Album;
      AppCompatTextView lblCreateEditAlbum = ViewBindings.findChildViewById(rootView, id);
      if (lblCreateEditAlbum == null) {
        break missingId;
      }

      id = R.id.lbl_Ok;
      AppCompatTextView lblOk = ViewBindings.findChildViewById(rootView, id);
      if (lblOk == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      return new DialogNoteColorPickerBinding((CardView) rootView, colorPickerView, lblCancel,
          lblCreateEditAlbum, lblOk, spacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
