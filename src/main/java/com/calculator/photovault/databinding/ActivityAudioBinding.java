/*
 * Holds direct references to the views of the audio list layout, R.layout.activity_audio, so
 * callers can use them without looking each one up. An instance comes only from bind, which both
 * inflate overloads reach after inflating the layout. bind finds each of the fourteen required
 * views by id under the root and passes them all to the private constructor, or throws with the
 * name of the first id it could not find. The root must be a ConstraintLayout, because bind casts
 * it to that type and getRoot returns it.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Every field is final and set once in the constructor, so a binding always refers to the views of
 * the one tree it was built from; a fresh inflation needs a new instance.
 */
public final class ActivityAudioBinding implements ViewBinding {
    /**
     * Private and handed out only through getRoot; it is typed as ConstraintLayout because bind
     * casts the root to that type before storing it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout actionBar;

    @NonNull
    public final TextView adAdvertiserText;

    @NonNull
    public final ProgressBar adProgress;

    @NonNull
    public final AppCompatImageButton addButton;

    @NonNull
    public final ImageView addLargeButton;

    @NonNull
    public final AppCompatImageView backButton;

    @NonNull
    public final ConstraintLayout clAdProgress;

    @NonNull
    public final ConstraintLayout fullSmallNative;

    @NonNull
    public final AppCompatTextView homeTitle;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RecyclerView recyclerViewFiles;

    @NonNull
    public final TemplateView templateViewLarge;

    @NonNull
    public final TemplateView templateViewSmall;

    /**
     * Private, so bind is the only way to get an instance; bind passes only views it has already
     * checked for null, which is what backs the NonNull marks on the fields.
     */
    private ActivityAudioBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ConstraintLayout actionBar, @NonNull TextView adAdvertiserText,
                                 @NonNull ProgressBar adProgress, @NonNull AppCompatImageButton addButton,
                                 @NonNull ImageView addLargeButton, @NonNull AppCompatImageView backButton,
                                 @NonNull ConstraintLayout clAdProgress, @NonNull ConstraintLayout fullSmallNative,
                                 @NonNull AppCompatTextView homeTitle, @NonNull ProgressBar progressBar,
                                 @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewFiles,
                                 @NonNull TemplateView templateViewLarge, @NonNull TemplateView templateViewSmall) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.adAdvertiserText = adAdvertiserText;
        this.adProgress = adProgress;
        this.addButton = addButton;
        this.addLargeButton = addLargeButton;
        this.backButton = backButton;
        this.clAdProgress = clAdProgress;
        this.fullSmallNative = fullSmallNative;
        this.homeTitle = homeTitle;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.recyclerViewFiles = recyclerViewFiles;
        this.templateViewLarge = templateViewLarge;
        this.templateViewSmall = templateViewSmall;
    }

    /**
     * Returns the same root object bind received, so changes made through it show up in the
     * inflated tree.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the layout_ attributes on the root element do not become layout
     * params until the root is added somewhere.
     */
    @NonNull
    public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attaching: the parent only supplies layout params for the root.
        // Attaching is done separately below so that inflate returns the layout root and not the
        // parent.
        View root = inflater.inflate(R.layout.activity_audio, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; parent must then be non-null, because it is
            // dereferenced here without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks ids in a fixed order and stops at the first null, so when several views are absent
     * only the earliest is reported; if both addButton and backButton are missing, the error names
     * addButton.
     */
    @NonNull
    public static ActivityAudioBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // id is assigned before each lookup, so after a break it still holds the id whose
            // lookup failed.
            id = R.id.actionBar;
            ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.ad_advertiser_text;
            TextView adAdvertiserText = ViewBindings.findChildViewById(rootView, id);
            if (adAdvertiserText == null) {
                break missingId;
            }

            id = R.id.ad_progress;
            ProgressBar adProgress = ViewBindings.findChildViewById(rootView, id);
            if (adProgress == null) {
                break missingId;
            }

            id = R.id.addButton;
            AppCompatImageButton addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.addLargeButton;
            ImageView addLargeButton = ViewBindings.findChildViewById(rootView, id);
            if (addLargeButton == null) {
                break missingId;
            }

            id = R.id.backButton;
            AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.cl_ad_progress;
            ConstraintLayout clAdProgress = ViewBindings.findChildViewById(rootView, id);
            if (clAdProgress == null) {
                break missingId;
            }

            id = R.id.full_small_native;
            ConstraintLayout fullSmallNative = ViewBindings.findChildViewById(rootView, id);
            if (fullSmallNative == null) {
                break missingId;
            }

            id = R.id.homeTitle;
            AppCompatTextView homeTitle = ViewBindings.findChildViewById(rootView, id);
            if (homeTitle == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recyclerViewFiles;
            RecyclerView recyclerViewFiles = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewFiles == null) {
                break missingId;
            }

            id = R.id.template_view_large;
            TemplateView templateViewLarge = ViewBindings.findChildViewById(rootView, id);
            if (templateViewLarge == null) {
                break missingId;
            }

            id = R.id.template_view_small;
            TemplateView templateViewSmall = ViewBindings.findChildViewById(rootView, id);
            if (templateViewSmall == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups found a view; the cast still throws
            // ClassCastException if rootView itself is not a ConstraintLayout.
            return new ActivityAudioBinding((ConstraintLayout) rootView, actionBar, adAdvertiserText,
                    adProgress, addButton, addLargeButton, backButton, clAdProgress, fullSmallNative,
                    homeTitle, progressBar, recyclerView, recyclerViewFiles, templateViewLarge,
                    templateViewSmall);
        }
        // Turns the failing integer id into its resource name, which ends in id/ followed by the
        // entry, such as id/addButton, so the message names the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is returned on this path, so a caller never gets a binding with some views
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
