/*
 * Loads and shows one shared full-screen interstitial ad through the Google Mobile Ads SDK.
 * load_inter_ad fills the static sInterstitialAd slot, gated by a stored preference, a remote
 * switch and a call counter. show_inter_ad uses that ad after a short loading dialog and reports
 * through OnClose whether it was shown. A dismissal or a show failure clears the slot, so another
 * load must finish before the next show, and show_inter_ad starts that load itself when
 * loadNextOne is true.
 */
package com.calculator.photovault.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.calculator.photovault.R;
import com.calculator.photovault.utilities.extensions.ContextExtensionsKt;
import com.calculator.photovault.utilities.extensions.ExtensionKt;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdsHandler {
    /**
     * Holds at most one loaded ad, shared by every caller; null means nothing is ready to show.
     */
    public static InterstitialAd sInterstitialAd;

    /**
     * Counts only the calls to load_inter_ad that pass its gate; it is static and never reset
     * here.
     */
    public static int interLoadCallCount = 0;

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Any non-null active network info counts as connected; its state is not checked further.
        return activeNetwork != null;
    }

    public static void show_inter_ad(Activity activity, boolean loadNextOne, OnClose onClose) {
        Dialog loadingDialog = ContextExtensionsKt.dialogProgressLoading(activity, "");
        // With no ad loaded, the callback fires at once with false, and a reload is requested if
        // asked for.
        if (sInterstitialAd != null) {
            loadingDialog.show();
            // The ad is shown 1500 ms later on the main thread, while the loading dialog stays
            // visible.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // After the delay the dialog's window may no longer be attached, so a
                        // dismiss failure is only logged.
                        loadingDialog.dismiss();
                    } catch (Exception e) {
                        Log.d("TAG", "run: ");
                    }


                    sInterstitialAd.show(activity);
                    sInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The slot is cleared before notifying, so the reload below, or one
                            // started in onClosed, passes load_inter_ad's null check.
                            sInterstitialAd = null;
                            onClose.onClosed(true);
                            if (loadNextOne) {
                                load_inter_ad(activity);
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            sInterstitialAd = null;
                            // Unlike a dismissal, a show failure does not start a reload, even
                            // when loadNextOne is true.
                            onClose.onClosed(false);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    });
                }
            }, 1500);
        } else {

            onClose.onClosed(false);
            if (loadNextOne) {
                load_inter_ad(activity);
            }
        }

    }

    public static void load_inter_ad(Activity activity) {
        // A request goes out only when no ad is held, SavePurchasedSubscription is false and
        // showHomeInter is on.
        if (sInterstitialAd == null && !ExtensionKt.getPrefBoolean(activity, "SavePurchasedSubscription") && ExtensionKt.getRemoteIdSwitch(activity, "showHomeInter")) {
            Log.d("TAG", "load_inter_ad: " + ExtensionKt.getRemoteIntValue(activity, "interCountAtHome") + "__" + interLoadCallCount);
            // Only request a new ad on every N-th call, N coming from remote config
            if (interLoadCallCount % ExtensionKt.getRemoteIntValue(activity, "interCountAtHome") == 0) {

                InterstitialAd.load(activity, activity.getString(R.string.home_inter_ad), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        Log.d("TAG", " load_inter_ad onAdLoaded: ");
                        if (activity.getString(R.string.typee).isEmpty()) {
                            Toast.makeText(activity, "load ad", Toast.LENGTH_SHORT).show();
                        }
                        // A successful load fills the slot, while a failed one leaves it null, so
                        // show_inter_ad takes its no-ad path.
                        sInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        sInterstitialAd = null;
                    }
                });
            }

            // The counter advances after the check, so with interCountAtHome 3 the gated calls at
            // counts 0, 3 and 6 request ads and the rest skip.
            interLoadCallCount++;
        }
    }

    public interface OnClose {
        /**
         * adShown is true only after the ad was displayed and dismissed, and false when none was
         * loaded or it failed to show.
         */
        void onClosed(boolean adShown);
    }

}
