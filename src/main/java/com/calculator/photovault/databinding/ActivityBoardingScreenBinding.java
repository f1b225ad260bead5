/*
 * Binds the views of the onboarding layout, R.layout.activity_boarding_screen, to typed fields.
 * Each inflate overload inflates the layout and hands the root to bind. bind resolves the thirteen
 * required children by id in a fixed order, then either builds the binding through the private
 * constructor or throws naming the first id it could not find. getRoot returns the root, which
 * must be a ConstraintLayout because bind casts it.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.calculator.photovault.R;
import com.calculator.photovault.utilities.rd.PageIndicatorView;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Fields are final and filled once by the constructor, so a binding can't be pointed at a
 * different inflation later.
 */
public final class ActivityBoardingScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView adAdvertiserText;

    @NonNull
    public final ProgressBar adProgress;

    @NonNull
    public final ConstraintLayout clAdProgress;

    @NonNull
    public final ConstraintLayout fullSmallNative;

    /**
     * A ConstraintLayout Guideline is a view too, so it is looked up and required like the visible
     * ones; a layout without this id fails in bind.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgSkip;

    /**
     * Its type comes from the app's own package, so bind needs the view with this id to be of that
     * class.
     */
    @NonNull
    public final PageIndicatorView layoutIndicator;

    @NonNull
    public final TextView mainText;

    @NonNull
    public final TemplateView templateViewBoarding;

    @NonNull
    public final TextView textNext;

    @NonNull
    public final LinearLayout txtContent;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Reachable only from bind, which has already checked every argument against null.
     */
    private ActivityBoardingScreenBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull TextView adAdvertiserText, @NonNull ProgressBar adProgress,
                                          @NonNull ConstraintLayout clAdProgress,
                                          @NonNull ConstraintLayout fullSmallNative,
                                          @NonNull Guideline guideline2, @NonNull ImageView imgBack,
                                          @NonNull ImageView imgSkip, @NonNull PageIndicatorView layoutIndicator,
                                          @NonNull TextView mainText,
                                          @NonNull TemplateView templateViewBoarding,
                                          @NonNull TextView textNext, @NonNull LinearLayout txtContent,
                                          @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.adAdvertiserText = adAdvertiserText;
        this.adProgress = adProgress;
        this.clAdProgress = clAdProgress;
        this.fullSmallNative = fullSmallNative;
        this.guideline2 = guideline2;
        this.imgBack = imgBack;
        this.imgSkip = imgSkip;
        this.layoutIndicator = layoutIndicator;
        this.mainText = mainText;
        this.templateViewBoarding = templateViewBoarding;
        this.textNext = textNext;
        this.txtContent = txtContent;
        this.viewPager = viewPager;
    }

    /**
     * Hands back the root that bind cast and stored, the same object, not a copy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent, which leaves the root without parent-generated layout
     * params and not attached anywhere.
     */
    @NonNull
    public static ActivityBoardingScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBoardingScreenBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root; attaching, when
        // asked, happens in the next step.
        View root = inflater.inflate(R.layout.activity_boarding_screen, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the audio layouts, the first id checked here is ad_advertiser_text. If both img_back
     * and viewPager are missing, the error names img_back, since it comes earlier in the order.
     */
    @NonNull
    public static ActivityBoardingScreenBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // id is updated before every lookup so that it names the failing view once the block
            // is left.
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

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.img_skip;
            ImageView imgSkip = ViewBindings.findChildViewById(rootView, id);
            if (imgSkip == null) {
                break missingId;
            }

            id = R.id.layoutIndicator;
            PageIndicatorView layoutIndicator = ViewBindings.findChildViewById(rootView, id);
            if (layoutIndicator == null) {
                break missingId;
            }

            id = R.id.main_text;
            TextView mainText = ViewBindings.findChildViewById(rootView, id);
            if (mainText == null) {
                break missingId;
            }

            id = R.id.template_view_boarding;
            TemplateView templateViewBoarding = ViewBindings.findChildViewById(rootView, id);
            if (templateViewBoarding == null) {
                break missingId;
            }

            id = R.id.text_next;
            TextView textNext = ViewBindings.findChildViewById(rootView, id);
            if (textNext == null) {
                break missingId;
            }

            id = R.id.txt_content;
            LinearLayout txtContent = ViewBindings.findChildViewById(rootView, id);
            if (txtContent == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Runs only after all thirteen views were found; a root that is not a ConstraintLayout
            // still fails here with ClassCastException.
            return new ActivityBoardingScreenBinding((ConstraintLayout) rootView, adAdvertiserText,
                    adProgress, clAdProgress, fullSmallNative, guideline2, imgBack, imgSkip,
                    layoutIndicator, mainText, templateViewBoarding, textNext, txtContent, viewPager);
        }
        // Converts the failing id into a readable resource name, ending in id/ and the entry, such
        // as id/img_back.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning, so callers either get every view or none.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
