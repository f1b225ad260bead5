/*
 * Gives typed access to the views of the audio player layout, R.layout.activity_audio_player. Both
 * inflate overloads end in bind, which looks up the twelve required children by id under the root
 * in a fixed order. bind builds the binding only if none of them is absent; otherwise it throws
 * with the resource name of the first missing id. The root must be a ConstraintLayout, which bind
 * casts and getRoot returns.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;

/**
 * The fields are set only by the private constructor and never reassigned, so each stays tied to
 * the tree passed to bind.
 */
public final class ActivityAudioPlayerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout actionBar;

    /**
     * Declared as SeekBar, so bind needs the view with this id to be a SeekBar or a subclass of
     * it.
     */
    @NonNull
    public final SeekBar audioProgressbar;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final AppCompatButton btnPlayerForwardTrack;

    @NonNull
    public final AppCompatButton btnPlayerPreviousTrack;

    @NonNull
    public final LinearLayoutCompat controlsLayout;

    @NonNull
    public final AppCompatTextView homeTitle;

    @NonNull
    public final LinearLayoutCompat llPlayerPlayPause;

    @NonNull
    public final LinearLayoutCompat progressLayout;

    @NonNull
    public final AppCompatTextView songCurrentDurationLabel;

    @NonNull
    public final AppCompatTextView songTotalDurationLabel;

    @NonNull
    public final AppCompatTextView txtSongTitle;

    /**
     * Only bind calls this, after checking every argument against null; that check is what the
     * NonNull annotations on the fields rest on.
     */
    private ActivityAudioPlayerBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout actionBar, @NonNull SeekBar audioProgressbar,
                                       @NonNull AppCompatImageView backButton,
                                       @NonNull AppCompatButton btnPlayerForwardTrack,
                                       @NonNull AppCompatButton btnPlayerPreviousTrack,
                                       @NonNull LinearLayoutCompat controlsLayout,
                                       @NonNull AppCompatTextView homeTitle,
                                       @NonNull LinearLayoutCompat llPlayerPlayPause,
                                       @NonNull LinearLayoutCompat progressLayout,
                                       @NonNull AppCompatTextView songCurrentDurationLabel,
                                       @NonNull AppCompatTextView songTotalDurationLabel,
                                       @NonNull AppCompatTextView txtSongTitle) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.audioProgressbar = audioProgressbar;
        this.backButton = backButton;
        this.btnPlayerForwardTrack = btnPlayerForwardTrack;
        this.btnPlayerPreviousTrack = btnPlayerPreviousTrack;
        this.controlsLayout = controlsLayout;
        this.homeTitle = homeTitle;
        this.llPlayerPlayPause = llPlayerPlayPause;
        this.progressLayout = progressLayout;
        this.songCurrentDurationLabel = songCurrentDurationLabel;
        this.songTotalDurationLabel = songTotalDurationLabel;
        this.txtSongTitle = txtSongTitle;
    }

    /**
     * Returns the stored root object itself, not a copy, for the ViewBinding contract.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so the root is left
     * detached and without parent-made layout params.
     */
    @NonNull
    public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so it can build layout params for the root, but attachToRoot stays
        // false so the return value is the layout root and not the parent.
        View root = inflater.inflate(R.layout.activity_audio_player, parent, false);
        if (attachToParent) {
            // parent is used directly here, so a true attachToParent needs a non-null parent; the
            // view is added before bind checks its children.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks the ids in declaration order and stops at the first miss. For example, if only
     * txtSongTitle is absent, the eleven earlier lookups succeed, the last one breaks out, and the
     * message names txtSongTitle.
     */
    @NonNull
    public static ActivityAudioPlayerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Setting id before each lookup is what lets the code after the block know which view
            // was missing.
            id = R.id.actionBar;
            ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.audioProgressbar;
            SeekBar audioProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (audioProgressbar == null) {
                break missingId;
            }

            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.btnPlayerForwardTrack;
            AppCompatButton btnPlayerForwardTrack = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayerForwardTrack == null) {
                break missingId;
            }

            id = R.id.btnPlayerPreviousTrack;
            AppCompatButton btnPlayerPreviousTrack = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayerPreviousTrack == null) {
                break missingId;
            }

            id = R.id.controlsLayout;
            LinearLayoutCompat controlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) {
                break missingId;
            }

            id = R.id.homeTitle;
            AppCompatTextView homeTitle = ViewBindings.findChildViewById(rootView, id);
            if (homeTitle == null) {
                break missingId;
            }

            id = R.id.llPlayerPlayPause;
            LinearLayoutCompat llPlayerPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (llPlayerPlayPause == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            LinearLayoutCompat progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }

            id = R.id.songCurrentDurationLabel;
            AppCompatTextView songCurrentDurationLabel = ViewBindings.findChildViewById(rootView, id);
            if (songCurrentDurationLabel == null) {
                break missingId;
            }

            id = R.id.songTotalDurationLabel;
            AppCompatTextView songTotalDurationLabel = ViewBindings.findChildViewById(rootView, id);
            if (songTotalDurationLabel == null) {
                break missingId;
            }

            id = R.id.txtSongTitle;
            AppCompatTextView txtSongTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSongTitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; rootView is cast here, so a
            // non-ConstraintLayout root fails with ClassCastException.
            return new ActivityAudioPlayerBinding((ConstraintLayout) rootView, actionBar,
                    audioProgressbar, backButton, btnPlayerForwardTrack, btnPlayerPreviousTrack,
                    controlsLayout, homeTitle, llPlayerPlayPause, progressLayout,
                    songCurrentDurationLabel, songTotalDurationLabel, txtSongTitle);
        }
        // getResourceName gives the full name of the failing id, ending in id/ and the entry name,
        // rather than the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Signals a missing view with NullPointerException and returns nothing, so no partly
        // filled binding reaches a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
