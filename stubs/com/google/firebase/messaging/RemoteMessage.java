// Stand-in for Firebase Cloud Messaging (not served here): a push message holding only its data pairs.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;
import java.util.HashMap;
import java.util.Map;

/** A received message: the key/value data it carries. */
public final class RemoteMessage {
  private final Map<String, String> data;

  /** The map is copied. */
  public RemoteMessage(@NonNull Map<String, String> data) {
    this.data = new HashMap<>(data);
  }

  @NonNull
  public Map<String, String> getData() {
    return data;
  }
}
