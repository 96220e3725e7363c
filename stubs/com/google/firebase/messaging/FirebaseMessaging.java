// Stand-in for Firebase Cloud Messaging (not served here): no server; a topic subscription always succeeds locally.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Topic subscriptions. Nothing can reach a server here, so subscribeToTopic returns a task that
 * has already succeeded (it is only a subscription record; no message will arrive from it).
 */
public final class FirebaseMessaging {
  private static FirebaseMessaging instance;

  private FirebaseMessaging() {
  }

  @NonNull
  public static synchronized FirebaseMessaging getInstance() {
    if (instance == null) {
      instance = new FirebaseMessaging();
    }
    return instance;
  }

  /** Succeeds at once, with a null result. */
  @NonNull
  public Task<Void> subscribeToTopic(@NonNull String topic) {
    // Any topic name succeeds; Firebase rejects invalid names.
    return Tasks.forResult(null);
  }
}
