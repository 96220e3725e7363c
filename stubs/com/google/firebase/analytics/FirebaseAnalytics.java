// Stand-in for Firebase Analytics (not served here): sends nothing; each event is only written to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Event logger that only writes events to logcat. */
public final class FirebaseAnalytics {
  private static final String TAG = "FirebaseAnalytics";
  private static FirebaseAnalytics instance;

  private FirebaseAnalytics() {
  }

  @NonNull
  public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  public void logEvent(@NonNull String name, @Nullable Bundle params) {
    // Names go unchecked; Firebase drops invalid event names.
    Log.d(TAG, "event " + name + " " + params);
  }
}
