// Stand-in for Google Mobile Ads (not served here): never serves an ad; this only holds test device ids.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;

/** Request settings; only the test device ids are kept. */
public final class RequestConfiguration {
  private final List<String> testDeviceIds;

  private RequestConfiguration(List<String> testDeviceIds) {
    this.testDeviceIds = testDeviceIds;
  }

  /** Builds a RequestConfiguration. */
  public static final class Builder {
    private List<String> testDeviceIds = new ArrayList<>();

    @NonNull
    public Builder setTestDeviceIds(@NonNull List<String> testDeviceIds) {
      this.testDeviceIds = new ArrayList<>(testDeviceIds);
      return this;
    }

    @NonNull
    public RequestConfiguration build() {
      return new RequestConfiguration(testDeviceIds);
    }
  }
}
