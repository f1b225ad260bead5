/*
 * Binds the activity_create_note layout to twenty required views held in typed public fields,
 * among them two AppCompatEditText fields, a Chronometer, a SeekBar and several image views.
 * Either inflate overload creates the tree and passes its root to bind. bind resolves every view
 * by id in a fixed order and only then calls the private constructor, so a returned binding has
 * all fields set and non-null. Any absent id ends binding with an exception instead of a partial
 * object.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;

public final class ActivityCreateNoteBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionBar;

  @NonNull
  public final LinearLayoutCompat audioLayout;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final AppCompatImageView colorButton;

  @NonNull
  public final AppCompatTextView dateTv;

  /**
   * Field names drop the underscores of their ids: this one is bound from R.id.et_NoteContent.
   */
  @NonNull
  public final AppCompatEditText etNoteContent;

  @NonNull
  public final AppCompatEditText etNotetitle;

  @NonNull
  public final AppCompatTextView homeTitle;

  @NonNull
  public final AppCompatImageView importButton;

  /**
   * Declared as plain ImageView, while the neighbouring ivNotesplayAudio is an AppCompatImageView.
   * Each field type must be compatible with the class actually inflated for that id, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivNotesRecordAudio;

  @NonNull
  public final AppCompatImageView ivNotesplayAudio;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPrevious;

  /**
   * Bound as a ScrollView here. The same R.id.ll_main constant is bound as a LinearLayoutCompat in
   * the to-do binding, so each binding's field type follows only its own layout.
   */
  @NonNull
  public final ScrollView llMain;

  @NonNull
  public final LinearLayoutCompat llNotesRecordingPlayer;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final AppCompatTextView tvRecEndTime;

  @NonNull
  public final AppCompatTextView tvRecStartTime;

  /**
   * Private, so instances come only from bind, after each argument has been checked non-null. The
   * parameter order must match the call at the end of bind, and adjacent parameters of the same
   * type, such as the two editors or the two time text views, would be swapped silently if
   * reordered.
   */
  private ActivityCreateNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionBar, @NonNull LinearLayoutCompat audioLayout,
      @NonNull AppCompatImageView backButton, @NonNull Chronometer chronometer,
      @NonNull AppCompatImageView colorButton, @NonNull AppCompatTextView dateTv,
      @NonNull AppCompatEditText etNoteContent, @NonNull AppCompatEditText etNotetitle,
      @NonNull AppCompatTextView homeTitle, @NonNull AppCompatImageView importButton,
      @NonNull ImageView ivNext, @NonNull ImageView ivNotesRecordAudio,
      @NonNull AppCompatImageView ivNotesplayAudio, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPrevious, @NonNull ScrollView llMain,
      @NonNull LinearLayoutCompat llNotesRecordingPlayer, @NonNull SeekBar seekbar,
      @NonNull AppCompatTextView tvRecEndTime, @NonNull AppCompatTextView tvRecStartTime) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.audioLayout = audioLayout;
    this.backButton = backButton;
    this.chronometer = chronometer;
    this.colorButton = colorButton;
    this.dateTv = dateTv;
    this.etNoteContent = etNoteContent;
    this.etNotetitle = etNotetitle;
    this.homeTitle = homeTitle;
    this.importButton = importButton;
    this.ivNext = ivNext;
    this.ivNotesRecordAudio = ivNotesRecordAudio;
    this.ivNotesplayAudio = ivNotesplayAudio;
    this.ivPlay = ivPlay;
    this.ivPrevious = ivPrevious;
    this.llMain = llMain;
    this.llNotesRecordingPlayer = llNotesRecordingPlayer;
    this.seekbar = seekbar;
    this.tvRecEndTime = tvRecEndTime;
    this.tvRecStartTime = tvRecStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build the root's layout params; attaching is
    // done separately so bind sees the layout root.
    View root = inflater.inflate(R.layout.activity_create_note, parent, false);
    // A null parent with attachToParent true would make addView throw, so a caller asking to
    // attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateNoteBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // Twenty lookups run in the order written and the first null one stops the rest: with
    // chronometer and seekbar both absent, only chronometer is reported.
    missingId: {
      id = R.id.actionBar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.audioLayout;
      LinearLayoutCompat audioLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.colorButton;
      AppCompatImageView colorButton = ViewBindings.findChildViewById(rootView, id);
      if (colorButton == null) {
        break missingId;
      }

      id = R.id.dateTv;
      AppCompatTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.et_NoteContent;
      AppCompatEditText etNoteContent = ViewBindings.findChildViewById(rootView, id);
      if (etNoteContent == null) {
        break missingId;
      }

      id = R.id.et_Notetitle;
      AppCompatEditText etNotetitle = ViewBindings.findChildViewById(rootView, id);
      if (etNotetitle == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      AppCompatTextView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.importButton;
      AppCompatImageView importButton = ViewBindings.findChildViewById(rootView, id);
      if (importButton == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_NotesRecordAudio;
      ImageView ivNotesRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivNotesRecordAudio == null) {
        break missingId;
      }

      id = R.id.iv_NotesplayAudio;
      AppCompatImageView ivNotesplayAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivNotesplayAudio == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.ll_main;
      ScrollView llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_notesRecordingPlayer;
      LinearLayoutCompat llNotesRecordingPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llNotesRecordingPlayer == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_recEndTime;
      AppCompatTextView tvRecEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecEndTime == null) {
        break missingId;
      }

      id = R.id.tv_recStartTime;
      AppCompatTextView tvRecStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecStartTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the layout root is a
      // ConstraintLayout and would throw ClassCastException otherwise.
      return new ActivityCreateNoteBinding((ConstraintLayout) rootView, actionBar, audioLayout,
          backButton, chronometer, colorButton, dateTv, etNoteContent, etNotetitle, homeTitle,
          importButton, ivNext, ivNotesRecordAudio, ivNotesplayAudio, ivPlay, ivPrevious, llMain,
          llNotesRecordingPlayer, seekbar, tvRecEndTime, tvRecStartTime);
    }
    // id still holds the constant that failed, since it is overwritten right before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
