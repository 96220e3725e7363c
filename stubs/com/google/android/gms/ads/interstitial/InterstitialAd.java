// Stand-in for Google Mobile Ads (not served here): never serves an ad; no InterstitialAd instance ever exists.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** A full-screen ad. load never hands one over: the callback always gets onAdFailedToLoad. */
public abstract class InterstitialAd {
  /** Posts onAdFailedToLoad on the main looper; onAdLoaded is never called. */
  public static void load(@NonNull Context context, @NonNull String adUnitId,
      @NonNull AdRequest adRequest, @NonNull InterstitialAdLoadCallback callback) {
    new Handler(Looper.getMainLooper()).post(
        () -> callback.onAdFailedToLoad(LoadAdError.noAd()));
  }

  public abstract void show(@NonNull Activity activity);
}
