// Stand-in for Google Mobile Ads (not served here): never serves an ad; initialisation only reports completion.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Entry point of the ads stand-in: nothing to start, so the listener is told at once (posted). */
public final class MobileAds {
  private static RequestConfiguration requestConfiguration;

  private MobileAds() {
  }

  /** Posts the completion call on the main looper; there is no ad service to start. */
  public static void initialize(@NonNull Context context,
      @NonNull OnInitializationCompleteListener listener) {
    new Handler(Looper.getMainLooper()).post(
        () -> listener.onInitializationComplete(new InitializationStatus() { }));
  }

  /** Kept only; no ad request ever goes out. */
  public static void setRequestConfiguration(@NonNull RequestConfiguration configuration) {
    requestConfiguration = configuration;
  }
}
