package com.calculator.photovault.ui.securitylocks;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.calculator.photovault.NewSplashScreen;
import com.calculator.photovault.R;
import com.calculator.photovault.utilities.CommonUtils;
import com.calculator.photovault.utilities.PatternMethods;
import com.calculator.photovault.utilities.SecurityLocksCommonUtils;

import java.util.List;

/**
 * The pattern of the login screen (activity_pattern_login). A drawing equal to the stored pattern
 * opens the vault, one equal to the decoy pattern opens the decoy vault (IsFakeAccount = 1), as a
 * matching PIN does on the calculator; any other shows txtWrongPttern and is cleared.
 */
public class ConfirmLockPatternViewLogin extends CustomLockPatternView {

    public ConfirmLockPatternViewLogin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onPatternDrawn(List<Point> drawn) {
        SecurityLocksSPRepository repository = SecurityLocksSPRepository.GetObject(getContext());
        String entered = PatternMethods.convertPatternToNo(drawn);
        boolean real = entered.equals(repository.GetSecurityCredential());
        boolean decoy = !real && entered.equals(repository.GetDecoySecurityCredential());
        View wrongText = findInScreen(R.id.txt_wrong_pttern);
        Activity activity = activityOf(getContext());
        if (!real && !decoy || activity == null) {
            if (wrongText != null) wrongText.setVisibility(VISIBLE);
            showWrong();
            return;
        }
        if (wrongText != null) wrongText.setVisibility(INVISIBLE);
        SecurityLocksCommonUtils.IsFakeAccount = decoy ? 1 : 0;
        SecurityLocksCommonUtils.IsAppDeActive = false;
        CommonUtils.loginCount += 1;
        repository.SetRateCount(CommonUtils.loginCount);
        activity.startActivity(new Intent(activity, NewSplashScreen.class));
        activity.finish();
    }

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
