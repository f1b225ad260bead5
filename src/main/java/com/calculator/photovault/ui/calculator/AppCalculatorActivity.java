/*
 * Calculator screen that doubles as the unlock gate: each digit press is passed to an
 * AplicationCalculator instance, and the resulting display text is compared with the stored
 * default, real and decoy credentials, opening NewSplashScreen on a match. Five '+' presses with
 * no counter-resetting key between them show credential-recovery messages instead. The display
 * text is held by the calculator object, and getText/setText delegate to it; the public display
 * methods format expressions for the views but are not called from within this class. State passes
 * through the saved-instance key "text", the static flags in SecurityLocksCommonUtils, and
 * CommonUtils.loginCount, which also drives a one-time rate popup. onCreate must set the theme
 * before inflating the binding and must create the calculator before the restore branch calls
 * setText.
 */
package com.calculator.photovault.ui.calculator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.calculator.photovault.ApplicationClass;
import com.calculator.photovault.ApplicationClassKt;
import com.calculator.photovault.NewSplashScreen;
import com.calculator.photovault.R;
import com.calculator.photovault.databinding.ActivityAppCalculatorBinding;
import com.calculator.photovault.ui.securitylocks.SecurityLocksSPRepository;
import com.calculator.photovault.utilities.CommonUtils;
import com.calculator.photovault.utilities.RateUsPopup;
import com.calculator.photovault.utilities.SecurityLocksCommonUtils;
import com.calculator.photovault.utilities.Utilities;
import com.calculator.photovault.utilities.extensions.ContextExtensionsKt;
import com.calculator.photovault.utilities.extensions.ExtensionKt;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AppCalculatorActivity extends AppCompatActivity {
  /**
   * Digits typed since the last clear; it is reset on unlock, on '=' and on delete.
   */
  StringBuilder builder = new StringBuilder();

  private ActivityAppCalculatorBinding viewBinding;
  SecurityLocksSPRepository securityCredentialsSharedPreferences;
  public AplicationCalculator aplicationCalculator;
  /**
   * After the first digit press this holds the same object as builder, because
   * StringBuilder.append returns the builder itself.
   */
  StringBuilder comparingString = new StringBuilder();

  /**
   * Counts consecutive '+' presses toward the recovery trigger at 5. Digits and the √, ÷, ×, −, !,
   * '.' and '=' keys reset it. sin, cos, tan, ln, log, π, e, %, '(' and ')' leave it unchanged, so
   * "+ + ( + + +" still reaches 5.
   */
  int counter = 0;
  /**
   * The three credentials and LoginOption are read once in onCreate and are not refreshed while
   * the activity lives.
   */
  String myDecoyPass ="";
  String myPass ="";
  String myDefaultPass ="";
  String LoginOption;
  /**
   * Single worker thread for the recovery-message task; it is shut down in onDestroy.
   */
  private final ExecutorService executor = Executors.newSingleThreadExecutor();
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Keeps the listener this screen registered, so onDestroy clears the global listener only when
   * it is still this one.
   */
  private Function1<String, Unit> adListener;
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Starts in the locked state; it is set to false only just before a matching credential opens
    // NewSplashScreen.
    SecurityLocksCommonUtils.IsAppDeActive=true;
    if (getIntent().getBooleanExtra("EXIT", false)) {
      finish();
    }
    securityCredentialsSharedPreferences=SecurityLocksSPRepository.GetObject(this);

    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    // setTheme has to run before the binding inflates the layout, or the views would keep the
    // manifest theme. pref_dark picks the Dark or Light family, and pref_theme "0"–"5" picks the
    // colour; any other value keeps the default theme.
    if(prefs.getBoolean("pref_dark",false)) {
      switch (prefs.getString("pref_theme", "0")) {
        case "0":
          setTheme(R.style.AppTheme_Dark_Blue);
          break;
        case "1":
          setTheme(R.style.AppTheme_Dark_Cyan);
          break;
        case "2":
          setTheme(R.style.AppTheme_Dark_Gray);
          break;
        case "3":
          setTheme(R.style.AppTheme_Dark_Green);
          break;
        case "4":
          setTheme(R.style.AppTheme_Dark_Purple);
          break;
        case "5":
          setTheme(R.style.AppTheme_Dark_Red);
          break;
        default:
          break;
      }
    }else{
      switch (prefs.getString("pref_theme", "0")) {
        case "0":
          setTheme(R.style.AppTheme_Light_Blue);
          break;
        case "1":
          setTheme(R.style.AppTheme_Light_Cyan);
          break;
        case "2":
          setTheme(R.style.AppTheme_Light_Gray);
          break;
        case "3":
          setTheme(R.style.AppTheme_Light_Green);
          break;
        case "4":
          setTheme(R.style.AppTheme_Light_Purple);
          break;
        case "5":
          setTheme(R.style.AppTheme_Light_Red);
          break;
        default:
          break;
      }
    }
    // Inflation happens here, after setTheme, so the views pick up the chosen style.
    viewBinding = ActivityAppCalculatorBinding.inflate(getLayoutInflater());
    View view = viewBinding.getRoot();
    setContentView(view);

    // The binding must exist first, because loadNativeAds reaches into its views.
    loadNativeAds();

    myPass = securityCredentialsSharedPreferences.GetSecurityCredential();

    // Must be created before the savedInstanceState branch below, which calls setText and
    // delegates to this object.
    aplicationCalculator = new AplicationCalculator(this);

    myDefaultPass = securityCredentialsSharedPreferences.GetDefaultSecurityCredential();
     myDecoyPass = securityCredentialsSharedPreferences.GetDecoySecurityCredential();
    LoginOption = securityCredentialsSharedPreferences.GetLoginType();

    SecurityLocksSPRepository repository;
    repository = SecurityLocksSPRepository.GetObject(this);

    TextView[] digitButtons = new TextView[]{viewBinding.button0,viewBinding.button1, viewBinding.button2, viewBinding.button3,
        viewBinding.button4, viewBinding.button5, viewBinding.button6, viewBinding.button7, viewBinding.button8, viewBinding.button9};

    for (TextView textView : digitButtons) {
      // Each button's label is captured once at setup, and its first character is the digit sent
      // to the calculator.
      String key = (String) textView.getText();
      textView.setOnClickListener(view1 -> {
        aplicationCalculator.digit(key.charAt(0));
        comparingString=builder.append(key.charAt(0));
        counter=0;

        // Compares the whole display text, not builder. Typing 1234 on an empty display matches a
        // default credential of "1234", but "5+1234" does not.
        if (
                myDefaultPass.trim().equals(this.getText().trim())
         ) {


          SecurityLocksCommonUtils.IsAppDeActive = false;
          builder.setLength(0);

          Intent intent = new Intent(AppCalculatorActivity.this,
                  NewSplashScreen.class); // NewSplashScreen

          // The running unlock count is stored through SetRateCount and feeds the rate-popup check
          // at the end of onCreate.
          CommonUtils.loginCount += 1;
          repository.SetRateCount(CommonUtils.loginCount);

          startActivity(intent);
          // Clears the display before finishing, so the entered credential is not left showing or
          // saved in instance state.
          aplicationCalculator.setText("");
          finish();
          // The cleared display would match an empty stored credential below.
          return;

        }



        // The decoy PIN opens the decoy vault (IsFakeAccount = 1), the real one the real vault.
        boolean isDecoy = !myDecoyPass.trim().isEmpty() && myDecoyPass.trim().equals(this.getText().trim());
        if (
                myPass.trim().equals(this.getText().trim()) || isDecoy
        ) {
          // Set before NewSplashScreen starts, so the next screen reads which vault was unlocked.
          SecurityLocksCommonUtils.IsFakeAccount = isDecoy ? 1 : 0;

          SecurityLocksCommonUtils.IsAppDeActive = false;
          builder.setLength(0);

          Intent intent = new Intent(AppCalculatorActivity.this,
                  NewSplashScreen.class); // NewSplashScreen

          CommonUtils.loginCount += 1;
          repository.SetRateCount(CommonUtils.loginCount);

          startActivity(intent);
          aplicationCalculator.setText("");
          finish();

        }





      });
    }
    // Operation buttons
    TextView[] operatorButtons = new TextView[]{
            viewBinding.buttonSin,
            viewBinding.buttonCos,
            viewBinding.buttonTan,
            viewBinding.buttonLn,
            viewBinding.buttonLog,
            viewBinding.buttonFactorial,
            viewBinding.buttonPi,
            viewBinding.buttonE,
            viewBinding.buttonExponent,
            viewBinding.buttonStartParenthesis,
            viewBinding.buttonEndParenthesis,
            viewBinding.buttonSquareRoot,
            viewBinding.buttonAdd,
            viewBinding.buttonSubtract,
            viewBinding.buttonMultiply,
            viewBinding.buttonDivide,
            viewBinding.buttonDecimal,
            viewBinding.buttonEquals};
    // As with the digits, each operator button's label is captured at setup and compared against
    // literal symbols. Its matching branch sends the calculator a one-character operation code.
    for (TextView textView : operatorButtons) {
      String key = (String) textView.getText();
      textView.setOnClickListener(view1 -> {
        if (key.equals("sin")) {
          aplicationCalculator.opNum('s');
        }
        if (key.equals("cos")) {
          aplicationCalculator.opNum('c');
        }
        if (key.equals("tan")) {
          aplicationCalculator.opNum('t');
        }
        if (key.equals("ln")) {
          aplicationCalculator.opNum('n');
        }
        if (key.equals("log")) {
          aplicationCalculator.opNum('l');
        }
        if (key.equals("!")) {
          counter=0;

          aplicationCalculator.numOp('!');
        }
        if (key.equals("π")) {
          aplicationCalculator.num('π');
        }
        if (key.equals("e")) {
          aplicationCalculator.num('e');
        }
        if (key.equals("%")) {
          aplicationCalculator.numOp('%');
        }
        if (key.equals("(")) {
          aplicationCalculator.parenthesisLeft();
        }
        if (key.equals(")")) {
          aplicationCalculator.parenthesisRight();
        }
        if (key.equals("√")) {
          aplicationCalculator.opNum('√');
          counter=0;
        }
        if (key.equals("÷")) {
          aplicationCalculator.numOpNum('/');
          counter=0;
        }
        if (key.equals("×")) {
          counter=0;
          aplicationCalculator.numOpNum('*');
        }
        if (key.equals("−")) {
          counter=0;

          aplicationCalculator.numOpNum('-');
        }
        if (key.equals("+")) {
          aplicationCalculator.numOpNum('+');
          counter += 1;

          // Fifth consecutive '+': offline shows a connection error, and a missing stored
          // credential or email shows the failure message. Otherwise the success messages run
          // through the executor.
          if (counter == 5) {

            if (!Utilities.isNetworkOnline(this)) {
              Toast.makeText(this, R.string.toast_connection_error, Toast.LENGTH_SHORT).show();
            } else {
              if (securityCredentialsSharedPreferences.GetSecurityCredential().length() > 0) {
                if (securityCredentialsSharedPreferences.GetEmail().length() > 0) {

                  securityCredentialsSharedPreferences.GetEmail();
                  // The task posts straight back to the main looper through handler, because Toast
                  // has to be shown from a looper thread.
                  executor.execute(() -> handler.post(() -> {
                    if (SecurityLocksCommonUtils.LoginOptions.Password.toString().equals(LoginOption)) {
                      Toast.makeText(this, R.string.toast_forgot_recovery_Success_Password_sent, Toast.LENGTH_LONG).show();
                    } else if (SecurityLocksCommonUtils.LoginOptions.Pin.toString().equals(LoginOption) || SecurityLocksCommonUtils.LoginOptions.Calculator.toString().equals(LoginOption)) {
                      Toast.makeText(this, R.string.toast_forgot_recovery_Success_Pin, Toast.LENGTH_LONG).show();
                    } else if (SecurityLocksCommonUtils.LoginOptions.Pattern.toString().equals(LoginOption)) {
                      Toast.makeText(this, R.string.toast_forgot_recovery_Success_Pattern, Toast.LENGTH_LONG).show();

                    }
                    // Shown after whichever recovery message matched, and also when LoginOption
                    // matches none of the three branches.
                    Toast.makeText(this, R.string.for_calculator_forgot_pin, Toast.LENGTH_SHORT).show();
                  }));

                } else {
                  Toast.makeText(this, R.string.toast_forgot_recovery_fail_Pattern, Toast.LENGTH_SHORT).show();
                }

              } else {
                Toast.makeText(this, R.string.toast_forgot_recovery_fail_Pattern, Toast.LENGTH_SHORT).show();
              }
            }

            //all work done then set counter=0
            counter = 0;
          }
        }
        if (key.equals(".")) {
          counter=0;
          aplicationCalculator.decimal();
        }
        // '=' is ignored on an empty display. Otherwise it evaluates and clears both digit
        // buffers, so the next credential match starts fresh.
        if (key.equals("=") && !this.getText().equals("")) {
          aplicationCalculator.equal();
          counter = 0;

          builder.setLength(0);
          comparingString.setLength(0);

        }
      });
    }
    // Deleting also empties the digit buffers, even though the display loses only one character.
    viewBinding.buttonDelete.setOnClickListener(v -> {
      aplicationCalculator.delete();
      builder.setLength(0);
      comparingString.setLength(0);
    });
    viewBinding.buttonDelete.setOnLongClickListener(v -> {
      // A long press on an empty display does nothing.
      if (!viewBinding.displayPrimary.getText().toString().trim().equals("")){
      // The reveal grows from the bottom centre of the overlay out to its diagonal. For a 1080×400
      // overlay it starts at (540, 400) and reaches a radius of hypot(1080, 400) ≈ 1151.
      Animator animator = ViewAnimationUtils.createCircularReveal(viewBinding.displayOverlay,
          viewBinding.displayOverlay.getMeasuredWidth() / 2,
          viewBinding.displayOverlay.getMeasuredHeight(),
          0,
          (int) Math.hypot(viewBinding.displayOverlay.getWidth(),
              viewBinding.displayOverlay.getHeight()));
      animator.setDuration(300);
      animator.addListener(new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
          // The display is cleared when the reveal finishes or is cancelled, so it ends up empty
          // either way.
          aplicationCalculator.setText("");
        }

        @Override
        public void onAnimationCancel(Animator animation) {
          aplicationCalculator.setText("");
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
      });

      // start anim to hide displayOverlay
      ObjectAnimator viewFadeOut = ObjectAnimator.ofFloat(viewBinding.displayOverlay, "alpha", 0.f);
      viewFadeOut.setInterpolator(new DecelerateInterpolator());
      viewFadeOut.setDuration(200);

      // reveal overlay first and then fade out
      AnimatorSet animatorSet = new AnimatorSet();
      // Runs the 300 ms reveal and then the 200 ms fade, about 500 ms in total.
      animatorSet.playSequentially(animator, viewFadeOut);

      // The previous fade left the overlay at alpha 0, so it is made opaque again before the
      // reveal runs.
      viewBinding.displayOverlay.setAlpha(1f);
      animatorSet.start();
      }
      // Returning false leaves the long press unconsumed, so Android still delivers the ordinary
      // click on release and the single-character delete also runs.
      return false;
    });
    // restore expression after recreation
    if (savedInstanceState != null) {

      // Same "text" key that onSaveInstanceState writes.
      String expressionSave = savedInstanceState.getString("text");

      setText(expressionSave);
    }
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
    // The popup shows once, when the unlocks counted so far (CommonUtils.loginCount) reach the
    // stored count. Writing -1 afterwards keeps this check from matching again.
    int launch_count = preferences.getInt("launch_count", 5) - CommonUtils.loginCount;
    // With nothing stored, 5 − loginCount reaches 0 on the fifth counted unlock.
    if (launch_count == 0) {
      RateUsPopup.show(this);

      SharedPreferences.Editor editor = preferences.edit();
      editor.putInt("launch_count", -1);
      editor.apply();

    }

  }

  private void loadNativeAds(){

    Log.d("TAG", "onCreate: nativeAdLisnter showlockNatives"+ ExtensionKt.getRemoteIdSwitch(this, "showLockNatives"));
    // Ads show only when the remote switch "showLockNatives" is on; otherwise the progress view is
    // simply hidden.
    if (ExtensionKt.getRemoteIdSwitch(this, "showLockNatives")){
      // Loads an ad straight into the template view, and the callback hides the progress indicator
      // once loading reports back.
      ContextExtensionsKt.loadNativeAd(this,getString(R.string.boarding_native_id),viewBinding.templateViewBoarding,v -> {
        viewBinding.clAdProgress.setVisibility(View.GONE);
        return null;
      });
      // Registers a process-wide callback that shows the shared cached native ad in this screen's
      // template whenever it is invoked.
      ApplicationClassKt.setNativeAdLisnter(v -> {
        Log.d("TAG", "onCreate: nativeAdLisnter");
        viewBinding.templateViewBoarding.setVisibility(View.VISIBLE);
        viewBinding.templateViewBoarding.setNativeAd(ApplicationClass.Companion.getMAdmobNative());


        viewBinding.clAdProgress.setVisibility(View.GONE);


        return null;
      });
      adListener = ApplicationClassKt.getNativeAdLisnter();

      // If an ad is already cached, the listener is invoked at once instead of waiting for the
      // next load.
      if (ApplicationClass.Companion.getMAdmobNative() != null){
        ApplicationClassKt.getNativeAdLisnter().invoke("");
      }
    }
    else{
      viewBinding.clAdProgress.setVisibility(View.GONE);
    }

  }

  @Override
  public void onResume() {
    super.onResume();
    // refresh display when activity restarted
    setText(getText());
  }


  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Save the display state for later usage
    String expression = getText();
    // Only the display text survives recreation; builder, comparingString and counter start empty
    // again.
    outState.putString("text", expression);
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    String expression = savedInstanceState.getString("text");
    setText(expression);
  }

  // ****** Text Display Methods ****** //

  public String getText() {
    return aplicationCalculator.getText();
  }

  public void setText(String expression) {
    aplicationCalculator.setText(expression);
  }

  public void displayPrimaryScrollLeft(String expression) {
    viewBinding.displayPrimary.setText(formatToDisplayMode(expression));
    // The scroll waits for the next layout pass so fullScroll uses the width of the new text. The
    // listener removes itself so it runs only once per call.
    viewBinding.displayHsv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        viewBinding.displayHsv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        viewBinding.displayHsv.fullScroll(HorizontalScrollView.FOCUS_LEFT);
      }
    });
  }

  public void displayPrimaryScrollRight(String expression) {
    viewBinding.displayPrimary.setText(formatToDisplayMode(expression));
    // Same one-shot layout wait, scrolling to the right end instead.
    viewBinding.displayHsv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        viewBinding.displayHsv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        viewBinding.displayHsv.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
      }
    });
  }

  public void displaySecondary(String expression) {
    viewBinding.displaySecondary.setText(formatToDisplayMode(expression));
  }

  private String formatToDisplayMode(String expression) {
    // Turns the calculator's internal tokens into display symbols. Function markers end in a
    // space, so spaces are stripped only after them: "2 * s 30" → "2 × sin(30" → "2×sin(30".
    return expression.replace("/", "÷").replace("*", "×").replace("-", "−")
        .replace("n ", "ln(").replace("l ", "log(").replace("√ ", "√(")
        .replace("s ", "sin(").replace("c ", "cos(").replace("t ", "tan(")
        .replace(" ", "").replace("∞", "Infinity").replace("NaN", "Undefined");
  }


  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // shutdown stops new tasks but still lets an already submitted recovery task run.
    executor.shutdown();
    // A later screen may have set its own listener already; that one stays.
    if (ApplicationClassKt.getNativeAdLisnter() == adListener) ApplicationClassKt.setNativeAdLisnter(null);
  }
}
