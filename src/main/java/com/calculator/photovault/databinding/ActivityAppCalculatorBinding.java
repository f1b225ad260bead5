/*
 * Connects the views of the activity_app_calculator layout to typed fields, so callers reach each
 * button, display and ad view without looking it up by id. Callers get an instance only through
 * inflate or bind: inflate builds the view tree from the layout and hands its root to bind, which
 * finds every required child by id and passes them all to the private constructor. All fields are
 * final, and getRoot returns the same LinearLayoutCompat that bind received. If any of the 41
 * child views is absent, no binding is made and bind throws, naming the first missing id.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;
import com.calculator.photovault.utilities.ProBoldTextView;
import com.google.android.ads.nativetemplates.TemplateView;

public final class ActivityAppCalculatorBinding implements ViewBinding {
  /**
   * The view bind was given, kept so getRoot can return it typed as LinearLayoutCompat rather than
   * plain View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Public fields are assigned once and never change, so a binding stays tied to the views of the
   * tree it was built from; inflating again yields a new binding with its own views.
   */
  @NonNull
  public final TextView adAdvertiserText;

  @NonNull
  public final ProgressBar adProgress;

  /**
   * The fields button0 to button9 map to the ids button_0 to button_9; the field names drop the
   * underscore, so search the layout for the underscored form.
   */
  @NonNull
  public final ProBoldTextView button0;

  @NonNull
  public final ProBoldTextView button1;

  @NonNull
  public final ProBoldTextView button2;

  @NonNull
  public final ProBoldTextView button3;

  @NonNull
  public final ProBoldTextView button4;

  @NonNull
  public final ProBoldTextView button5;

  @NonNull
  public final ProBoldTextView button6;

  @NonNull
  public final ProBoldTextView button7;

  @NonNull
  public final ProBoldTextView button8;

  @NonNull
  public final ProBoldTextView button9;

  @NonNull
  public final ProBoldTextView buttonAdd;

  @NonNull
  public final ProBoldTextView buttonCos;

  @NonNull
  public final ProBoldTextView buttonDecimal;

  /**
   * Unlike the other button fields, buttonDelete is typed as LinearLayout, so a type change in the
   * layout must be matched both here and in bind.
   */
  @NonNull
  public final LinearLayout buttonDelete;

  @NonNull
  public final ProBoldTextView buttonDivide;

  @NonNull
  public final ProBoldTextView buttonE;

  @NonNull
  public final ProBoldTextView buttonEndParenthesis;

  @NonNull
  public final ProBoldTextView buttonEquals;

  @NonNull
  public final ProBoldTextView buttonExponent;

  /**
   * buttonExponent111, buttonFactorial1 and buttonSquareRoot1 are separate views from
   * buttonExponent, buttonFactorial and buttonSquareRoot, each bound to its own id in bind.
   */
  @NonNull
  public final ProBoldTextView buttonExponent111;

  @NonNull
  public final ProBoldTextView buttonFactorial;

  @NonNull
  public final ProBoldTextView buttonFactorial1;

  @NonNull
  public final ProBoldTextView buttonLn;

  @NonNull
  public final ProBoldTextView buttonLog;

  @NonNull
  public final ProBoldTextView buttonMultiply;

  @NonNull
  public final ProBoldTextView buttonPi;

  @NonNull
  public final ProBoldTextView buttonSin;

  @NonNull
  public final ProBoldTextView buttonSquareRoot;

  @NonNull
  public final ProBoldTextView buttonSquareRoot1;

  @NonNull
  public final ProBoldTextView buttonStartParenthesis;

  @NonNull
  public final ProBoldTextView buttonSubtract;

  @NonNull
  public final ProBoldTextView buttonTan;

  /**
   * The fields from clAdProgress through templateViewBoarding are required in the same way as the
   * buttons, so removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final ConstraintLayout clAdProgress;

  @NonNull
  public final HorizontalScrollView displayHsv;

  @NonNull
  public final LinearLayout displayOverlay;

  @NonNull
  public final ProBoldTextView displayPrimary;

  @NonNull
  public final ProBoldTextView displaySecondary;

  @NonNull
  public final ConstraintLayout fullSmallNative;

  @NonNull
  public final TemplateView templateViewBoarding;

  /**
   * Argument order must match the single call in bind. Many arguments share the ProBoldTextView
   * type, so swapping two of them would still compile but would wire the wrong views to the
   * fields.
   */
  private ActivityAppCalculatorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView adAdvertiserText, @NonNull ProgressBar adProgress,
      @NonNull ProBoldTextView button0, @NonNull ProBoldTextView button1,
      @NonNull ProBoldTextView button2, @NonNull ProBoldTextView button3,
      @NonNull ProBoldTextView button4, @NonNull ProBoldTextView button5,
      @NonNull ProBoldTextView button6, @NonNull ProBoldTextView button7,
      @NonNull ProBoldTextView button8, @NonNull ProBoldTextView button9,
      @NonNull ProBoldTextView buttonAdd, @NonNull ProBoldTextView buttonCos,
      @NonNull ProBoldTextView buttonDecimal, @NonNull LinearLayout buttonDelete,
      @NonNull ProBoldTextView buttonDivide, @NonNull ProBoldTextView buttonE,
      @NonNull ProBoldTextView buttonEndParenthesis, @NonNull ProBoldTextView buttonEquals,
      @NonNull ProBoldTextView buttonExponent, @NonNull ProBoldTextView buttonExponent111,
      @NonNull ProBoldTextView buttonFactorial, @NonNull ProBoldTextView buttonFactorial1,
      @NonNull ProBoldTextView buttonLn, @NonNull ProBoldTextView buttonLog,
      @NonNull ProBoldTextView buttonMultiply, @NonNull ProBoldTextView buttonPi,
      @NonNull ProBoldTextView buttonSin, @NonNull ProBoldTextView buttonSquareRoot,
      @NonNull ProBoldTextView buttonSquareRoot1, @NonNull ProBoldTextView buttonStartParenthesis,
      @NonNull ProBoldTextView buttonSubtract, @NonNull ProBoldTextView buttonTan,
      @NonNull ConstraintLayout clAdProgress, @NonNull HorizontalScrollView displayHsv,
      @NonNull LinearLayout displayOverlay, @NonNull ProBoldTextView displayPrimary,
      @NonNull ProBoldTextView displaySecondary, @NonNull ConstraintLayout fullSmallNative,
      @NonNull TemplateView templateViewBoarding) {
    // Plain assignment with no null checks; the @NonNull annotations only document what bind has
    // already ensured.
    this.rootView = rootView;
    this.adAdvertiserText = adAdvertiserText;
    this.adProgress = adProgress;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonAdd = buttonAdd;
    this.buttonCos = buttonCos;
    this.buttonDecimal = buttonDecimal;
    this.buttonDelete = buttonDelete;
    this.buttonDivide = buttonDivide;
    this.buttonE = buttonE;
    this.buttonEndParenthesis = buttonEndParenthesis;
    this.buttonEquals = buttonEquals;
    this.buttonExponent = buttonExponent;
    this.buttonExponent111 = buttonExponent111;
    this.buttonFactorial = buttonFactorial;
    this.buttonFactorial1 = buttonFactorial1;
    this.buttonLn = buttonLn;
    this.buttonLog = buttonLog;
    this.buttonMultiply = buttonMultiply;
    this.buttonPi = buttonPi;
    this.buttonSin = buttonSin;
    this.buttonSquareRoot = buttonSquareRoot;
    this.buttonSquareRoot1 = buttonSquareRoot1;
    this.buttonStartParenthesis = buttonStartParenthesis;
    this.buttonSubtract = buttonSubtract;
    this.buttonTan = buttonTan;
    this.clAdProgress = clAdProgress;
    this.displayHsv = displayHsv;
    this.displayOverlay = displayOverlay;
    this.displayPrimary = displayPrimary;
    this.displaySecondary = displaySecondary;
    this.fullSmallNative = fullSmallNative;
    this.templateViewBoarding = templateViewBoarding;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type, so callers get a LinearLayoutCompat
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout parameters from the layout file
   * are not resolved against any container.
   */
  @NonNull
  public static ActivityAppCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException. When it is false, parent only supplies layout parameters and the caller
   * adds the root later.
   */
  @NonNull
  public static ActivityAppCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // the view bind needs; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_app_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the freshly inflated root, so inflate either returns a full binding or throws.
    // A root already added to parent before bind throws stays attached.
    return bind(root);
  }

  /**
   * Looks up all 41 child views of rootView in a fixed order, from ad_advertiser_text to
   * template_view_boarding, and stops at the first one not found. Example: if button_0 to button_4
   * are present but button_5 is missing, the checks before it pass, id is left at R.id.button_5,
   * control leaves the block and the exception names that id; views after it are never searched.
   */
  @NonNull
  public static ActivityAppCalculatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the failure below can name the missing view.
    int id;
    // Labeled block: each break skips the return at its end and falls through to the single error
    // path below.
    missingId: {
      // Checks start with the ad views. Because the order decides which id is reported when
      // several are missing, fixing one and binding again may reveal the next.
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

      id = R.id.button_0;
      ProBoldTextView button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_1;
      ProBoldTextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      ProBoldTextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      ProBoldTextView button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      ProBoldTextView button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_5;
      ProBoldTextView button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_6;
      ProBoldTextView button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_7;
      ProBoldTextView button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_8;
      ProBoldTextView button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button_9;
      ProBoldTextView button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.button_add;
      ProBoldTextView buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.button_cos;
      ProBoldTextView buttonCos = ViewBindings.findChildViewById(rootView, id);
      if (buttonCos == null) {
        break missingId;
      }

      id = R.id.button_decimal;
      ProBoldTextView buttonDecimal = ViewBindings.findChildViewById(rootView, id);
      if (buttonDecimal == null) {
        break missingId;
      }

      // As with every lookup, the result is cast to the declared type on assignment; if the layout
      // gives button_delete another type, this fails with ClassCastException rather than a
      // missing-view error.
      id = R.id.button_delete;
      LinearLayout buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_divide;
      ProBoldTextView buttonDivide = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivide == null) {
        break missingId;
      }

      id = R.id.button_e;
      ProBoldTextView buttonE = ViewBindings.findChildViewById(rootView, id);
      if (buttonE == null) {
        break missingId;
      }

      id = R.id.button_end_parenthesis;
      ProBoldTextView buttonEndParenthesis = ViewBindings.findChildViewById(rootView, id);
      if (buttonEndParenthesis == null) {
        break missingId;
      }

      id = R.id.button_equals;
      ProBoldTextView buttonEquals = ViewBindings.findChildViewById(rootView, id);
      if (buttonEquals == null) {
        break missingId;
      }

      id = R.id.button_exponent;
      ProBoldTextView buttonExponent = ViewBindings.findChildViewById(rootView, id);
      if (buttonExponent == null) {
        break missingId;
      }

      id = R.id.button_exponent111;
      ProBoldTextView buttonExponent111 = ViewBindings.findChildViewById(rootView, id);
      if (buttonExponent111 == null) {
        break missingId;
      }

      id = R.id.button_factorial;
      ProBoldTextView buttonFactorial = ViewBindings.findChildViewById(rootView, id);
      if (buttonFactorial == null) {
        break missingId;
      }

      id = R.id.button_factorial1;
      ProBoldTextView buttonFactorial1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonFactorial1 == null) {
        break missingId;
      }

      id = R.id.button_ln;
      ProBoldTextView buttonLn = ViewBindings.findChildViewById(rootView, id);
      if (buttonLn == null) {
        break missingId;
      }

      id = R.id.button_log;
      ProBoldTextView buttonLog = ViewBindings.findChildViewById(rootView, id);
      if (buttonLog == null) {
        break missingId;
      }

      id = R.id.button_multiply;
      ProBoldTextView buttonMultiply = ViewBindings.findChildViewById(rootView, id);
      if (buttonMultiply == null) {
        break missingId;
      }

      id = R.id.button_pi;
      ProBoldTextView buttonPi = ViewBindings.findChildViewById(rootView, id);
      if (buttonPi == null) {
        break missingId;
      }

      id = R.id.button_sin;
      ProBoldTextView buttonSin = ViewBindings.findChildViewById(rootView, id);
      if (buttonSin == null) {
        break missingId;
      }

      id = R.id.button_square_root;
      ProBoldTextView buttonSquareRoot = ViewBindings.findChildViewById(rootView, id);
      if (buttonSquareRoot == null) {
        break missingId;
      }

      id = R.id.button_square_root1;
      ProBoldTextView buttonSquareRoot1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonSquareRoot1 == null) {
        break missingId;
      }

      id = R.id.button_start_parenthesis;
      ProBoldTextView buttonStartParenthesis = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartParenthesis == null) {
        break missingId;
      }

      id = R.id.button_subtract;
      ProBoldTextView buttonSubtract = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubtract == null) {
        break missingId;
      }

      id = R.id.button_tan;
      ProBoldTextView buttonTan = ViewBindings.findChildViewById(rootView, id);
      if (buttonTan == null) {
        break missingId;
      }

      // From here the ad and display containers are checked. A layout variant without these views
      // cannot use this binding.
      id = R.id.cl_ad_progress;
      ConstraintLayout clAdProgress = ViewBindings.findChildViewById(rootView, id);
      if (clAdProgress == null) {
        break missingId;
      }

      id = R.id.display_hsv;
      HorizontalScrollView displayHsv = ViewBindings.findChildViewById(rootView, id);
      if (displayHsv == null) {
        break missingId;
      }

      id = R.id.display_overlay;
      LinearLayout displayOverlay = ViewBindings.findChildViewById(rootView, id);
      if (displayOverlay == null) {
        break missingId;
      }

      id = R.id.display_primary;
      ProBoldTextView displayPrimary = ViewBindings.findChildViewById(rootView, id);
      if (displayPrimary == null) {
        break missingId;
      }

      id = R.id.display_secondary;
      ProBoldTextView displaySecondary = ViewBindings.findChildViewById(rootView, id);
      if (displaySecondary == null) {
        break missingId;
      }

      id = R.id.full_small_native;
      ConstraintLayout fullSmallNative = ViewBindings.findChildViewById(rootView, id);
      if (fullSmallNative == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 41 views were found.
      id = R.id.template_view_boarding;
      TemplateView templateViewBoarding = ViewBindings.findChildViewById(rootView, id);
      if (templateViewBoarding == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat, even
      // when every child exists.
      return new ActivityAppCalculatorBinding((LinearLayoutCompat) rootView, adAdvertiserText,
          adProgress, button0, button1, button2, button3, button4, button5, button6, button7,
          button8, button9, buttonAdd, buttonCos, buttonDecimal, buttonDelete, buttonDivide,
          buttonE, buttonEndParenthesis, buttonEquals, buttonExponent, buttonExponent111,
          buttonFactorial, buttonFactorial1, buttonLn, buttonLog, buttonMultiply, buttonPi,
          buttonSin, buttonSquareRoot, buttonSquareRoot1, buttonStartParenthesis, buttonSubtract,
          buttonTan, clAdProgress, displayHsv, displayOverlay, displayPrimary, displaySecondary,
          fullSmallNative, templateViewBoarding);
    }
    // Runs only after a break; getResourceName gives the full name in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to handle a missing view must catch
    // that type; the message ends with the resource name, for example one ending in id/button_5.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
