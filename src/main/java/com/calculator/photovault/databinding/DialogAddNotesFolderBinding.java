/*
 * Binds the dialog_add_notes_folder layout to typed, non-null fields under a CardView root. The
 * layout holds a text field, three color-selection widgets from the holocolorpicker library, an
 * image view, three text labels and a spacer. inflate creates the layout and hands its root to
 * bind. bind looks up the nine IDs in field order and builds the binding through the private
 * constructor only when all of them exist; otherwise it throws a NullPointerException that names
 * the first absent ID. bind only finds the widgets and connects none of them to each other.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

public final class DialogAddNotesFolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatEditText etFolderName;

  /**
   * This is a library view type; the generic lookup in bind casts to it, so a view of another type
   * with this ID throws ClassCastException.
   */
  @NonNull
  public final ColorPicker folderColorPicker;

  @NonNull
  public final ImageView ivSelectedColor;

  @NonNull
  public final AppCompatTextView lblCancel;

  @NonNull
  public final AppCompatTextView lblCreateEditAlbum;

  @NonNull
  public final AppCompatTextView lblOk;

  @NonNull
  public final OpacityBar opacitybar;

  @NonNull
  public final View spacer;

  @NonNull
  public final SVBar svbar;

  /**
   * Private; called only by bind after all nine lookups have succeeded.
   */
  private DialogAddNotesFolderBinding(@NonNull CardView rootView,
      @NonNull AppCompatEditText etFolderName, @NonNull ColorPicker folderColorPicker,
      @NonNull ImageView ivSelectedColor, @NonNull AppCompatTextView lblCancel,
      @NonNull AppCompatTextView lblCreateEditAlbum, @NonNull AppCompatTextView lblOk,
      @NonNull OpacityBar opacitybar, @NonNull View spacer, @NonNull SVBar svbar) {
    this.rootView = rootView;
    this.etFolderName = etFolderName;
    this.folderColorPicker = folderColorPicker;
    this.ivSelectedColor = ivSelectedColor;
    this.lblCancel = lblCancel;
    this.lblCreateEditAlbum = lblCreateEditAlbum;
    this.lblOk = lblOk;
    this.opacitybar = opacitybar;
    this.spacer = spacer;
    this.svbar = svbar;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddNotesFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller has to place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddNotesFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, and attach stays false so the view is added at
    // most once, below.
    View root = inflater.inflate(R.layout.dialog_add_notes_folder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddNotesFolderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.et_folderName;
      AppCompatEditText etFolderName = ViewBindings.findChildViewById(rootView, id);
      if (etFolderName == null) {
        break missingId;
      }

      id = R.id.folder_colorPicker;
      ColorPicker folderColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (folderColorPicker == null) {
        break missingId;
      }

      id = R.id.iv_selectedColor;
      ImageView ivSelectedColor = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedColor == null) {
        break missingId;
      }

      id = R.id.lbl_Cancel;
      // IDs such as lbl_Cancel, lbl_Ok and spacer are also used by other layouts, but the search
      // stays under this root, so only this dialog's views match.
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

      id = R.id.opacitybar;
      OpacityBar opacitybar = ViewBindings.findChildViewById(rootView, id);
      if (opacitybar == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.svbar;
      SVBar svbar = ViewBindings.findChildViewById(rootView, id);
      if (svbar == null) {
        break missingId;
      }

      // Reached only when all nine views were found; a root that is not a CardView fails this
      // cast.
      return new DialogAddNotesFolderBinding((CardView) rootView, etFolderName, folderColorPicker,
          ivSelectedColor, lblCancel, lblCreateEditAlbum, lblOk, opacitybar, spacer, svbar);
    }
    // If the first six views exist but opacitybar does not, id is R.id.opacitybar, spacer and
    // svbar are never looked up, and the message names opacitybar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
