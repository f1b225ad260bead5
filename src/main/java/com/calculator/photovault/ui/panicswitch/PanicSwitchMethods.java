/*
 * The single static entry point that every vault screen's shake and proximity handlers call.
 */
package com.calculator.photovault.ui.panicswitch;

import android.app.Activity;
import android.content.Intent;

import com.calculator.photovault.utilities.SecurityLocksCommonUtils;

/** The panic switch: leaves the vault at once for the phone's home screen. */
public class PanicSwitchMethods {

  /**
   * IsAppDeActive is set first, so the vault screen's own onPause treats this as leaving the app
   * (it finishes and, on most screens, ends the process); the vault's screens are closed too.
   */
  public static void switchApp(Activity activity) {
    SecurityLocksCommonUtils.IsAppDeActive = true;
    Intent home = new Intent(Intent.ACTION_MAIN);
    home.addCategory(Intent.CATEGORY_HOME);
    // The home screen starts in its own task, not on top of the vault's task.
    home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    activity.startActivity(home);
    // Closes this screen and the screens below it in its task that share its affinity.
    activity.finishAffinity();
  }
}
