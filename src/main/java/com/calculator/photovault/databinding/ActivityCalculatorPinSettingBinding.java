/*
 * Wraps a view tree inflated from activity_calculator_pin_setting, whose root must be a
 * ConstraintLayout, so callers get typed, non-null references to its views instead of repeated id
 * lookups. Callers start at one of the two inflate methods, or at bind for a tree already inflated
 * elsewhere. inflate builds the tree and always hands its root to bind. bind looks up each
 * required child by id in a fixed order and throws at the first one that is absent; otherwise it
 * passes every view to the private constructor. The object holds only final references, and the
 * views stay in the tree under the root.
 */
package com.calculator.photovault.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calculator.photovault.R;
import com.calculator.photovault.utilities.ProBoldTextView;

/**
 * Instances exist only through bind. Each public field therefore refers either to a view that bind
 * found and null-checked, or, for gfdgfd, to the root itself.
 */
public final class ActivityCalculatorPinSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout a;

  @NonNull
  public final FrameLayout adLayout;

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
   * Unlike the other button fields this is a LinearLayout rather than a ProBoldTextView. Code that
   * handles all buttons through ProBoldTextView methods must treat this one separately.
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

  @NonNull
  public final CardView confirmPass;

  @NonNull
  public final HorizontalScrollView displayHsv;

  @NonNull
  public final LinearLayout displayOverlay;

  @NonNull
  public final ProBoldTextView displayPrimary;

  @NonNull
  public final ProBoldTextView displaySecondary;

  /**
   * The same object as rootView. bind fills it by casting the root rather than by an id lookup, so
   * it has no null check and can never differ from getRoot().
   */
  @NonNull
  public final ConstraintLayout gfdgfd;

  @NonNull
  public final TextView okPass;

  @NonNull
  public final ImageView settings;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvPin;

  /**
   * Private, so bind is the only way to build an instance. It stores its arguments without checks,
   * so the non-null guarantee comes from bind. Argument order must match the call in bind: most
   * parameters share the ProBoldTextView type, so a swapped pair would still compile and silently
   * bind the wrong views.
   */
  private ActivityCalculatorPinSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout a, @NonNull FrameLayout adLayout, @NonNull ProBoldTextView button0,
      @NonNull ProBoldTextView button1, @NonNull ProBoldTextView button2,
      @NonNull ProBoldTextView button3, @NonNull ProBoldTextView button4,
      @NonNull ProBoldTextView button5, @NonNull ProBoldTextView button6,
      @NonNull ProBoldTextView button7, @NonNull ProBoldTextView button8,
      @NonNull ProBoldTextView button9, @NonNull ProBoldTextView buttonAdd,
      @NonNull ProBoldTextView buttonCos, @NonNull ProBoldTextView buttonDecimal,
      @NonNull LinearLayout buttonDelete, @NonNull ProBoldTextView buttonDivide,
      @NonNull ProBoldTextView buttonE, @NonNull ProBoldTextView buttonEndParenthesis,
      @NonNull ProBoldTextView buttonEquals, @NonNull ProBoldTextView buttonExponent,
      @NonNull ProBoldTextView buttonExponent111, @NonNull ProBoldTextView buttonFactorial,
      @NonNull ProBoldTextView buttonFactorial1, @NonNull ProBoldTextView buttonLn,
      @NonNull ProBoldTextView buttonLog, @NonNull ProBoldTextView buttonMultiply,
      @NonNull ProBoldTextView buttonPi, @NonNull ProBoldTextView buttonSin,
      @NonNull ProBoldTextView buttonSquareRoot, @NonNull ProBoldTextView buttonSquareRoot1,
      @NonNull ProBoldTextView buttonStartParenthesis, @NonNull ProBoldTextView buttonSubtract,
      @NonNull ProBoldTextView buttonTan, @NonNull CardView confirmPass,
      @NonNull HorizontalScrollView displayHsv, @NonNull LinearLayout displayOverlay,
      @NonNull ProBoldTextView displayPrimary, @NonNull ProBoldTextView displaySecondary,
      @NonNull ConstraintLayout gfdgfd, @NonNull TextView okPass, @NonNull ImageView settings,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView tvPin) {
    this.rootView = rootView;
    this.a = a;
    this.adLayout = adLayout;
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
    this.confirmPass = confirmPass;
    this.displayHsv = displayHsv;
    this.displayOverlay = displayOverlay;
    this.displayPrimary = displayPrimary;
    this.displaySecondary = displaySecondary;
    this.gfdgfd = gfdgfd;
    this.okPass = okPass;
    this.settings = settings;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvPin = tvPin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same reference that gfdgfd holds.
    return rootView;
  }

  @NonNull
  public static ActivityCalculatorPinSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere; the caller must place it in a window or view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorPinSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still lets it build layout
    // params for the root, and LayoutInflater would return the parent instead of the root if asked
    // to attach. Attaching by hand below keeps the layout's own root as the view bind receives.
    View root = inflater.inflate(R.layout.activity_calculator_pin_setting, parent, false);
    // When attachToParent is true the parent must be non-null. Otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation and touches no parent; it only reads the tree under rootView. That makes it
   * usable on a root obtained some other way, as long as it came from this layout.
   */
  @NonNull
  public static ActivityCalculatorPinSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Because the checks run in field order, the exception names only the earliest absent view.
    // For example, with both button_0 and button_5 absent, the break at button_0 fires first and
    // button_5 is never looked up.
    missingId: {
      id = R.id.a;
      // findChildViewById returns null when no view under rootView has this id. The result is
      // assigned through a generic return type, so a view of a different class under this id
      // throws ClassCastException here instead of yielding null.
      LinearLayout a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.adLayout;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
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

      id = R.id.confirm_pass;
      CardView confirmPass = ViewBindings.findChildViewById(rootView, id);
      if (confirmPass == null) {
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

      // Cast instead of looked up. If the root is not a ConstraintLayout this throws
      // ClassCastException, and since it sits between the display_secondary and ok_pass checks, it
      // fires before any later missing view could be reported.
      ConstraintLayout gfdgfd = (ConstraintLayout) rootView;

      id = R.id.ok_pass;
      TextView okPass = ViewBindings.findChildViewById(rootView, id);
      if (okPass == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Last lookup. Adding another required view means a new check before the return, a matching
      // field and a constructor parameter in the same position.
      id = R.id.tv_pin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null. The root is cast
      // again here, and gfdgfd receives the same object as the first argument.
      return new ActivityCalculatorPinSettingBinding((ConstraintLayout) rootView, a, adLayout,
          button0, button1, button2, button3, button4, button5, button6, button7, button8, button9,
          buttonAdd, buttonCos, buttonDecimal, buttonDelete, buttonDivide, buttonE,
          buttonEndParenthesis, buttonEquals, buttonExponent, buttonExponent111, buttonFactorial,
          buttonFactorial1, buttonLn, buttonLog, buttonMultiply, buttonPi, buttonSin,
          buttonSquareRoot, buttonSquareRoot1, buttonStartParenthesis, buttonSubtract, buttonTan,
          confirmPass, displayHsv, displayOverlay, displayPrimary, displaySecondary, gfdgfd,
          okPass, settings, textView, textView2, tvPin);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers cannot tell it apart from other
    // null errors by type alone; only the message identifies the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
