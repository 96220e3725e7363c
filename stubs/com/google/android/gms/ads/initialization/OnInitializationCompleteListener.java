// Stand-in for Google Mobile Ads (not served here): never serves an ad; callback for MobileAds.initialize.
package com.google.android.gms.ads.initialization;

import androidx.annotation.NonNull;

/** Told once MobileAds.initialize is done. */
public interface OnInitializationCompleteListener {
  void onInitializationComplete(@NonNull InitializationStatus status);
}
