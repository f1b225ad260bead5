/*
 * Gives typed access to the views of the activity_panic_switching layout, so screen code can reach
 * them without its own findViewById calls. Callers either pass an already inflated tree to bind,
 * or call an inflate overload, which inflates the layout and then hands its root to bind. bind
 * looks up twenty children by resource id and builds the binding only when every one is found. The
 * first id that comes back empty stops the search and raises a NullPointerException naming that
 * id. The root itself is stored twice, as rootView and as llBackground, so both always refer to
 * the same ConstraintLayout.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the top view through
 * getRoot.
 */
public final class ActivityPanicSwitchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final AppCompatTextView homeTitle;

  @NonNull
  public final AppCompatTextView lblCancel;

  @NonNull
  public final AppCompatTextView lblFlip;

  @NonNull
  public final AppCompatTextView lblHomeScreen;

  @NonNull
  public final AppCompatTextView lblPalmOnScreen;

  @NonNull
  public final AppCompatTextView lblSave;

  @NonNull
  public final AppCompatTextView lblShake;

  @NonNull
  public final AppCompatTextView lblpanicSwitchActivityDescription;

  @NonNull
  public final ConstraintLayout llBackground;

  @NonNull
  public final LinearLayoutCompat llFlip;

  @NonNull
  public final LinearLayoutCompat llPalmOnScreen;

  @NonNull
  public final LinearLayoutCompat llShake;

  @NonNull
  public final LinearLayoutCompat llSwitchOnHomeScreen;

  @NonNull
  public final View spacer;

  @NonNull
  public final SwitchCompat switchHomeScreen;

  @NonNull
  public final SwitchCompat togglebtnFlick;

  @NonNull
  public final SwitchCompat togglebtnPalmOnScreen;

  @NonNull
  public final SwitchCompat togglebtnShake;

  /**
   * Private so instances come only from bind, which has already checked that each looked-up
   * argument is non-null; the constructor only stores them.
   */
  private ActivityPanicSwitchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull AppCompatImageView backButton,
      @NonNull ConstraintLayout bottomLayout, @NonNull AppCompatTextView homeTitle,
      @NonNull AppCompatTextView lblCancel, @NonNull AppCompatTextView lblFlip,
      @NonNull AppCompatTextView lblHomeScreen, @NonNull AppCompatTextView lblPalmOnScreen,
      @NonNull AppCompatTextView lblSave, @NonNull AppCompatTextView lblShake,
      @NonNull AppCompatTextView lblpanicSwitchActivityDescription,
      @NonNull ConstraintLayout llBackground, @NonNull LinearLayoutCompat llFlip,
      @NonNull LinearLayoutCompat llPalmOnScreen, @NonNull LinearLayoutCompat llShake,
      @NonNull LinearLayoutCompat llSwitchOnHomeScreen, @NonNull View spacer,
      @NonNull SwitchCompat switchHomeScreen, @NonNull SwitchCompat togglebtnFlick,
      @NonNull SwitchCompat togglebtnPalmOnScreen, @NonNull SwitchCompat togglebtnShake) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.backButton = backButton;
    this.bottomLayout = bottomLayout;
    this.homeTitle = homeTitle;
    this.lblCancel = lblCancel;
    this.lblFlip = lblFlip;
    this.lblHomeScreen = lblHomeScreen;
    this.lblPalmOnScreen = lblPalmOnScreen;
    this.lblSave = lblSave;
    this.lblShake = lblShake;
    this.lblpanicSwitchActivityDescription = lblpanicSwitchActivityDescription;
    this.llBackground = llBackground;
    this.llFlip = llFlip;
    this.llPalmOnScreen = llPalmOnScreen;
    this.llShake = llShake;
    this.llSwitchOnHomeScreen = llSwitchOnHomeScreen;
    this.spacer = spacer;
    this.switchHomeScreen = switchHomeScreen;
    this.togglebtnFlick = togglebtnFlick;
    this.togglebtnPalmOnScreen = togglebtnPalmOnScreen;
    this.togglebtnShake = togglebtnShake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns exactly the view bind received, not a copy, and the same object as llBackground.
    return rootView;
  }

  @NonNull
  public static ActivityPanicSwitchingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPanicSwitchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflate with true would return
    // the parent instead of the layout's root; here the parent only supplies layout params, and
    // bind receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_panic_switching, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since it is dereferenced here despite
      // being marked nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPanicSwitchingBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported.
    int id;
    // A null lookup breaks to the statements after this block while id still holds the failed id;
    // only a pass with no null lookups reaches the return inside.
    missingId: {
      id = R.id.actionBar;
      // findChildViewById searches the views under rootView, not rootView itself, and the result
      // is cast to the declared type, so a view with this id but another class fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      AppCompatTextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.lbl_Cancel;
      AppCompatTextView lblCancel = ViewBindings.findChildViewById(rootView, id);
      if (lblCancel == null) {
        break missingId;
      }

      id = R.id.lbl_flip;
      AppCompatTextView lblFlip = ViewBindings.findChildViewById(rootView, id);
      if (lblFlip == null) {
        break missingId;
      }

      id = R.id.lbl_homeScreen;
      AppCompatTextView lblHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (lblHomeScreen == null) {
        break missingId;
      }

      id = R.id.lbl_PalmOnScreen;
      AppCompatTextView lblPalmOnScreen = ViewBindings.findChildViewById(rootView, id);
      if (lblPalmOnScreen == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are absent the error names the earliest
      // one; with both lbl_save and ll_shake absent, it reports lbl_save.
      id = R.id.lbl_save;
      AppCompatTextView lblSave = ViewBindings.findChildViewById(rootView, id);
      if (lblSave == null) {
        break missingId;
      }

      id = R.id.lbl_shake;
      AppCompatTextView lblShake = ViewBindings.findChildViewById(rootView, id);
      if (lblShake == null) {
        break missingId;
      }

      id = R.id.lblpanic_switch_activity_description;
      AppCompatTextView lblpanicSwitchActivityDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblpanicSwitchActivityDescription == null) {
        break missingId;
      }

      // The root is cast, not looked up, so llBackground is rootView itself, and a root that is
      // not a ConstraintLayout throws ClassCastException here rather than a missing-view error.
      ConstraintLayout llBackground = (ConstraintLayout) rootView;

      id = R.id.ll_flip;
      LinearLayoutCompat llFlip = ViewBindings.findChildViewById(rootView, id);
      if (llFlip == null) {
        break missingId;
      }

      id = R.id.ll_PalmOnScreen;
      LinearLayoutCompat llPalmOnScreen = ViewBindings.findChildViewById(rootView, id);
      if (llPalmOnScreen == null) {
        break missingId;
      }

      id = R.id.ll_shake;
      LinearLayoutCompat llShake = ViewBindings.findChildViewById(rootView, id);
      if (llShake == null) {
        break missingId;
      }

      id = R.id.ll_SwitchOnHomeScreen;
      LinearLayoutCompat llSwitchOnHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchOnHomeScreen == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.switchHomeScreen;
      SwitchCompat switchHomeScreen = ViewBindings.findChildViewById(rootView, id);
      if (switchHomeScreen == null) {
        break missingId;
      }

      id = R.id.togglebtnFlick;
      SwitchCompat togglebtnFlick = ViewBindings.findChildViewById(rootView, id);
      if (togglebtnFlick == null) {
        break missingId;
      }

      id = R.id.togglebtnPalmOnScreen;
      SwitchCompat togglebtnPalmOnScreen = ViewBindings.findChildViewById(rootView, id);
      if (togglebtnPalmOnScreen == null) {
        break missingId;
      }

      id = R.id.togglebtnShake;
      SwitchCompat togglebtnShake = ViewBindings.findChildViewById(rootView, id);
      if (togglebtnShake == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null views.
      return new ActivityPanicSwitchingBinding((ConstraintLayout) rootView, actionBar, backButton,
          bottomLayout, homeTitle, lblCancel, lblFlip, lblHomeScreen, lblPalmOnScreen, lblSave,
          lblShake, lblpanicSwitchActivityDescription, llBackground, llFlip, llPalmOnScreen,
          llShake, llSwitchOnHomeScreen, spacer, switchHomeScreen, togglebtnFlick,
          togglebtnPalmOnScreen, togglebtnShake);
    }
    // getResourceName turns the numeric id into its package:type/entry name; if togglebtnShake is
    // absent, the message ends in id/togglebtnShake.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
