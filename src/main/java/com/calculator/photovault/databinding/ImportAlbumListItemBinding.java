/*
 * Binds the import_album_list_item layout: a MaterialCardView root whose children include a
 * RelativeLayout a, a check box, a MaskableView, a name text and two image views. inflate inflates
 * the layout without attaching it, optionally calls addView, then delegates to bind. bind finds
 * the six children by id in declaration order and returns a holder wrapping them with the root. If
 * a child is absent, it throws a NullPointerException naming the first id not found.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;
import com.calculator.photovault.customviews.MaskableView;
import com.google.android.material.card.MaterialCardView;

public final class ImportAlbumListItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final RelativeLayout a;

  @NonNull
  public final CheckBox checkBox;

  /**
   * MaskableView is a class of this app. The lookup in bind assigns the found view to this type,
   * so the view with id frm_mask_animated must be of that class.
   */
  @NonNull
  public final MaskableView frmMaskAnimated;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView playImageAlbum;

  @NonNull
  public final ImageView thumbnail;

  private ImportAlbumListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull RelativeLayout a, @NonNull CheckBox checkBox,
      @NonNull MaskableView frmMaskAnimated, @NonNull TextView nameTv,
      @NonNull ImageView playImageAlbum, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.a = a;
    this.checkBox = checkBox;
    this.frmMaskAnimated = frmMaskAnimated;
    this.nameTv = nameTv;
    this.playImageAlbum = playImageAlbum;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportAlbumListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportAlbumListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can take layout parameters from it. The false argument
    // keeps the inflater from attaching, which is left to the addView call.
    View root = inflater.inflate(R.layout.import_album_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportAlbumListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first lookup is for id a, so if the layout lacks that view the message names a and none
    // of the other five views are searched. Each later miss reports its own id in the same way.
    missingId: {
      id = R.id.a;
      RelativeLayout a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.frm_mask_animated;
      MaskableView frmMaskAnimated = ViewBindings.findChildViewById(rootView, id);
      if (frmMaskAnimated == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.playImageAlbum;
      ImageView playImageAlbum = ViewBindings.findChildViewById(rootView, id);
      if (playImageAlbum == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views. The root is cast to
      // MaterialCardView here.
      return new ImportAlbumListItemBinding((MaterialCardView) rootView, a, checkBox,
          frmMaskAnimated, nameTv, playImageAlbum, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
