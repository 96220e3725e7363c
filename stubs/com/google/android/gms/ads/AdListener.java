// Stand-in for Google Mobile Ads (not served here): never serves an ad, so only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** Banner events; both callbacks do nothing unless overridden. */
public abstract class AdListener {
  /**
   * The SDK class has more callbacks.
   */
  public void onAdLoaded() {
  }

  public void onAdFailedToLoad(@NonNull LoadAdError error) {
  }
}
