// Stand-in for Firebase Cloud Messaging (not served here): a plain Service; nothing delivers messages or tokens to it except a test calling the callbacks.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.NonNull;

/** Receives push messages and new tokens; both callbacks do nothing unless overridden. */
public class FirebaseMessagingService extends Service {
  public void onMessageReceived(@NonNull RemoteMessage message) {
  }

  public void onNewToken(@NonNull String token) {
  }

  @Override
  public IBinder onBind(Intent intent) {
    // Binds to nothing; Firebase's service returns a binder.
    return null;
  }
}
