// Stand-in for Google Mobile Ads (not served here): never serves an ad; this is the error every load ends in.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

/** Why a load failed: a code and a message. */
public final class LoadAdError {
  /** Code of the only error the stand-in gives: no ad to fill the slot. */
  static final int NO_FILL = 3;

  private final int code;
  private final String message;

  public LoadAdError(int code, @NonNull String message) {
    this.code = code;
    this.message = message;
  }

  /** The error for every load: ads are not served in this build. */
  @NonNull
  public static LoadAdError noAd() {
    return new LoadAdError(NO_FILL, "No ad: ads are not served in this build");
  }

  public int getCode() {
    return code;
  }

  @NonNull
  public String getMessage() {
    return message;
  }

  @NonNull
  @Override
  public String toString() {
    return "LoadAdError(" + code + ", " + message + ")";
  }
}
