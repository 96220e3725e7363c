// Stand-in for Google Mobile Ads (not served here): never serves an ad, so only onAdFailedToLoad is ever called.
package com.google.android.gms.ads.interstitial;

import androidx.annotation.NonNull;
import com.google.android.gms.ads.LoadAdError;

/** Result of InterstitialAd.load; both callbacks do nothing unless overridden. */
public abstract class InterstitialAdLoadCallback {
  public void onAdLoaded(@NonNull InterstitialAd ad) {
  }

  public void onAdFailedToLoad(@NonNull LoadAdError error) {
  }
}
