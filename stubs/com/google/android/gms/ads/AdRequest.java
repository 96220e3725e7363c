// Stand-in for Google Mobile Ads (not served here): never serves an ad; a request carries nothing.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** An ad request with no options. */
public final class AdRequest {
  private AdRequest() {
  }

  /** Builds an AdRequest. */
  public static final class Builder {
    @NonNull
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
