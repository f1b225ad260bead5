package com.calculator.photovault.ui.securitylocks;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.TextView;

import com.calculator.photovault.R;
import com.calculator.photovault.utilities.PatternMethods;
import com.calculator.photovault.utilities.SecurityLocksCommonUtils;

import java.util.List;

/**
 * The pattern of the "confirm your current pattern" screen (activity_confirm_pattern). A drawing
 * equal to the stored pattern ends that screen with RESULT_OK for the screen that started it; any
 * other asks to try again (txtdrawpattern) and is cleared.
 */
public class ConfirmPatternLockView extends CustomLockPatternView {

    public ConfirmPatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onPatternDrawn(List<Point> drawn) {
        String stored = SecurityLocksSPRepository.GetObject(getContext()).GetSecurityCredential();
        Activity activity = ConfirmLockPatternViewLogin.activityOf(getContext());
        if (!PatternMethods.convertPatternToNo(drawn).equals(stored) || activity == null) {
            TextView title = findInScreen(R.id.txtdrawpattern);
            if (title != null) title.setText(R.string.lblsetting_SecurityCredentials_Setpattern_Tryagain);
            showWrong();
            return;
        }
        SecurityLocksCommonUtils.IsAppDeActive = false;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
