// Stand-in for Google Mobile Ads (not served here): never serves an ad; every banner load fails.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Banner slot usable in layouts: an empty FrameLayout (zero size when wrap_content) that reads no
 * attributes. loadAd always ends in AdListener.onAdFailedToLoad, posted on the main looper.
 */
public class AdView extends FrameLayout {
  private AdListener adListener;

  public AdView(@NonNull Context context) {
    super(context);
  }

  public AdView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Nullable
  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(@Nullable AdListener adListener) {
    this.adListener = adListener;
  }

  /** No ad is ever served: the listener set at delivery time gets a no-fill error. */
  public void loadAd(@NonNull AdRequest adRequest) {
    // Unlike here, the SDK throws unless ad size and unit id are set.
    new Handler(Looper.getMainLooper()).post(() -> {
      AdListener listener = adListener;
      if (listener != null) {
        listener.onAdFailedToLoad(LoadAdError.noAd());
      }
    });
  }
}
